/*
 * Shows a course's questions as HTML rows with a paid marker and three status buttons, and turns
 * taps into actions. Each row's state comes from string flags on GetQuestionModalDatum, where "1"
 * means set. Tapping the HTML opens the question's PDF in PdfActivity or, for paid rows, a
 * subscription alert; the complete and review buttons report to the FreeOnItemClick1 owner, and
 * the feedback button opens FeedbackActivity. Every action except the tap on the HTML runs only
 * when isPaid is exactly "0".
 */
package com.zallalio.made.easy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.made.easy.R;
import com.zallalio.made.easy.activity.FeedbackActivity;
import com.zallalio.made.easy.activity.PdfActivity;
import com.zallalio.made.easy.modal.GetQuestionModalDatum;

import java.util.ArrayList;
import java.util.List;

public class QuestionListAdapter  extends RecyclerView.Adapter<QuestionListAdapter.ViewHolder> {
    private List<GetQuestionModalDatum> arrayList = new ArrayList<>();
    private Context context;
    /**
     * Receives completed and review actions; the adapter itself never changes the flags it shows.
     */
    private FreeOnItemClick1 mCallback;

    public QuestionListAdapter(Context context, List<GetQuestionModalDatum> arrayList, FreeOnItemClick1 callback){
        this.context = context;
        this.arrayList = arrayList;
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflate the layout for the RecyclerView item
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.completed_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // getIsPaid, getIsCompleted, getIsReview and getIsFeedback must return non-null strings,
        // since each is compared by calling a method on it.
        holder.questions.loadDataWithBaseURL(null, arrayList.get(position).getName(), "text/html", "UTF-8", null);
        // Only "1" shows the paid icon, while the buttons below act only on "0", so any other
        // value hides the icon and leaves the buttons inactive.
        if (arrayList.get(position).getIsPaid().equalsIgnoreCase("1")){
            holder.pay_icon.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // between paid and free questions.
            holder.pay_icon.setVisibility(View.INVISIBLE);
        }

        // Each status button is styled both ways on every bind because holders are recycled;
        // setting only the "1" case would leave a previous row's colours on a reused view.
        if (arrayList.get(position).getIsCompleted().equalsIgnoreCase("1")){
            holder.unmark.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.unmark.setTextColor(context.getResources().getColor(R.color.White));
            holder.unmark.setText("Unmark as Complete");
        }
        else {
            holder.unmark.setBackgroundColor(context.getResources().getColor(R.color.actionBackground));
            holder.unmark.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.unmark.setText("Mark as Complete");
        }
        if (arrayList.get(position).getIsReview().equalsIgnoreCase("1")){
            holder.mark_for_review.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.mark_for_review.setTextColor(context.getResources().getColor(R.color.White));
            holder.mark_for_review.setText("Unmark For Review");
        }
        else {
            holder.mark_for_review.setBackgroundColor(context.getResources().getColor(R.color.actionBackground));
            holder.mark_for_review.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.mark_for_review.setText("Mark For Review");
        }

        // The feedback button keeps its label and only changes colour.
        if (arrayList.get(position).getIsFeedback().equalsIgnoreCase("1")){
            holder.feedback.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.feedback.setTextColor(context.getResources().getColor(R.color.White));

        }
        else {
            holder.feedback.setBackgroundColor(context.getResources().getColor(R.color.actionBackground));
            holder.feedback.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

        // A new touch listener replaces the old one on each bind and captures this bind's
        // position.
        holder.questions.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Treats the gesture as a tap only when the finger lifts within 100 ms of
                    // touching down: down at 1000 and up at 1080 gives a delta of 80 and counts,
                    // while a 150 ms press or a scroll that ends later is ignored.
                    long delta = event.getEventTime() - event.getDownTime();
                    if( event.getAction() == MotionEvent.ACTION_UP && delta < 100 ) {
                        Log.w("bla", "you clicked!");
                        if (arrayList.get(position).getIsPaid().equalsIgnoreCase("1")){
                            showDialogAlert(context);
                        }
                        else {
                            Intent intent=new Intent(context, PdfActivity.class);
                            // The empty-string prefix turns the PDF value into a string, so a null
                            // becomes the text "null" rather than a null extra.
                            intent.putExtra("URI","" + arrayList.get(position).getPdfFile());
                            intent.putExtra("TITLE",arrayList.get(position).getCourseName());
                            context.startActivity(intent);
                        }
                    }
                    // Returning false leaves the event unconsumed, so the WebView still handles it
                    // and can scroll.
                    return false;

                }

        });

    }
    /**
     * Shows a one-button alert for paid questions; Okay only cancels the dialog, with no
     * navigation.
     */
    private void showDialogAlert(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Alert")
                .setMessage("You are not subscribed. Please suscribe.")
                .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        WebView questions;
        ImageView pay_icon;
        TextView unmark, mark_for_review, feedback;
        CardView layout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            questions = itemView.findViewById(R.id.questions);
            pay_icon = itemView.findViewById(R.id.pay_icon);
            unmark = itemView.findViewById(R.id.unmark);
            mark_for_review = itemView.findViewById(R.id.mark_for_review);
            feedback = itemView.findViewById(R.id.feedback);
            layout = itemView.findViewById(R.id.layout);

            // The three button listeners are set once per holder and read the row by
            // getAdapterPosition at click time, so they stay correct after recycling.
            unmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (arrayList.get(getAdapterPosition()).getIsPaid().equals("0")){
                        // Hands the current position to the owner under the action completed; the
                        // review button below does the same with review.
                        mCallback.onQuestionAction("completed",getAdapterPosition(),"1");
                    }
                }
            });

            mark_for_review.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (arrayList.get(getAdapterPosition()).getIsPaid().equals("0")){
                        mCallback.onQuestionAction("review",getAdapterPosition(),"1");
                    }

                }
            });

            feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (arrayList.get(getAdapterPosition()).getIsPaid().equals("0")){
                        // Feedback already given only shows a Toast; otherwise FeedbackActivity
                        // receives the package, subject, course and question ids under the keys
                        // set below.
                        if (arrayList.get(getAdapterPosition()).getIsFeedback().equalsIgnoreCase("1")){
                            Toast.makeText(context, "You have already given Feedback", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Intent intent=new Intent(context, FeedbackActivity.class);
                            intent.putExtra("PACKAAGE_ID",arrayList.get(getAdapterPosition()).getMasterPackageId());
                            intent.putExtra("Subject_id",arrayList.get(getAdapterPosition()).getSubjectId());
                            intent.putExtra("COURSE_ID",arrayList.get(getAdapterPosition()).getMasterCourseId());
                            intent.putExtra("question_id",arrayList.get(getAdapterPosition()).getId());
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * Implemented by the owner of the list. action is "completed" or "review", and status is always
     * "1" from this adapter.
     */
    public  interface FreeOnItemClick1{
        void  onQuestionAction(String action, int position,String status);
    }
}
