/*
 * Checks that the mobile number and MPIN are filled and posts them to the login API. On success it
 * stores the whole returned user object as JSON under "loginObject" in "MDSPref", which the home,
 * course, profile and subscription screens read later. It then opens the home screen and finishes
 * itself. Links lead to forgot-MPIN and to sign-up.
 */
package com.zallalio.made.easy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zallalio.made.easy.R;
import com.zallalio.made.easy.modal.LoginData;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.register)
    TextView register;

    private EditText mobile, mpin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
        mobile = findViewById(R.id.mobile);
        mpin = findViewById(R.id.mpin);
        findViewById(R.id.login).setOnClickListener(v -> login());
        findViewById(R.id.forgot_mpin).setOnClickListener(v -> startActivity(new Intent(this, ForgotPasswordActivity.class)));
    }

    private void login() {
        String mMobile = mobile.getText().toString().trim();
        String mMpin = mpin.getText().toString().trim();
        // Mobile is checked first, so when both fields are empty only the mobile field shows an
        // error.
        if (mMobile.isEmpty()) {
            mobile.setError("Please enter mobile number");
            return;
        }
        if (mMpin.isEmpty()) {
            mpin.setError("Please enter MPIN");
            return;
        }
        ProgressDialog mProgress = new ProgressDialog(this);
        mProgress.setMessage("please wait ...");
        mProgress.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mobile", mMobile);
        hashMap.put("mpin", mMpin);
        ApiClient.getClient(ApiInterface.class).login(hashMap).enqueue(new Callback<LoginData>() {
            @Override
            public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                mProgress.cancel();
                LoginData loginData = response.body();
                // Other screens parse this stored JSON back into LoginData, so its shape must
                // match that class.
                if (loginData != null && loginData.getStatus() == 1) {
                    getSharedPreferences("MDSPref", Context.MODE_PRIVATE).edit()
                            .putString("loginObject", new Gson().toJson(loginData)).apply();
                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    // Finishing removes login from the back stack, so pressing back on the home
                    // screen does not return here.
                    finish();
                } else if (loginData != null) {
                    Toast.makeText(LoginActivity.this, loginData.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginData> call, Throwable t) {
                mProgress.cancel();
                Toast.makeText(LoginActivity.this, "Server not responding !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.register)
    public void onViewClicked() {
        // Opens the profile form in sign-up mode.
        startActivity(new Intent(this, EditProfileActivity.class).putExtra("sign_up", true));
    }
}
