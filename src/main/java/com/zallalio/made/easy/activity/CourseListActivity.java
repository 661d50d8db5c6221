/*
 * Shows the packages of one course and lets the user enroll or open a package. onCreate reads the
 * course id and title from the launching intent and the user id from the "loginObject" JSON in
 * "MDSPref", then requests the package list. The response fills the list and decides whether the
 * enroll view shows. The response's enroll flag is kept in a field and passed on when a package
 * row is tapped.
 */
package com.zallalio.made.easy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zallalio.made.easy.R;
import com.zallalio.made.easy.modal.CourseListMainModal;
import com.zallalio.made.easy.modal.CourseListMainModalDataPackage;
import com.zallalio.made.easy.modal.LoginData;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseListActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private View enroll;
    /**
     * mCourseID comes from the "course_id" extra and is null if the caller left it out. showEnroll
     * stays null until a successful response arrives.
     */
    private String mCourseID, showEnroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_list_activity);
        mCourseID = getIntent().getStringExtra("course_id");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("Name"));
        recyclerView = findViewById(R.id.course_packages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        enroll = findViewById(R.id.course_enroll);
        // Opens the cart with "from" set to "course" and the same course id, so the cart knows it
        // was entered from a course rather than from the home menu.
        enroll.setOnClickListener(v -> startActivity(new Intent(this, CartActivity.class)
                .putExtra("from", "course").putExtra("course_id", mCourseID)));
        // Assumes a successful login has already stored the user object under this key. The user
        // id sent to the server is read from it.
        String json = getSharedPreferences("MDSPref", Context.MODE_PRIVATE).getString("loginObject", "");
        getCourseList(new Gson().fromJson(json, LoginData.class).getUserdata().getId());
    }

    /**
     * Sends user_id and course_id as a map. The progress dialog is dismissed on both the response
     * path and the failure path.
     */
    private void getCourseList(String userId) {
        ProgressDialog mProgress = new ProgressDialog(this);
        mProgress.setMessage("please wait ...");
        mProgress.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", userId);
        hashMap.put("course_id", mCourseID);
        ApiClient.getClient(ApiInterface.class).getCourseList(hashMap).enqueue(new Callback<CourseListMainModal>() {
            @Override
            public void onResponse(Call<CourseListMainModal> call, Response<CourseListMainModal> response) {
                mProgress.cancel();
                CourseListMainModal modal = response.body();
                // A null body or a status other than 1 leaves the list empty and the enroll view
                // unchanged, and no message is shown.
                if (modal != null && modal.getStatus() == 1) {
                    showEnroll = modal.getShow_enroll();
                    // Only the exact string "0" hides enrollment, and any other value, including
                    // null, shows it. Calling equals on the literal keeps a null flag from
                    // throwing.
                    enroll.setVisibility("0".equals(showEnroll) ? View.GONE : View.VISIBLE);
                    recyclerView.setAdapter(new PackageAdapter(modal.getData().getPackages()));
                }
            }

            @Override
            public void onFailure(Call<CourseListMainModal> call, Throwable t) {
                mProgress.cancel();
                Toast.makeText(CourseListActivity.this, "Server not responding !", Toast.LENGTH_SHORT).show();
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

    /**
     * Reads the package list from the response on every bind and every click, so that list must
     * not change behind the adapter.
     */
    private class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.ViewHolder> {
        private final List<CourseListMainModalDataPackage> packages;

        PackageAdapter(List<CourseListMainModalDataPackage> packages) {
            this.packages = packages;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_package_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.name.setText(packages.get(position).getName());
            // Prefixes the price with a rupee sign, so a price of 499 displays as "₹ 499".
            holder.price.setText("₹ " + packages.get(position).getPrice());
        }

        @Override
        public int getItemCount() {
            return packages.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView name, price;

            ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.package_name);
                price = itemView.findViewById(R.id.package_price);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Looks up the tapped package by its current adapter position. It forwards the
                // package's id, subject id and name, the course id and the enroll flag to
                // NewTabActivity under keys that activity must read.
                CourseListMainModalDataPackage item = packages.get(getAdapterPosition());
                Intent intent = new Intent(CourseListActivity.this, NewTabActivity.class);
                intent.putExtra("PACKAAGE_ID", item.getId());
                intent.putExtra("Subject_id", item.getSubjectId());
                intent.putExtra("Name", item.getName());
                intent.putExtra("mCourseID", mCourseID);
                intent.putExtra("enroll", showEnroll);
                startActivity(intent);
            }
        }
    }
}
