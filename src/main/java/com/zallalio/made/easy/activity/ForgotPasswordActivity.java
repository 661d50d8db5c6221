/*
 * Runs the first step of an MPIN reset: the user types an email and a ten-digit mobile number, one
 * digit per box, and the activity asks the server to send an OTP. The shared listener methods keep
 * the ten boxes in left-to-right order. onFocusChange records the focused box in whoHasFocus and
 * pulls focus back to an empty earlier box, afterTextChanged stores the digit and moves on, and
 * onKey clears a box and steps back on delete. Filling the last box with a valid email and a
 * 13-character phone calls callToVerify, whose reply is kept in resetModal. The OTP then comes
 * either from the SMS callback or from the submit button. Either path opens
 * ResetOtpPinGenerateactivity only when resetModal has status 1.
 */
package com.zallalio.made.easy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zallalio.made.easy.R;
import com.zallalio.made.easy.interfaces.SmsListener;
import com.zallalio.made.easy.modal.ResetPinModal;
import com.zallalio.made.easy.reciever.SmsReceiver;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;
import com.zallalio.made.easy.utills.AppConstants;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity implements TextWatcher, View.OnKeyListener, View.OnFocusChangeListener {
    @BindView(R.id.etMail)
    TextInputEditText etMail;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.pin1)
    EditText pin1;
    @BindView(R.id.pin2)
    EditText pin2;
    @BindView(R.id.pin3)
    EditText pin3;
    @BindView(R.id.pin4)
    EditText pin4;
    @BindView(R.id.pin5)
    EditText pin5;
    @BindView(R.id.pin6)
    EditText pin6;
    @BindView(R.id.pin7)
    EditText pin7;
    @BindView(R.id.pin8)
    EditText pin8;
    @BindView(R.id.pin9)
    EditText pin9;
    @BindView(R.id.pin10)
    EditText pin10;
    @BindView(R.id.textInputLayout4)
    TextInputLayout textInputLayout4;
    @BindView(R.id.submit_button)
    AppCompatButton submitButton;

    /**
     * whoHasFocus numbers the box being filled, from 1 to 10; it starts at 1 to match the focus
     * pin1 gets in onCreate.
     */
    private int whoHasFocus = 1;
    /**
     * p1 to p10 each hold the text of one box and stay null until that box is first filled; the
     * phone number is built from them, not read from the boxes again.
     */
    String p1, p2, p3, p4, p5, p6, p7, p8, p9, p10;
    @BindView(R.id.etOTP)
    TextInputEditText etOTP;
    @BindView(R.id.message)
    TextView message;

    /**
     * resetModal holds the last getOtp reply, or null before any reply or when a reply had no
     * body; both OTP paths check its status.
     */
    private ResetPinModal resetModal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password_activity);
        ButterKnife.bind(this);

        // Listeners are attached before pin1 takes focus, so that first focus change already goes
        // through onFocusChange.
        setToolBar();
        setListners();
        pin1.requestFocus();

        // The callback registered with SmsReceiver receives a message text, takes the OTP from it
        // and passes it on the same way the submit button does.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                // The six characters at indices 5 through 10 are taken as the code, so the message
                // text must be at least 11 characters long.
                String newOtp = messageText.substring(5, 11);
                // The server checks the code when the MPIN is reset; it never sends the code here.
                if (resetModal != null && resetModal.getStatus() == 1) {
                    // "+91" followed by the ten stored digits gives the same number that
                    // afterTextChanged built for the getOtp request.
                    String phone = "+91" + p1 + p2 + p3 + p4 + p5 + p6 + p7 + p8 + p9 + p10;
                    String mEmail = etMail.getText().toString().trim();
                    Intent intent = new Intent(ForgotPasswordActivity.this, ResetOtpPinGenerateactivity.class);
                    intent.putExtra("email", mEmail);
                    intent.putExtra("phone", phone);
                    intent.putExtra("otp", newOtp);
                    startActivity(intent);
                } else {
                    Toast.makeText(ForgotPasswordActivity.this, "Error in OTP", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * One listener object, the activity itself, serves all ten boxes, so each callback tells the
     * boxes apart by whoHasFocus or by the view id.
     */
    private void setListners() {
        pin1.addTextChangedListener(this);
        pin2.addTextChangedListener(this);
        pin3.addTextChangedListener(this);
        pin4.addTextChangedListener(this);
        pin5.addTextChangedListener(this);
        pin6.addTextChangedListener(this);
        pin7.addTextChangedListener(this);
        pin8.addTextChangedListener(this);
        pin9.addTextChangedListener(this);
        pin10.addTextChangedListener(this);

        pin1.setOnKeyListener(this);
        pin2.setOnKeyListener(this);
        pin3.setOnKeyListener(this);
        pin4.setOnKeyListener(this);
        pin5.setOnKeyListener(this);
        pin6.setOnKeyListener(this);
        pin7.setOnKeyListener(this);
        pin8.setOnKeyListener(this);
        pin9.setOnKeyListener(this);
        pin10.setOnKeyListener(this);

        pin1.setOnFocusChangeListener(this);
        pin2.setOnFocusChangeListener(this);
        pin3.setOnFocusChangeListener(this);
        pin4.setOnFocusChangeListener(this);
        pin5.setOnFocusChangeListener(this);
        pin6.setOnFocusChangeListener(this);
        pin7.setOnFocusChangeListener(this);
        pin8.setOnFocusChangeListener(this);
        pin9.setOnFocusChangeListener(this);
        pin10.setOnFocusChangeListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The box is chosen by whoHasFocus, not by the Editable passed in, so this relies on the
        // changed box being the focused one.
        switch (whoHasFocus) {
            case 1:
                // An empty box is skipped, so clearing a box on delete leaves its stored digit in
                // place until a new one is typed.
                if (!pin1.getText().toString().isEmpty()) {
                    p1 = pin1.getText().toString();
                    pin2.requestFocus();
                }
                break;
            case 2:
                if (!pin2.getText().toString().isEmpty()) {
                    p2 = pin2.getText().toString();
                    pin3.requestFocus();
                }
                break;
            case 3:
                if (!pin3.getText().toString().isEmpty()) {
                    p3 = pin3.getText().toString();
                    pin4.requestFocus();
                }
                break;
            case 4:
                if (!pin4.getText().toString().isEmpty()) {
                    p4 = pin4.getText().toString();
                    pin5.requestFocus();
                }
                break;
            case 5:
                if (!pin5.getText().toString().isEmpty()) {
                    p5 = pin5.getText().toString();
                    pin6.requestFocus();
                }
                break;
            case 6:
                if (!pin6.getText().toString().isEmpty()) {
                    p6 = pin6.getText().toString();
                    pin7.requestFocus();
                }
                break;
            case 7:
                if (!pin7.getText().toString().isEmpty()) {
                    p7 = pin7.getText().toString();
                    pin8.requestFocus();
                }
                break;
            case 8:
                if (!pin8.getText().toString().isEmpty()) {
                    p8 = pin8.getText().toString();
                    pin9.requestFocus();
                }
                break;
            case 9:
                if (!pin9.getText().toString().isEmpty()) {
                    p9 = pin9.getText().toString();
                    pin10.requestFocus();
                }
                break;
            case 10:
                if (!pin10.getText().toString().isEmpty()) {
                    p10 = pin10.getText().toString();
                    // The last box keeps focus because there is no further box to move to.
                    pin10.requestFocus();
                    String phone = "+91" + p1 + p2 + p3 + p4 + p5 + p6 + p7 + p8 + p9 + p10;
                    String mEmail = etMail.getText().toString().trim();
                    // Checks run in order: email present, email accepted by
                    // AppConstants.emailValidator, then phone length; a rejected email stops here
                    // with no message.
                    if (!mEmail.isEmpty()) {
                        if (AppConstants.emailValidator(mEmail)) {
                            // The 3 characters of "+91" plus one per box give 13 when each of the
                            // ten boxes holds exactly one character.
                            if (phone.length() == 13) {
                                callToVerify(phone, mEmail);
                            } else {
                                Toast.makeText(getApplicationContext(), "Please enter mobile number", Toast.LENGTH_LONG).show();
                            }

                        }
                    } else {
                        etMail.setError("Please enter email!");
                    }
                }
                break;
        }

    }

    /**
     * Sends the email and phone to getOtp and shows a progress dialog until the reply or a failure
     * arrives.
     */
    private void callToVerify(String phone, String mEmail) {
        ApiInterface apiInterface = ApiClient.getClient(ApiInterface.class);
        ProgressDialog mProgress = new ProgressDialog(this);
        mProgress.setMessage("please wait ...");
        mProgress.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("email", mEmail);
        hashMap.put("phone", phone);

        Call<ResetPinModal> resetModalCall = apiInterface.getOtp(hashMap);
        resetModalCall.enqueue(new Callback<ResetPinModal>() {
            @Override
            public void onResponse(Call<ResetPinModal> call, Response<ResetPinModal> response) {
                // The reply is stored before the status check, so a failed or empty reply also
                // replaces any earlier success and closes both OTP paths.
                resetModal = response.body();
                if (resetModal != null && resetModal.getStatus() == 1) {
                    mProgress.cancel();
                    // Status 1 shows the OTP input and hides the keyboard; the user then waits for
                    // the SMS or types the code.
                    textInputLayout4.setVisibility(View.VISIBLE);
                    AppConstants.hideKeyboard(ForgotPasswordActivity.this);

                } else {
                    mProgress.cancel();
                    // The server's own message is shown when there is a body; a null body falls
                    // back to the generic text.
                    Toast.makeText(ForgotPasswordActivity.this, resetModal != null ? resetModal.getMessage() : "Server not responding !", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResetPinModal> call, Throwable t) {
                mProgress.cancel();
                Toast.makeText(ForgotPasswordActivity.this, "Server not responding !", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * hasFocus is not checked, so a box losing focus also writes its number; the box gaining focus
     * is notified afterwards and overwrites it.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.pin1:
                whoHasFocus = 1;
                break;
            case R.id.pin2:
                whoHasFocus = 2;
                // Focusing a box whose left neighbour is empty sends focus back there, and that
                // box repeats the check, so focus walks left to the first gap. For example, with
                // pin1 to pin3 filled, tapping pin6 moves focus to pin5, then pin4, and stops
                // because pin3 is filled.
                if (pin1.getText().toString().isEmpty()) {
                    pin1.requestFocus();
                }
                break;
            case R.id.pin3:
                whoHasFocus = 3;
                if (pin2.getText().toString().isEmpty()) {
                    pin2.requestFocus();
                }
                break;
            case R.id.pin4:
                whoHasFocus = 4;
                if (pin3.getText().toString().isEmpty()) {
                    pin3.requestFocus();
                }
                break;
            case R.id.pin5:
                whoHasFocus = 5;
                if (pin4.getText().toString().isEmpty()) {
                    pin4.requestFocus();
                }
                break;
            case R.id.pin6:
                whoHasFocus = 6;
                if (pin5.getText().toString().isEmpty()) {
                    pin5.requestFocus();
                }
                break;
            case R.id.pin7:
                whoHasFocus = 7;
                if (pin6.getText().toString().isEmpty()) {
                    pin6.requestFocus();
                }
                break;
            case R.id.pin8:
                whoHasFocus = 8;
                if (pin7.getText().toString().isEmpty()) {
                    pin7.requestFocus();
                }
                break;
            case R.id.pin9:
                whoHasFocus = 9;
                if (pin8.getText().toString().isEmpty()) {
                    pin8.requestFocus();
                }
                break;
            case R.id.pin10:
                whoHasFocus = 10;
                if (pin9.getText().toString().isEmpty()) {
                    pin9.requestFocus();
                }
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of delete acts here; returning false lets the box still handle the key
        // itself.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                switch (v.getId()) {
                    case R.id.pin2:
                        // Delete clears the current box and moves focus one box left, whether or
                        // not it held a digit; in pin1 it only clears.
                        pin2.setText("");
                        pin1.requestFocus();
                        break;
                    case R.id.pin3:
                        pin3.setText("");
                        pin2.requestFocus();
                        break;
                    case R.id.pin4:
                        pin4.setText("");
                        pin3.requestFocus();
                        break;
                    case R.id.pin5:
                        pin5.setText("");
                        pin4.requestFocus();
                        break;
                    case R.id.pin6:
                        pin6.setText("");
                        pin5.requestFocus();
                        break;
                    case R.id.pin7:
                        pin7.setText("");
                        pin6.requestFocus();
                        break;
                    case R.id.pin8:
                        pin8.setText("");
                        pin7.requestFocus();
                        break;
                    case R.id.pin9:
                        pin9.setText("");
                        pin8.requestFocus();
                        break;
                    case R.id.pin10:
                        pin10.setText("");
                        pin9.requestFocus();
                        break;
                    case R.id.pin1:
                        pin1.setText("");
                        pin1.requestFocus();
                        break;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Reset Mpin");
    }

    @OnClick(R.id.submit_button)
    public void onViewClicked() {
        // An empty OTP box and a missing or failed getOtp reply both show the same "Error in OTP"
        // toast.
        if (!etOTP.getText().toString().isEmpty()) {
            // An OTP must have been sent; the server checks the code when the MPIN is reset.
            if (resetModal != null && resetModal.getStatus() == 1) {
                String phone = "+91" + p1 + p2 + p3 + p4 + p5 + p6 + p7 + p8 + p9 + p10;
                String mEmail = etMail.getText().toString().trim();
                Intent intent = new Intent(ForgotPasswordActivity.this, ResetOtpPinGenerateactivity.class);
                intent.putExtra("email", mEmail);
                intent.putExtra("phone", phone);
                // The typed OTP is trimmed and passed on unchecked, under the same email, phone
                // and otp keys as the SMS path.
                intent.putExtra("otp", etOTP.getText().toString().trim());
                startActivity(intent);
            } else {
                Toast.makeText(this, "Error in OTP", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Error in OTP", Toast.LENGTH_SHORT).show();
        }


    }
}
