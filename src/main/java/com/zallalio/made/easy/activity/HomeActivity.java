/*
 * Home screen after login. It reads the user id from the stored login object and asks the server
 * for the menu. The one response fills both an image slider and a two-column course grid. The
 * options menu leads to notifications, the cart, subscriptions and the profile editor.
 */
package com.zallalio.made.easy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.zallalio.made.easy.R;
import com.zallalio.made.easy.adapter.HomeFragmentAdapter;
import com.zallalio.made.easy.adapter.SlidingImageAdapterHeader;
import com.zallalio.made.easy.modal.LoginData;
import com.zallalio.made.easy.modal.MenuData;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity {
    private ViewPager slider;
    private RecyclerView courses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        slider = findViewById(R.id.home_slider);
        courses = findViewById(R.id.home_courses);
        // Lays the course grid out with two items per row.
        courses.setLayoutManager(new GridLayoutManager(this, 2));
        String json = getSharedPreferences("MDSPref", Context.MODE_PRIVATE).getString("loginObject", "");
        // Requires that LoginActivity has stored a login object under "loginObject".
        getMenu(new Gson().fromJson(json, LoginData.class).getUserdata().getId());
    }

    private void getMenu(String userId) {
        ProgressDialog mProgress = new ProgressDialog(this);
        mProgress.setMessage("please wait ...");
        mProgress.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", userId);
        ApiClient.getClient(ApiInterface.class).getMenu(hashMap).enqueue(new Callback<MenuData>() {
            @Override
            public void onResponse(Call<MenuData> call, Response<MenuData> response) {
                mProgress.cancel();
                MenuData menuData = response.body();
                // Both adapters are built from the same userdata block. On a null body or a status
                // other than 1, both views stay empty and no message is shown.
                if (menuData != null && menuData.getStatus() == 1) {
                    slider.setAdapter(new SlidingImageAdapterHeader(HomeActivity.this, menuData.getUserdata().getSliders()));
                    courses.setAdapter(new HomeFragmentAdapter(HomeActivity.this, menuData.getUserdata()));
                }
            }

            @Override
            public void onFailure(Call<MenuData> call, Throwable t) {
                mProgress.cancel();
                Toast.makeText(HomeActivity.this, "Server not responding !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to mark the event as consumed, and any other id falls
        // through to the superclass.
        switch (item.getItemId()) {
            case R.id.home_notifications:
                startActivity(new Intent(this, NotificationActivity.class));
                return true;
            case R.id.home_cart:
                // Sets "from" to "cart" and passes no course id, so CartActivity knows it was
                // opened from the menu rather than from a course.
                startActivity(new Intent(this, CartActivity.class).putExtra("from", "cart"));
                return true;
            case R.id.home_subscriptions:
                startActivity(new Intent(this, MySubscriptionListActivity.class));
                return true;
            case R.id.home_profile:
                // Passes no "sign_up" extra, so the profile screen opens in edit mode with the
                // stored user.
                startActivity(new Intent(this, EditProfileActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
