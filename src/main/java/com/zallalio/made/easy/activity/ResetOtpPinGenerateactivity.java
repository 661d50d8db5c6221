/*
 * Final step of MPIN recovery. The user types a new MPIN twice, and the screen posts it together
 * with the email, phone and OTP from its launching intent. On success the task is cleared and
 * login starts afresh. Otherwise the server's message is shown and the user stays on this screen.
 */
package com.zallalio.made.easy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallalio.made.easy.R;
import com.zallalio.made.easy.modal.ResetPinModal;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetOtpPinGenerateactivity extends AppCompatActivity {
    /**
     * The two entry fields are compared only by their trimmed text.
     */
    private EditText newMpin, confirmMpin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_pin_activity);
        setToolBar();
        newMpin = findViewById(R.id.new_mpin);
        confirmMpin = findViewById(R.id.confirm_mpin);
        findViewById(R.id.reset).setOnClickListener(v -> resetMpin());
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Reset Mpin");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void resetMpin() {
        String mMpin = newMpin.getText().toString().trim();
        // Only emptiness is checked locally, and any length or format rule is left to the server.
        if (mMpin.isEmpty()) {
            newMpin.setError("Please enter MPIN");
            return;
        }
        // The trimmed values must match exactly. For example, "1234" and "1234 " pass, while
        // "1234" and "1243" fail.
        if (!mMpin.equals(confirmMpin.getText().toString().trim())) {
            confirmMpin.setError(getString(R.string.login_mismatch));
            return;
        }
        ProgressDialog mProgress = new ProgressDialog(this);
        mProgress.setMessage("please wait ...");
        mProgress.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        // email, phone and otp come from the intent, and any extra the previous screen did not set
        // is sent as null.
        hashMap.put("email", getIntent().getStringExtra("email"));
        hashMap.put("phone", getIntent().getStringExtra("phone"));
        hashMap.put("mpin", mMpin);
        hashMap.put("otp", getIntent().getStringExtra("otp"));
        ApiClient.getClient(ApiInterface.class).resetMpin(hashMap).enqueue(new Callback<ResetPinModal>() {
            @Override
            public void onResponse(Call<ResetPinModal> call, Response<ResetPinModal> response) {
                mProgress.cancel();
                ResetPinModal resetModal = response.body();
                // Without a body the dialog closes and nothing else happens.
                if (resetModal == null) {
                    return;
                }
                Toast.makeText(ResetOtpPinGenerateactivity.this, resetModal.getMessage(), Toast.LENGTH_SHORT).show();
                if (resetModal.getStatus() == 1) {
                    Intent intent = new Intent(ResetOtpPinGenerateactivity.this, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every earlier activity, so
                    // pressing back on login cannot return into the reset flow.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResetPinModal> call, Throwable t) {
                mProgress.cancel();
                Toast.makeText(ResetOtpPinGenerateactivity.this, "Server not responding !", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
