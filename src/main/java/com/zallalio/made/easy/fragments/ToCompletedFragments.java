/*
 * Shows one package and subject's questions in a list fetched from the server, and lets the user
 * mark a question "completed" or "review". onCreateView reads the package and subject IDs from the
 * fragment arguments, loads the logged-in user from stored JSON, sets up the RecyclerView and
 * starts getQuestion. A successful fetch replaces mList and builds a new adapter. The adapter
 * reports row actions to onQuestionAction, which calls saveTab, and a status-1 save fetches the
 * list again. mList must stay the same list the adapter shows, because row positions are looked up
 * in it.
 */
package com.zallalio.made.easy.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class ToCompletedFragments extends Fragment implements QuestionListAdapter.FreeOnItemClick1{

    RecyclerView mRecyclerView;
    /**
     * Rows given to the adapter; onQuestionAction reads entries by adapter position, so this list
     * and the adapter are always replaced together in getQuestion and updateUI.
     */
    private List<GetQuestionModalDatum>mList=new ArrayList<>();
    private String mPackageID;
    private String mSubjectID;
    private LoginData obj;
    private ApiInterface mApiInterface;
    private ProgressBar progress;
    private QuestionListAdapter adapter;

    public ToCompletedFragments() {

    }

    /**
     * The IDs go into the fields and also into the arguments Bundle under "PACKAAGE_ID" and
     * "Subject_id". onCreateView reads them back under exactly these keys, so both spellings must
     * match.
     */
    public ToCompletedFragments(String mPackageID, String mSubjectID) {
        this.mPackageID = mPackageID;
        this.mSubjectID = mSubjectID;
        // Arguments outlive a re-creation through the empty constructor.
        Bundle args = new Bundle();
        args.putString("PACKAAGE_ID", mPackageID);
        args.putString("Subject_id", mSubjectID);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.to_completed_fragments, container, false);
        // Arguments take precedence over the fields. After re-creation through the empty
        // constructor the fields are null, so the arguments are then the only source of the IDs.
        if (getArguments() != null) {
            mPackageID = getArguments().getString("PACKAAGE_ID");
            mSubjectID = getArguments().getString("Subject_id");
        }
        SharedPreferences preferences=getContext().getSharedPreferences("MDSPref",Context.MODE_PRIVATE);
        // The user parsed here supplies user_id for both getQuestion and saveTab, so it must be
        // loaded before getQuestion runs below.
        obj=new Gson().fromJson(preferences.getString("loginObject",""),LoginData.class);
        mApiInterface= ApiClient.getClient(ApiInterface.class);
        mRecyclerView=view.findViewById(R.id.recycler_view);
        progress=view.findViewById(R.id.progress);
        // The spinner stays visible until the first getQuestion callback hides it on success or
        // failure.
        progress.setVisibility(View.VISIBLE);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        getQuestion();
        return view;

    }

    /**
     * Fetches with flag "0", while saveTab sends "completed" or "review" as its flag. Retrofit
     * delivers these callbacks on the main thread, so the views can be touched directly.
     */
    private void getQuestion() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("package_id", mPackageID);
        params.put("subject_id", mSubjectID);
        params.put("user_id", obj.getUserdata().getId());
        params.put("flag", "0");
        mApiInterface.getQuestion(params).enqueue(new Callback<GetQuestionModal>() {
            @Override
            public void onResponse(Call<GetQuestionModal> call, Response<GetQuestionModal> response) {
                progress.setVisibility(View.GONE);
                // Only a body with status 1 replaces the list. A null body, another status or a
                // failure only hides the spinner and leaves the previous rows shown.
                if (response.body() != null && response.body().getStatus() == 1) {
                    if(response.body().getStatus()==1){
                        mList=response.body().getData();
                        updateUI(mList);
                    }
                }
            }
            @Override
            public void onFailure(Call<GetQuestionModal> call, Throwable t) {
                progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a fresh adapter rather than updating the old one, passing this fragment as the
     * listener so row actions come back to onQuestionAction.
     */
    private void updateUI(List<GetQuestionModalDatum> mList) {
        adapter = new QuestionListAdapter(getActivity(),mList,this);
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * For "completed" or "review", the row at the position supplies its package, subject, course
     * and question IDs to saveTab, with the action string as the flag. Any other action string
     * does nothing.
     */
    @Override
    public void onQuestionAction(String action, int position,String status) {
        if (action.equals("completed")) {
           saveTab(mList.get(position).getMasterPackageId(),
                   mList.get(position).getSubjectId(),
                   mList.get(position).getMasterCourseId(),
                   obj.getUserdata().getId(),mList.get(position).getId(),status,"completed");
        }else if (action.equals("review")) {
            saveTab(mList.get(position).getMasterPackageId(),
                    mList.get(position).getSubjectId(),
                    mList.get(position).getMasterCourseId(),
                    obj.getUserdata().getId(),mList.get(position).getId(),status,"review");
        }

    }

    /**
     * Shows the spinner and posts the question's IDs and flag to saveReview. On status 1 it calls
     * getQuestion so the list reflects the server's updated state; on another status or a failure
     * it only hides the spinner.
     */
    private void saveTab(String package_id, String subject_id,
                         String course_id,String user_id,String question_id,String status,String flag) {
        mApiInterface = ApiClient.getClient(ApiInterface.class);
        progress.setVisibility(View.VISIBLE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("package_id", package_id);
        params.put("subject_id", subject_id);
        params.put("course_id", course_id);
        params.put("user_id", user_id);
        params.put("question_id", question_id);
        params.put("flag", flag);
        mApiInterface.saveReview(params).enqueue(new Callback<SaveFeedbackModal>() {
            @Override
            public void onResponse(Call<SaveFeedbackModal> call, Response<SaveFeedbackModal> response) {
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        progress.setVisibility(View.GONE);
                        // The re-fetch replaces both mList and the adapter, so positions stay
                        // consistent with the new rows.
                        getQuestion();
                    } else {
                        progress.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<SaveFeedbackModal> call, Throwable t) {
                progress.setVisibility(View.GONE);
            }
        });
    }

}
