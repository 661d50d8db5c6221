/*
 * Reads the user id from the stored login object, requests the subscription list, and switches
 * between the list and a message view based on the result. There are three outcomes. A non-empty
 * list is shown. An empty list with status 1 shows the server's message instead. A null body or
 * any other status shows a toast.
 */
package com.zallalio.made.easy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zallalio.made.easy.R;
import com.zallalio.made.easy.adapter.MySubscriptionListAdapter;
import com.zallalio.made.easy.modal.LoginData;
import com.zallalio.made.easy.modal.MySubscriptionListData;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the logged-in user's subscriptions, or shows the server's message when there are none.
 */
public class MySubscriptionListActivity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private TextView noSubscription;
    /**
     * Created once in onCreate and reused by callApi.
     */
    private ApiInterface mApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_subscription_list_activity);
        setToolBar();
        mRecyclerView = findViewById(R.id.recycler_view);
        noSubscription = findViewById(R.id.no_subscription);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mApiInterface = ApiClient.getClient(ApiInterface.class);

        // Reads "MDSPref" through the application context. A successful login must already have
        // stored the login object there.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MDSPref", Context.MODE_PRIVATE);
        LoginData obj = new Gson().fromJson(sharedPreferences.getString("loginObject", ""), LoginData.class);
        callApi(obj.getUserdata().getId());
    }

    private void callApi(String id) {
        // Declared final so that the anonymous callback can dismiss it.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("please wait ...");
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", id);
        mApiInterface.getSubscriptionList(map).enqueue(new Callback<MySubscriptionListData>() {
            @Override
            public void onResponse(Call<MySubscriptionListData> call, Response<MySubscriptionListData> response) {
                pd.cancel();
                // Status 1 is the only case that changes the views. Otherwise they keep their
                // layout state and only a toast appears.
                if (response.body() != null && response.body().getStatus() == 1) {
                    // Both visibilities are set on each branch, so the screen is right whatever
                    // state the layout started in.
                    if (response.body().getData().size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        noSubscription.setVisibility(View.GONE);
                        mRecyclerView.setAdapter(new MySubscriptionListAdapter(MySubscriptionListActivity.this, response.body().getData()));
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        noSubscription.setVisibility(View.VISIBLE);
                        // With zero subscriptions, the server's own message text fills the
                        // placeholder view.
                        noSubscription.setText(response.body().getMessage());
                    }
                } else {
                    Toast.makeText(MySubscriptionListActivity.this, "No data for you!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MySubscriptionListData> call, Throwable t) {
                // On a network or parsing failure the dialog closes and a toast appears, and the
                // views are left unchanged.
                pd.cancel();
                Toast.makeText(MySubscriptionListActivity.this, "Server not responding !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setToolBar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Subscriptions");
    }
}
