/*
 * Shows the questions of one package and subject across three radio-button tabs, loads each tab
 * from the server, and lets the user mark a question as completed or for review. onCreate reads
 * ids from the launching intent and the stored login data, prepares the list and loads tab "0". A
 * tab click clears the rows, recolours the tabs and calls getQuestion, which sets a new adapter
 * when the answer arrives. A row action reaches onQuestionAction, which calls saveTab and reloads
 * the checked tab on success. mList and mFlag are shared between these calls and the network
 * callbacks.
 */
package com.zallalio.made.easy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.zallalio.made.easy.R;
import com.zallalio.made.easy.adapter.QuestionListAdapter;
import com.zallalio.made.easy.modal.GetQuestionModal;
import com.zallalio.made.easy.modal.GetQuestionModalDatum;
import com.zallalio.made.easy.modal.LoginData;
import com.zallalio.made.easy.modal.SaveFeedbackModal;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing the adapter's callback interface lets each row report an action back through
 * onQuestionAction.
 */
public class NewTabActivity extends AppCompatActivity implements QuestionListAdapter.FreeOnItemClick1 {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.to_competed)
    RadioButton toCompeted;
    @BindView(R.id.vSep1)
    View vSep1;
    @BindView(R.id.completed)
    RadioButton completed;
    @BindView(R.id.vSep2)
    View vSep2;
    @BindView(R.id.marked_for_review)
    RadioButton markedForReview;
    @BindView(R.id.rgTask)
    RadioGroup rgTask;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.enroll_button)
    AppCompatButton enrollButton;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Intent extras read in onCreate. Package and subject ids go into every question request,
     * package and course ids go to the cart screen, Name becomes the toolbar title, and enroll
     * controls the button's visibility.
     */
    private String mPackageID, mSubjectID, Name, mCourseID, enroll, link_url;
    /**
     * Login data parsed from shared preferences. Its user id is sent with every question request
     * and every save request.
     */
    private LoginData obj;


    private ApiInterface mApiInterface;
    /**
     * Replaced by a new instance on each updateUI call, so the tab clicks and saveTab notify
     * whichever adapter was set last.
     */
    private QuestionListAdapter adapter;
    /**
     * Holds the rows of the current tab. It is replaced by each successful getQuestion response
     * and cleared before every reload. onQuestionAction indexes it by adapter position.
     */
    private List<GetQuestionModalDatum> mList = new ArrayList<>();
    /** The flag of the tab last requested; an answer for another tab is dropped. */
    private String mFlag;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_tab_layout);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            mPackageID = getIntent().getStringExtra("PACKAAGE_ID");
            mSubjectID = getIntent().getStringExtra("Subject_id");
            Name = getIntent().getStringExtra("Name");
            mCourseID = getIntent().getStringExtra("mCourseID");
            enroll = getIntent().getStringExtra("enroll");
            link_url = getIntent().getStringExtra("link_url");

        }
        // An enroll value of "0", in any letter case, hides the enroll button and any other value
        // shows it. The "enroll" extra must therefore be present.
        if (enroll.equalsIgnoreCase("0")) {
            enrollButton.setVisibility(View.GONE);
        } else {
            enrollButton.setVisibility(View.VISIBLE);
        }

        setToolBar();
        // The login data is stored as JSON under "loginObject" in the "MDSPref" preferences and is
        // read back with Gson into a LoginData.
        SharedPreferences mSharedPreferences = getSharedPreferences("MDSPref", Context.MODE_PRIVATE);

        Gson gson = new Gson();

        String json = mSharedPreferences.getString("loginObject", "");

        obj = gson.fromJson(json, LoginData.class);
        mApiInterface = ApiClient.getClient(ApiInterface.class);
        progress.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(NewTabActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // An empty list until the first load, so the tabs can clear it even if that load fails.
        updateUI(mList);
        // Loads tab "0" before the user has clicked any tab.
        getQuestion("0");
    }

    // flag: "0" = to be completed, "1" = completed, "2" = marked for review
    private void getQuestion(String flag) {
        progress.setVisibility(View.VISIBLE);
        // Recording the flag before enqueueing lets both callbacks ignore an answer for a tab the
        // user has since left. For example, tapping "completed" and then "marked for review" sets
        // mFlag to "1" and then "2". If the "1" answer arrives last it is dropped, so its rows
        // never replace the review rows. Two requests for the same tab both pass the check.
        mFlag = flag;

        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("package_id", mPackageID);
        mHashMap.put("subject_id", mSubjectID);
        mHashMap.put("user_id", obj.getUserdata().getId());
        mHashMap.put("flag", flag);

        mApiInterface.getQuestion(mHashMap).enqueue(new Callback<GetQuestionModal>() {
            @Override
            public void onResponse(Call<GetQuestionModal> call, Response<GetQuestionModal> response) {
                // A dropped answer leaves the progress bar alone, because the newer request for
                // the current tab hides it when its own answer arrives.
                if (!flag.equals(mFlag)) {
                    return;
                }
                progress.setVisibility(View.GONE);
                // When the body is null or the status is not 1, only the progress bar is hidden.
                // The list keeps the rows it already had, which is none right after a tab click.
                if (response.body() != null && response.body().getStatus() == 1) {
                    if (response.body().getStatus() == 1) {
                        // The server list becomes mList, so positions later passed to
                        // onQuestionAction index the same rows that the new adapter shows.
                        mList = response.body().getData();
                        updateUI(mList);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetQuestionModal> call, Throwable t) {
                if (!flag.equals(mFlag)) {
                    return;
                }
                progress.setVisibility(View.GONE);
                Toast.makeText(NewTabActivity.this, "Server not responding !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new adapter over the given list each time instead of updating the existing one. The
     * activity is passed both as the context and as the row callback.
     */
    private void updateUI(List<GetQuestionModalDatum> list) {
        adapter = new QuestionListAdapter(this, list, this);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.completed, R.id.enroll_button, R.id.marked_for_review, R.id.to_competed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enroll_button:
                // Opens the cart with the package and course ids and "question" as the "from"
                // value.
                Intent intent = new Intent(NewTabActivity.this, CartActivity.class);
                intent.putExtra("package_id", mPackageID);
                intent.putExtra("course_id", mCourseID);
                intent.putExtra("from", "question");
                startActivity(intent);
                break;
            case R.id.to_competed:
                // Each tab click clears the rows first so the previous tab's questions are not
                // shown while the new tab loads. By the time this click handler runs, the tapped
                // radio button is already checked, and highlightCheckedTab depends on that.
                mList.clear();
                adapter.notifyDataSetChanged();
                highlightCheckedTab();
                getQuestion("0");
                break;
            case R.id.completed:
                mList.clear();
                adapter.notifyDataSetChanged();
                highlightCheckedTab();
                getQuestion("1");
                break;
            case R.id.marked_for_review:
                mList.clear();
                adapter.notifyDataSetChanged();
                highlightCheckedTab();
                getQuestion("2");

                break;
        }
    }

    // Highlights the checked tab and unchecks the other two.
    private void highlightCheckedTab() {
        // The buttons are tested in a fixed order, so if more than one were checked, the first
        // match in this order would decide the highlight.
        if (toCompeted.isChecked()) {
            toCompeted.setTextColor(getResources().getColor(R.color.White));
            completed.setTextColor(getResources().getColor(R.color.appGrey));
            markedForReview.setTextColor(getResources().getColor(R.color.appGrey));
            completed.setChecked(false);
            markedForReview.setChecked(false);

        } else if (completed.isChecked()) {
            completed.setTextColor(getResources().getColor(R.color.White));
            toCompeted.setTextColor(getResources().getColor(R.color.appGrey));
            markedForReview.setTextColor(getResources().getColor(R.color.appGrey));
            toCompeted.setChecked(false);
            markedForReview.setChecked(false);
        } else if (markedForReview.isChecked()) {
            markedForReview.setTextColor(getResources().getColor(R.color.White));
            completed.setTextColor(getResources().getColor(R.color.appGrey));
            toCompeted.setTextColor(getResources().getColor(R.color.appGrey));
            toCompeted.setChecked(false);
            completed.setChecked(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes the activity. There is no break and no return true, so the
            // call still goes on to the superclass.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setToolBar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar returns the toolbar only because setSupportActionBar was called on
        // the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Name);
    }

    @Override
    public void onQuestionAction(String flag, int position, String status) {
        // A flag of "completed" or "review" is passed to saveTab as the save flag, and any other
        // flag does nothing. position must be a valid index into mList, which holds the rows of
        // the most recently set adapter.
        if (flag.equals("completed")) {

            saveTab(mList.get(position).getMasterPackageId(), mList.get(position).getSubjectId(),
                    mList.get(position).getMasterCourseId()
                    , obj.getUserdata().getId(), mList.get(position).getId(), status, "completed");
        } else if (flag.equals("review")) {
            saveTab(mList.get(position).getMasterPackageId(), mList.get(position).getSubjectId(),
                    mList.get(position).getMasterCourseId()
                    , obj.getUserdata().getId(), mList.get(position).getId(), status, "review");

        }
    }

    private void saveTab(String packageId, String subjectId, String courseId, String userId, String questionId, String status, String flag) {

        // The rows are cleared and the progress bar shown before the save starts. The list stays
        // empty until the reload that follows a successful save.
        mApiInterface = ApiClient.getClient(ApiInterface.class);
        mList.clear();
        adapter.notifyDataSetChanged();
        progress.setVisibility(View.VISIBLE);
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("package_id", packageId);
        mHashMap.put("subject_id", subjectId);
        mHashMap.put("course_id", courseId);
        mHashMap.put("user_id", userId);
        mHashMap.put("question_id", questionId);
        mHashMap.put("flag", flag);
        mApiInterface.saveReview(mHashMap).enqueue(new Callback<SaveFeedbackModal>() {
            @Override
            public void onResponse(Call<SaveFeedbackModal> call, Response<SaveFeedbackModal> response) {
                // Every branch hides the progress bar. Only status 1 triggers a reload, and if no
                // tab button is checked nothing is reloaded and the list stays empty.
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {

                        progress.setVisibility(View.GONE);
                        // Reload the list for the currently selected tab
                        if (toCompeted.isChecked()) {
                            getQuestion("0");
                        } else if (completed.isChecked()) {
                            getQuestion("1");
                        } else if (markedForReview.isChecked()) {
                            getQuestion("2");
                        }
                    } else {
                        progress.setVisibility(View.GONE);
                    }
                } else {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SaveFeedbackModal> call, Throwable t) {
                progress.setVisibility(View.GONE);
            }
        });
    }


}
