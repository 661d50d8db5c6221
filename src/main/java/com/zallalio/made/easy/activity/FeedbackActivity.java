/*
 * Collects free-text feedback on a question, posts it to the server, then returns to the caller.
 * onCreate reads the package, subject, course and question ids from the launching intent and the
 * logged-in user from stored preferences. A submit click checks the text and calls
 * giveFeedbackData, which sends all six values in one request. On status 1 the activity ends with
 * RESULT_OK; any other outcome leaves it open and shows a toast.
 */
package com.zallalio.made.easy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zallalio.made.easy.R;
import com.zallalio.made.easy.modal.LoginData;
import com.zallalio.made.easy.modal.SaveFeedbackModal;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends FragmentActivity {
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.back_arrow)
    ImageView backArrow;

    /**
     * mPackageID, mSubjectID, COURSE_ID and question_id come from intent extras in onCreate and
     * are null when an extra is absent.
     */
    private String mPackageID, mTopicID, mSubjectID, mTime, mMode, mQuestionType, COURSE_ID, question_id;
    private ApiInterface mApiInterface;
    private LoginData obj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            // The extra keys must match the launching side exactly, including the spelling
            // "PACKAAGE_ID" and the mixed-case "Subject_id".
            mPackageID = getIntent().getStringExtra("PACKAAGE_ID");
            mSubjectID = getIntent().getStringExtra("Subject_id");
            COURSE_ID=getIntent().getStringExtra("COURSE_ID");
            question_id=getIntent().getStringExtra("question_id");
        }
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MDSPref", Context.MODE_PRIVATE);
        String loginObject = pref.getString("loginObject", "");
        // The login saved as JSON under "loginObject" in MDSPref is parsed once here; its user id
        // is read later, at each submit.
        obj = new Gson().fromJson(loginObject, LoginData.class);
    }

    @OnClick({R.id.submit})
    public void onViewClicked() {
        // Only an empty box is refused; text made only of spaces is still sent as it is.
        if (!edit.getText().toString().equalsIgnoreCase("")) {
            giveFeedbackData(mPackageID, mSubjectID, COURSE_ID, question_id, obj.getUserdata().getId(), edit.getText().toString());
        } else {
            Toast.makeText(this, "Please write feedback", Toast.LENGTH_LONG).show();
        }
    }

    private void giveFeedbackData(String package_id, String subject_id, String course_id, String question_id, String user_id, String feedback) {
        mApiInterface = ApiClient.getClient(ApiInterface.class);
        ProgressDialog mProgress = new ProgressDialog(this);
        mProgress.setMessage("please wait ...");
        mProgress.show();

        // The request body is a map whose keys are the server's field names; user_id comes from
        // the stored login, not from the intent.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("package_id", package_id);
        hashMap.put("subject_id", subject_id);
        hashMap.put("course_id", course_id);
        hashMap.put("user_id", user_id);
        hashMap.put("question_id", question_id);
        hashMap.put("feedback", feedback);

        Call<SaveFeedbackModal> feedbackCall = mApiInterface.giveFeedback(hashMap);
        feedbackCall.enqueue(new Callback<SaveFeedbackModal>() {
            @Override
            public void onResponse(Call<SaveFeedbackModal> call, Response<SaveFeedbackModal> response) {
                // Retrofit gives a null body when the response is not successful or carries no
                // content, which leads to the "No data" toast.
                if (response.body() != null) {
                    final SaveFeedbackModal modal = response.body();
                    if (modal.getStatus() == 1) {
                        mProgress.cancel();
                        Intent data=new Intent();
                        data.putExtra("result","done");
                        // The caller gets RESULT_OK with "result" set to "done" only after the
                        // server reports status 1.
                        setResult(RESULT_OK,data);
                        finish();
                    } else {
                        mProgress.cancel();
                        Toast.makeText(FeedbackActivity.this, "Server not responding !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mProgress.cancel();
                    Toast.makeText(FeedbackActivity.this, "No data for you!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SaveFeedbackModal> call, Throwable t) {
                // The dialog is cancelled on all three paths, including network failure, so it
                // does not stay on screen after the call ends.
                mProgress.cancel();
                Toast.makeText(FeedbackActivity.this, "Server not responding !", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @OnClick(R.id.back_arrow)
    public void onBackArrowClicked() {
        // Finishing without setResult hands the caller RESULT_CANCELED.
        finish();
    }
}
