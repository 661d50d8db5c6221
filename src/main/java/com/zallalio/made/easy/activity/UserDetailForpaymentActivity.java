/*
 * Collects billing details for a purchase and forwards them to MPSActivity together with the
 * package, cost, coupon and course id it was launched with. onCreate first reads those four extras
 * from the launching intent. It then fills name, email and mobile from the login record that Gson
 * parses out of preferences, and wires the submit button. On submit, each of the seven fields must
 * be non-blank: the first blank one gets an error and nothing starts. setToolBar has to run after
 * setContentView, because it looks up the toolbar in the inflated layout.
 */
package com.zallalio.made.easy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zallalio.made.easy.R;
import com.zallalio.made.easy.modal.LoginData;

/**
 * Billing details for the payment: name, email and mobile come from the stored login; every field
 * must be filled before MPSActivity opens.
 */
public class UserDetailForpaymentActivity extends AppCompatActivity {
    private EditText name, email, mobile, address, city, state, pin;
    /**
     * Extras from the launching intent; an extra that was not put stays null. mCost holds the
     * price with its rupee label, e.g. "₹ 2899".
     */
    private String mPackageName, mCost, mCoupanCode, mCourseID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_detail_payment_activity);
        // Called after setContentView so that findViewById can find the toolbar.
        setToolBar();
        if (getIntent() != null) {
            mPackageName = getIntent().getStringExtra("mPackageName");
            mCost = getIntent().getStringExtra("cost");
            mCoupanCode = getIntent().getStringExtra("coupanCode");
            mCourseID = getIntent().getStringExtra("courseID");
        }
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        mobile = findViewById(R.id.mobile);
        address = findViewById(R.id.address);
        city = findViewById(R.id.city);
        state = findViewById(R.id.state);
        pin = findViewById(R.id.pin);

        // The stored login JSON is parsed back into LoginData, so the contact fields arrive
        // prefilled and the user only types the address part.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MDSPref", Context.MODE_PRIVATE);
        LoginData obj = new Gson().fromJson(sharedPreferences.getString("loginObject", ""), LoginData.class);
        name.setText(obj.getUserdata().getName());
        email.setText(obj.getUserdata().getEmail());
        mobile.setText(obj.getUserdata().getMobile());

        Button submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in this array's order, and the loop returns at the first
                // blank one, so at most one error shows per tap. Because of trim, a field holding
                // only spaces counts as blank.
                for (EditText field : new EditText[]{name, email, mobile, address, city, state, pin}) {
                    if (field.getText().toString().trim().isEmpty()) {
                        field.setError("Required");
                        return;
                    }
                }
                Intent intent = new Intent(UserDetailForpaymentActivity.this, MPSActivity.class);
                // MPSActivity parses COST as a number, so the "₹ " of the label is dropped.
                intent.putExtra("COST", mCost.replace("₹", "").trim());
                // The text fields are sent as typed; the trim above was used only for the blank
                // check.
                intent.putExtra("name", mPackageName);
                intent.putExtra("CustomerName", name.getText().toString());
                intent.putExtra("email", email.getText().toString());
                intent.putExtra("mobile", mobile.getText().toString());
                intent.putExtra("address", address.getText().toString());
                intent.putExtra("city", city.getText().toString());
                intent.putExtra("state", state.getText().toString());
                intent.putExtra("pin", pin.getText().toString());
                // courseID and coupan pass through unchanged from the launching intent, and may be
                // null.
                intent.putExtra("courseID", mCourseID);
                intent.putExtra("coupan", mCoupanCode);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home, and finishing returns to the screen
        // below this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setToolBar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Billing Details");
    }
}
