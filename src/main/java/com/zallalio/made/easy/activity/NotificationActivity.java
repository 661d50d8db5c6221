/*
 * Shows the signed-in user's notifications. onCreate sets up the toolbar, the API client and the
 * list, then passes the stored user's id to callApi. callApi shows a progress dialog while the
 * request runs. A successful answer with entries fills the list through a new adapter. A
 * successful answer with no entries hides the list and shows the server's message.
 */
package com.zallalio.made.easy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zallalio.made.easy.R;
import com.zallalio.made.easy.adapter.MyNotificationAdapter;
import com.zallalio.made.easy.modal.LoginData;
import com.zallalio.made.easy.modal.NotificationData;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {

    @BindView(R.id.reycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_notification)
    TextView noNotification;

    private ApiInterface mApiInterface;
    private LinearLayoutManager mLayoutManager;
    private MyNotificationAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notifcation_activity);
        ButterKnife.bind(this);

        setToolBar();

        mApiInterface = ApiClient.getClient(ApiInterface.class);

        SharedPreferences mSharedPreferences = getApplicationContext().getSharedPreferences("MDSPref", Context.MODE_PRIVATE);
        Gson gson = new Gson();

        String json = mSharedPreferences.getString("loginObject", "");

        // The login data is stored as JSON under "loginObject" in the "MDSPref" preferences. Its
        // user id selects whose notifications are fetched.
        LoginData obj = gson.fromJson(json, LoginData.class);

        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        callApi(obj.getUserdata().getId());

    }

    private void callApi(String id) {

        // The dialog is cancelled on every callback path, both successful and failed, so no answer
        // leaves it showing.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("please wait ...");
        pd.show();
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("user_id",id);
        mApiInterface.getNotification(mHashMap).enqueue(new Callback<NotificationData>() {
            @Override
            public void onResponse(Call<NotificationData> call, Response<NotificationData> response) {
                // A null body or a status other than 1 only closes the dialog. No message is
                // shown, and the list and the empty-text view keep their layout state.
                if (response.body() != null && response.body().getStatus() == 1) {
                    pd.cancel();

                    if(response.body().getUserdata().size()>0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        noNotification.setVisibility(View.GONE);
                        // A new adapter is set on every successful load over the server's list.
                        mAdapter = new MyNotificationAdapter(NotificationActivity.this, response.body().getUserdata());
                        mRecyclerView.setAdapter(mAdapter);
                    }else {
                        // No notifications: show the server's message instead of the list
                        mRecyclerView.setVisibility(View.GONE);
                        noNotification.setVisibility(View.VISIBLE);
                        noNotification.setText(response.body().getMsg());
                    }
                } else {
                    pd.cancel();

                }
            }

            @Override
            public void onFailure(Call<NotificationData> call, Throwable t) {
                pd.cancel();
            }
        });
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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Notifications");
    }
}
