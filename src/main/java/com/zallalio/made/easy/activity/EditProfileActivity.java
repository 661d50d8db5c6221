/*
 * Serves as both the sign-up form and the profile editor, with the "sign_up" extra choosing the
 * mode. In sign-up mode obj stays null, the form starts empty and submitting registers a user.
 * Otherwise the stored login object fills the form, and submitting updates the profile and then
 * rewrites the stored copy. Validation, request building and the local save all use one shared set
 * of field order and keys.
 */
package com.zallalio.made.easy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallalio.made.easy.R;
import com.zallalio.made.easy.modal.LoginData;
import com.zallalio.made.easy.modal.LoginUserdata;
import com.zallalio.made.easy.modal.ProfileData;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;

import java.util.HashMap;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends AppCompatActivity {
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.dob)
    TextView dob;
    @BindView(R.id.mds_speciality)
    TextView mdsSpeciality;
    @BindView(R.id.current_year)
    TextView currentYear;
    @BindView(R.id.final_exam_year)
    TextView finalExamYear;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.mpin)
    TextView mpin;
    @BindView(R.id.update)
    AppCompatButton update;

    private SharedPreferences mSharedPreferences;
    /**
     * Null exactly in sign-up mode. The title, the mpin rule, the choice of API call and the local
     * save all test this.
     */
    private LoginData obj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile_activity);
        ButterKnife.bind(this);
        mSharedPreferences = getSharedPreferences("MDSPref", Context.MODE_PRIVATE);
        // In sign-up mode the stored login is never read, so a new user can register without one.
        obj = getIntent().getBooleanExtra("sign_up", false) ? null
                : new Gson().fromJson(mSharedPreferences.getString("loginObject", ""), LoginData.class);
        setToolBar();
        if (obj != null) {
            LoginUserdata user = obj.getUserdata();
            name.setText(user.getName());
            gender.setText(user.getGender());
            dob.setText(user.getDob());
            mdsSpeciality.setText(user.getMdsSpeciality());
            currentYear.setText(user.getCurrentYear());
            finalExamYear.setText(user.getFinalExamYear());
            mobile.setText(user.getMobile());
            email.setText(user.getEmail());
            mpin.setText(user.getMpin());
            // Glide shows the avatar placeholder until the user's image has loaded.
            Glide.with(this).load(user.getImage()).placeholder(R.drawable.login_avatar).into(profileImage);
        }
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(obj == null ? "Sign up" : "Profile");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.update)
    public void onViewClicked() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // fields and keys are matched by index, so both arrays must keep the same length and
        // order.
        TextView[] fields = {name, gender, dob, mdsSpeciality, currentYear, finalExamYear, mobile, email, mpin};
        String[] keys = {"name", "gender", "dob", "mds_speciality", "current_year", "final_exam_year", "mobile", "email", "mpin"};
        for (int i = 0; i < fields.length; i++) {
            String value = fields[i].getText().toString().trim();
            // Every field is required except mpin while editing, so an existing user may leave
            // mpin blank. The first empty required field in array order gets the error and focus,
            // and nothing is sent.
            if (value.isEmpty() && (fields[i] != mpin || obj == null)) {
                fields[i].setError(getString(R.string.login_required));
                fields[i].requestFocus();
                return;
            }
            // Sends a blank mpin as null rather than an empty string, which also keeps it out of
            // the local save.
            hashMap.put(keys[i], value.isEmpty() ? null : value);
        }
        ApiInterface apiInterface = ApiClient.getClient(ApiInterface.class);
        Call<ProfileData> call;
        if (obj == null) {
            call = apiInterface.register(hashMap);
        } else {
            // Only the update call carries user_id.
            hashMap.put("user_id", obj.getUserdata().getId());
            call = apiInterface.updateProfile(hashMap);
        }
        ProgressDialog mProgress = new ProgressDialog(this);
        mProgress.setMessage("please wait ...");
        mProgress.show();
        call.enqueue(new Callback<ProfileData>() {
            @Override
            public void onResponse(Call<ProfileData> call, Response<ProfileData> response) {
                mProgress.cancel();
                ProfileData profileData = response.body();
                // Without a body no message appears and the form stays open for another try.
                if (profileData == null) {
                    return;
                }
                Toast.makeText(EditProfileActivity.this, profileData.getMessage(), Toast.LENGTH_SHORT).show();
                if (profileData.getStatus() == 1) {
                    // Only edits are saved locally, so after sign-up the user must still log in to
                    // get a stored login object.
                    if (obj != null) {
                        saveLogin(hashMap);
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ProfileData> call, Throwable t) {
                mProgress.cancel();
                Toast.makeText(EditProfileActivity.this, "Server not responding !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Merges the submitted values into the "userdata" object of the stored login JSON, so other
     * screens see the new profile without a fresh login. Null values and user_id are skipped, so
     * submitting a blank mpin keeps the stored mpin. The String cast holds because every other
     * value in the map is a trimmed String.
     */
    private void saveLogin(HashMap<String, Object> hashMap) {
        JsonObject login = JsonParser.parseString(mSharedPreferences.getString("loginObject", "")).getAsJsonObject();
        JsonObject user = login.getAsJsonObject("userdata");
        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
            if (entry.getValue() != null && !entry.getKey().equals("user_id")) {
                user.addProperty(entry.getKey(), (String) entry.getValue());
            }
        }
        mSharedPreferences.edit().putString("loginObject", login.toString()).apply();
    }
}
