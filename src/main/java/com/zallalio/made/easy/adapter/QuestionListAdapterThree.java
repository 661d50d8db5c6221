/*
 * Shows a list of question records as cards, each with the question's HTML in a WebView, a pay
 * icon and three action buttons whose colours and labels follow the record's string flags, where
 * "1" means set. Taps are handled in the view holder. Tapping the card opens the record's PDF, the
 * complete and review buttons report back through the FreeOnItemClick1 callback given to the
 * constructor, and the feedback button opens a feedback screen. Every tap handler first requires
 * the paid flag to equal exactly "0". The list is kept by reference, not copied, so changes the
 * caller makes to it show up once the adapter is notified.
 */
package com.zallalio.made.easy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.made.easy.R;
import com.zallalio.made.easy.activity.FeedbackActivity;
import com.zallalio.made.easy.activity.PdfActivity;
import com.zallalio.made.easy.modal.GetQuestionModalDatum;

import java.util.ArrayList;
import java.util.List;

public class QuestionListAdapterThree extends RecyclerView.Adapter<QuestionListAdapterThree.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list, so the empty default only stands until
     * then.
     */
    private List<GetQuestionModalDatum> arrayList = new ArrayList<>();
    private Context context;
    private FreeOnItemClick1 mCallback;

    /**
     * The list's order decides positions, and the click handlers look records up again by position
     * at tap time.
     */
    public QuestionListAdapterThree(Context context, List<GetQuestionModalDatum> arrayList, FreeOnItemClick1 mCallback) {
        this.context = context;
        this.arrayList = arrayList;
        this.mCallback = mCallback;
    }

    @NonNull
    @Override
    public QuestionListAdapterThree.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.completed_list_item, parent, false);
        return new QuestionListAdapterThree.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionListAdapterThree.ViewHolder holder, int position) {
        // The question name is rendered as HTML with no base URL, so relative links inside it have
        // nothing to resolve against.
        holder.questions.loadDataWithBaseURL(null, arrayList.get(position).getName(), "text/html", "UTF-8", null);
        // Only "1" hides the pay icon, and any other value, including "0", shows it. Every branch
        // sets its view both ways because a recycled holder still carries the previous row's look.
        if (arrayList.get(position).getIsPaid().equalsIgnoreCase("1")) {
            holder.pay_icon.setVisibility(View.INVISIBLE);
        } else {
            holder.pay_icon.setVisibility(View.VISIBLE);
        }
        // A set flag shows primary background with white text, and an unset flag shows primary
        // text on the action background. The review button follows the same pattern.
        if (arrayList.get(position).getIsCompleted().equalsIgnoreCase("1")) {
            holder.unmark.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.unmark.setTextColor(context.getResources().getColor(R.color.White));
            holder.unmark.setText("Unmark as Complete");
        } else {
            holder.unmark.setBackgroundColor(context.getResources().getColor(R.color.actionBackground));
            holder.unmark.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.unmark.setText("Mark as Complete");
        }
        if (arrayList.get(position).getIsReview().equalsIgnoreCase("1")) {
            holder.mark_for_review.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.mark_for_review.setTextColor(context.getResources().getColor(R.color.White));
            holder.mark_for_review.setText("Unmark For Review");
        } else {
            holder.mark_for_review.setBackgroundColor(context.getResources().getColor(R.color.actionBackground));
            holder.mark_for_review.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.mark_for_review.setText("Mark For Review");
        }
        // Only the colours change for feedback; its text stays as inflated.
        if (arrayList.get(position).getIsFeedback().equalsIgnoreCase("1")) {
            holder.feedback.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.feedback.setTextColor(context.getResources().getColor(R.color.White));
        } else {
            holder.feedback.setBackgroundColor(context.getResources().getColor(R.color.actionBackground));
            holder.feedback.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Listeners are attached once per holder, not on each bind, so each handler reads the record
     * at getAdapterPosition() when tapped instead of capturing the record that was bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        WebView questions;
        TextView unmark;
        TextView mark_for_review;
        TextView feedback;
        CardView layout;
        ImageView pay_icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            questions = itemView.findViewById(R.id.questions);
            unmark = itemView.findViewById(R.id.unmark);
            mark_for_review = itemView.findViewById(R.id.mark_for_review);
            feedback = itemView.findViewById(R.id.feedback);
            layout = itemView.findViewById(R.id.layout);
            pay_icon = itemView.findViewById(R.id.pay_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The PDF opens only when the paid flag is exactly "0". For example, "1" or
                    // "2" shows the purchase toast instead. The "" + prefix turns a null file into
                    // the text "null" rather than passing null.
                    if (arrayList.get(getAdapterPosition()).getIsPaid().equals("0")) {
                        Intent intent = new Intent(context, PdfActivity.class);
                        intent.putExtra("URI", "" + arrayList.get(getAdapterPosition()).getPdfFile());
                        intent.putExtra("TITLE", arrayList.get(getAdapterPosition()).getCourseName());
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Please buy course", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            unmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Always reports status "1", whether or not the row is already marked. The
                    // card changes only if the callback updates the list and notifies the adapter.
                    if (arrayList.get(getAdapterPosition()).getIsPaid().equals("0")) {
                        mCallback.onQuestionAction("completed", getAdapterPosition(), "1");
                    }

                }
            });

            mark_for_review.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (arrayList.get(getAdapterPosition()).getIsPaid().equals("0")) {
                        mCallback.onQuestionAction("review", getAdapterPosition(), "1");
                    }

                }
            });

            feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (arrayList.get(getAdapterPosition()).getIsPaid().equals("0")) {
                        // A record whose feedback flag is already "1" gets a toast instead of
                        // opening the feedback screen again.
                        if (arrayList.get(getAdapterPosition()).getIsFeedback().equalsIgnoreCase("1")) {
                            Toast.makeText(context, "You have already given Feedback", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(context, FeedbackActivity.class);
                            // Extras are keyed by these exact strings, spelling and case included,
                            // so the receiving screen has to look them up with the same keys.
                            intent.putExtra("PACKAAGE_ID", arrayList.get(getAdapterPosition()).getMasterPackageId());
                            intent.putExtra("Subject_id", arrayList.get(getAdapterPosition()).getSubjectId());
                            intent.putExtra("COURSE_ID", arrayList.get(getAdapterPosition()).getMasterCourseId());
                            intent.putExtra("question_id", arrayList.get(getAdapterPosition()).getId());
                            context.startActivity(intent);
                        }
                    }
                }
            });

        }
    }

    /**
     * This adapter calls it with type "completed" or "review", the tapped adapter position, and
     * status "1" every time.
     */
    public interface FreeOnItemClick1 {
        public void onQuestionAction(String type, int position, String status);
    }
}
