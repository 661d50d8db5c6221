/*
 * Shows a cart review screen where the user can apply a coupon and go on to payment. onCreate
 * reads "from", "course_id" and "package_id" from the launching intent, restores the logged-in
 * user from shared preferences, loads the coupon list, then asks the cart endpoint for items with
 * a flag chosen by "from". Every cart request goes through getCartApi with a map holding user_id
 * and flag. A status-1 reply stores the package name, writes the total into finalAmount and
 * rebuilds the cart list through updateUI. "proceed" forwards that state to
 * UserDetailForpaymentActivity and closes this screen, while the policy links open PagesActivity
 * with a slug.
 */
package com.zallalio.made.easy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.zallalio.made.easy.R;
import com.zallalio.made.easy.adapter.CartListAdapter;
import com.zallalio.made.easy.adapter.CupanAdapter;
import com.zallalio.made.easy.modal.CartModal;
import com.zallalio.made.easy.modal.CartModalData;
import com.zallalio.made.easy.modal.GetCoupanDataModal;
import com.zallalio.made.easy.modal.LoginData;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the cart adapter's selection listener through Selected and as the coupon adapter's click
 * listener through onClick, so both lists call back into this activity.
 */
public class CartActivity extends AppCompatActivity implements CartListAdapter.OnPaperSelected , CupanAdapter.OnItemClick {
    /**
     * Bound by ButterKnife in onCreate; this list, bound to web_view_coupan, shows cart items,
     * while coupanRecycler, bound to recycler_view, shows coupons.
     */
    @BindView(R.id.web_view_coupan)
    RecyclerView mRecyclerView;
    @BindView(R.id.final_Amount)
    TextView finalAmount;
    @BindView(R.id.coupan_code_message)
    TextView coupanCodeMessage;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.recycler_view)
    RecyclerView coupanRecycler;
    @BindView(R.id.etName)
    TextInputEditText etName;
    @BindView(R.id.apply)
    TextView apply;
    @BindView(R.id.proceed)
    TextView proceed;
    @BindView(R.id.download_policy)
    TextView downloadPolicy;
    @BindView(R.id.cancellation_policy)
    TextView cancellationPolicy;
    @BindView(R.id.return_policy)
    TextView returnPolicy;
    @BindView(R.id.terms_condition)
    TextView termsCondition;
    /**
     * Parsed from the "loginObject" preference; every request reads its user id, so it must be set
     * before any API call is made.
     */
    private LoginData obj;
    private ApiInterface mApiInterface;
    /**
     * Set only when "proceed" is pressed, just before it is forwarded.
     */
    private String mCoupanCode;
    /**
     * Overwritten by each status-1 cart reply, so "proceed" forwards the package name from the
     * most recent successful reply, or null if none succeeded.
     */
    private String mPackage_name;
     /**
      * Both come from the intent; course_id is sent with the "course" and "question" flags and
      * forwarded on proceed, package_id only with "question".
      */
     String package_id;
     String course_id;

    /**
     * Selects which initial cart request onCreate makes.
     */
    String from;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cart_activity);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setToolBar();
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
            course_id = getIntent().getStringExtra("course_id");
            package_id = getIntent().getStringExtra("package_id");
        }
        mApiInterface = ApiClient.getClient(ApiInterface.class);
        // Reads the JSON saved under "loginObject" in the private "MDSPref" file, with an empty
        // string as the default when the key is absent.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MDSPref", Context.MODE_PRIVATE);
        String getObj = sharedPreferences.getString("loginObject", "");
        obj = new Gson().fromJson(getObj, LoginData.class);
        // Fixed size tells RecyclerView that adapter changes do not resize the list view itself,
        // so it can skip re-measuring.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        coupanRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        coupanRecycler.setLayoutManager(layoutManager1);
        coupanRecycler.setItemAnimator(new DefaultItemAnimator());

        // Runs alongside the cart request below; each shows its own progress dialog and their
        // callbacks may arrive in either order.
        getCoupanCode();
        // The comparison ignores case; a value other than the three leaves the cart list empty.
        if (from.equalsIgnoreCase("course")) {
            getDetailApi();
        } else if (from.equalsIgnoreCase("question")) {
            getFromQuestion();
        } else if (from.equalsIgnoreCase("cart")){
            getFromcart();
        }
    }

    /**
     * Requests the saved cart with flag "cart" and only the user id.
     */
    private void getFromcart() {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("please wait ...");
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", obj.getUserdata().getId());
        map.put("flag", "cart");
        mApiInterface.getCartApi(map).enqueue(new Callback<CartModal>() {
            @Override
            public void onResponse(Call<CartModal> call, Response<CartModal> response) {
                pd.cancel();
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        mPackage_name = response.body().getPackage_name();
                        // The total is shown with a rupee prefix, e.g. 499 becomes "₹ 499"; this
                        // text is later forwarded as "cost".
                        finalAmount.setText("₹ " + response.body().getTotal());
                        // A zero total requests finish(), which does not return, so updateUI below
                        // still runs before the screen closes.
                        if(response.body().getTotal()==0){
                            finish();
                        }
                        updateUI(response.body().getUserdata());
                    } else if (response.body().getStatus() == 0) {
                        Toast.makeText(CartActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CartActivity.this, "No data for you!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CartModal> call, Throwable t) {
                Toast.makeText(CartActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                pd.cancel();
            }
        });
    }

    /**
     * Requests the cart with flag "question", sending both course_id and package_id.
     */
    private void getFromQuestion() {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("please wait ...");
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", obj.getUserdata().getId());
        map.put("flag", "question");
        map.put("course_id", course_id);
        map.put("package_id", package_id);
        mApiInterface.getCartApi(map).enqueue(new Callback<CartModal>() {
            @Override
            public void onResponse(Call<CartModal> call, Response<CartModal> response) {
                pd.cancel();
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        // Zero is checked before the fields are written here; since finish() does
                        // not stop execution, the fields are still updated either way.
                        if(response.body().getTotal()==0){
                            finish();
                        }
                        mPackage_name = response.body().getPackage_name();
                        finalAmount.setText("₹ " + response.body().getTotal());
                        updateUI(response.body().getUserdata());
                    } else if (response.body().getStatus() == 0) {
                        Toast.makeText(CartActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CartActivity.this, "No data for you!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CartModal> call, Throwable t) {
                Toast.makeText(CartActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                pd.cancel();
            }
        });
    }

    /**
     * Loads all coupons without parameters; each branch cancels the dialog itself.
     */
    private void getCoupanCode() {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("please wait ...");
        pd.show();
        mApiInterface.getCoupanCode().enqueue(new Callback<GetCoupanDataModal>() {
            @Override
            public void onResponse(Call<GetCoupanDataModal> call, Response<GetCoupanDataModal> response) {
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        pd.cancel();
                        // The activity is passed as the adapter's OnItemClick, so a tapped coupon
                        // reaches onClick.
                        CupanAdapter adapter = new CupanAdapter(CartActivity.this, response.body().getData().getCoupons());
                        coupanRecycler.setAdapter(adapter);
                    } else {
                        pd.cancel();
                        // A non-1 status is reported with the same text as a network failure.
                        Toast.makeText(CartActivity.this, "Server not responding !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    pd.cancel();
                    Toast.makeText(CartActivity.this, "No data for you!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetCoupanDataModal> call, Throwable t) {
                pd.cancel();
                Toast.makeText(CartActivity.this, "Server not responding !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests the cart with flag "course" and course_id, without package_id.
     */
    private void getDetailApi() {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("please wait ...");
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", obj.getUserdata().getId());
        map.put("flag", "course");
        map.put("course_id", course_id);
        mApiInterface.getCartApi(map).enqueue(new Callback<CartModal>() {
            @Override
            public void onResponse(Call<CartModal> call, Response<CartModal> response) {
                pd.cancel();
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        if(response.body().getTotal()==0){
                            finish();
                        }
                        mPackage_name = response.body().getPackage_name();
                        finalAmount.setText("₹ " + response.body().getTotal());
                        updateUI(response.body().getUserdata());
                    } else if (response.body().getStatus() == 0) {
                        Toast.makeText(CartActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CartActivity.this, "No data for you!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CartModal> call, Throwable t) {
                Toast.makeText(CartActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                pd.cancel();
            }
        });
    }

    /**
     * Builds a new adapter each time, replacing the whole list; this::Selected is the callback the
     * adapter uses for item actions.
     */
    private void updateUI(List<CartModalData> list) {
        CartListAdapter adapter = new CartListAdapter(this, list,this::Selected);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.apply, R.id.proceed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply:
                // Only an empty field is rejected; spaces alone pass and are sent to the server.
                if(!etName.getText().toString().isEmpty()) {
                    applyCoupan(etName.getText().toString());
                }else {
                    Toast.makeText(this, "Please enter valid Coupan Code", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.proceed:
                // The field is read directly, so a code typed but never applied is still
                // forwarded.
                mCoupanCode = etName.getText().toString();
                Intent intent = new Intent(this, UserDetailForpaymentActivity.class);
                intent.putExtra("mPackageName", mPackage_name);
                // Passes the displayed text, prefix included, e.g. "₹ 499", not the numeric total.
                intent.putExtra("cost", finalAmount.getText().toString());
                intent.putExtra("coupanCode", mCoupanCode);
                intent.putExtra("courseID", course_id);
                startActivity(intent);
                // Closing here keeps the cart out of the back stack once payment details open.
                finish();
                break;
        }
    }

    @Override
    public void Selected(String flag, String tempOrderId) {
        getDetailApiCheck(flag, tempOrderId);
    }

    /**
     * Unlike the initial loads, this reply has no zero-total check, so a cart emptied here stays
     * open showing "₹ 0".
     */
    private void getDetailApiCheck(String flag, String tempOrderId) {

        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("please wait ...");
        pd.show();
        // A raw HashMap is used, so values of any type go in unchecked.
        HashMap map = new HashMap();
        map.put("user_id", obj.getUserdata().getId());
        map.put("flag", flag);
        map.put("temp_order_id", tempOrderId);
        // Prints the request parameters, including the user id, to standard output.
        System.out.println("Param " + map.toString());
        mApiInterface.getCartApi(map).enqueue(new Callback<CartModal>() {
            @Override
            public void onResponse(Call<CartModal> call, Response<CartModal> response) {
                pd.cancel();
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        mPackage_name = response.body().getPackage_name();
                        System.out.println("package " + mPackage_name);
                        finalAmount.setText("₹ " + response.body().getTotal());
                        updateUI(response.body().getUserdata());
                    } else if (response.body().getStatus() == 0) {
                        Toast.makeText(CartActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CartActivity.this, "No data for you!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CartModal> call, Throwable t) {
                Toast.makeText(CartActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                pd.cancel();
            }
        });

    }

    @Override
    public void onClick(String code) {
        etName.setText(code);
    }

    /**
     * Sends flag "coupon_code" with the entered code; the server reply carries the recalculated
     * total and items.
     */
    private void applyCoupan(String couponCode) {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("please wait ...");
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", obj.getUserdata().getId());
        map.put("flag", "coupon_code");
        map.put("coupon_code", couponCode);
        mApiInterface.getCartApi(map).enqueue(new Callback<CartModal>() {
            @Override
            public void onResponse(Call<CartModal> call, Response<CartModal> response) {
                pd.cancel();
                if (response.body() != null) {
                    // On success the total and list are refreshed and a green confirmation is
                    // shown below the field.
                    if (response.body().getStatus() == 1) {
                        mPackage_name = response.body().getPackage_name();
                        finalAmount.setText("₹ " + response.body().getTotal());
                        updateUI(response.body().getUserdata());
                        Toast.makeText(CartActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        coupanCodeMessage.setVisibility(View.VISIBLE);
                        coupanCodeMessage.setText("Coupan Code Applied Successfully");
                        coupanCodeMessage.setTextColor(getResources().getColor(R.color.SeaGreen));
                    } else if (response.body().getStatus() == 0) {
                        coupanCodeMessage.setVisibility(View.VISIBLE);
                        coupanCodeMessage.setText("Entered Coupan is Not Valid");
                        coupanCodeMessage.setTextColor(getResources().getColor(R.color.OrangeRed));
                        Toast.makeText(CartActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CartActivity.this, "No data for you!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CartModal> call, Throwable t) {
                Toast.makeText(CartActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                pd.cancel();
            }
        });
    }

    @OnClick({R.id.cancellation_policy, R.id.return_policy, R.id.terms_condition, R.id.download_policy})
    public void onViewClickedUrl(View view) {
        switch (view.getId()) {
            case R.id.cancellation_policy:
                Intent i = new Intent(this, PagesActivity.class);
                i.putExtra("title", "Cancellation Policy");
                i.putExtra("slug", "cancellation-policy");
                startActivity(i);
                break;
            case R.id.return_policy:
                Intent intentReturn = new Intent(this, PagesActivity.class);
                intentReturn.putExtra("title", "Returns & Refund Policy");
                intentReturn.putExtra("slug", "returns-refund-policy");
                startActivity(intentReturn);
                break;
            case R.id.download_policy:
                Intent intent2 = new Intent(this, PagesActivity.class);
                intent2.putExtra("title", "Download Policy");
                intent2.putExtra("slug", "download-policy");
                startActivity(intent2);
                break;
            case R.id.terms_condition:
                Intent intent1 = new Intent(this, PagesActivity.class);
                intent1.putExtra("title", "Terms & Conditions");
                intent1.putExtra("slug", "terms-conditions");
                startActivity(intent1);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Expects a toolbar view in the layout; the up arrow enabled here is handled in
     * onOptionsItemSelected.
     */
    private void setToolBar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Review Your Enrollment");
    }
}
