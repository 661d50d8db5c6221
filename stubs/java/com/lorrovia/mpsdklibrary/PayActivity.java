/*
 * PayActivity: a stand-in for the payment gateway SDK's checkout screen, which can't be had here
 * (it needs a merchant account and bills real money). It shows nothing and charges nothing: on
 * create it answers at once, by default "Transaction Failed!" with RESULT_CANCELED. Only a test
 * can make it answer paid, through answerPaid(true); the answer then carries the response arrays
 * MPSActivity.onActivityResult reads, made from the request's own extras.
 */
package com.lorrovia.mpsdklibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    private static boolean paid = false;

    /** For tests only: whether later payments answer paid. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Intent result = new Intent();
        if (!paid) {
            result.putExtra("status", "Transaction Failed!");
            setResult(RESULT_CANCELED, result);
            finish();
            return;
        }
        String txnid = in.getStringExtra("txnid");
        String[] keys = {"merchant", "txn", "amount", "product", "date", "bank_ref", "result", "client",
                "bank", "method", "surcharge", "card", "customer", "email", "mobile", "order_id"};
        String[] values = {in.getStringExtra("merchantId"), txnid, in.getStringExtra("amt"), in.getStringExtra("prodid"),
                in.getStringExtra("date"), "BANK" + txnid, "paid", in.getStringExtra("clientcode"), "stand-in",
                in.getStringExtra("discriminator"), in.getStringExtra("surcharge"), "XXXXXXXXXXXX0000",
                in.getStringExtra("customerName"), in.getStringExtra("customerEmailID"),
                in.getStringExtra("customerMobileNo"), "ORDER" + txnid};
        result.putExtra("status", "Transaction Successful!");
        result.putExtra("responseKeyArray", keys);
        result.putExtra("responseValueArray", values);
        setResult(RESULT_OK, result);
        finish();
    }
}
