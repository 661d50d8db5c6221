/*
 * Lets the user pay a course fee through one of four buttons (debit card, UPI, net banking, credit
 * card), then records the order on the server once payment succeeds. onResume inflates the layout,
 * reads the order details from the launching intent and the saved login from shared preferences,
 * and wires a click handler to each button. Each handler checks the amount, fills an intent for
 * the payment library's PayActivity and starts it for a result with request code 1.
 * onActivityResult reads the returned status and, unless it reports failure or cancellation, calls
 * updateOrderApi, which posts the order and opens the subscription list on success. The payment
 * type chosen on click is kept in a field so the later server call can report it.
 */
package com.zallalio.made.easy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lorrovia.mpsdklibrary.PayActivity;
import com.google.gson.Gson;
import com.zallalio.made.easy.R;
import com.zallalio.made.easy.modal.LoginData;
import com.zallalio.made.easy.modal.PaymentResponseModal;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;

import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each payment button gets its own anonymous listener, so the activity-level onClick below is not
 * what handles those taps.
 */
public class MPSActivity extends AppCompatActivity implements View.OnClickListener {
    EditText et_nb_amt;
    ImageView mCreditCard;
    ImageView mDebitCard, mUpi;
    ImageView mNetBanking;
    /**
     * Normalized amount text sent to the payment screen; createXmlForProducts writes it first,
     * then each click handler overwrites it with the edited value.
     */
    String amt = null;
    String strPayment = "";
    /**
     * Holds the products XML built in onResume; a failure while building it leaves this null.
     */
    String mprod;
    private ApiInterface mApiInterface;
    private String mCost;
    private String mName, CustomerName, email, mobile, address, city, state;
    private String pin, courseID, coupan;
    /**
     * Logged-in user restored from shared preferences; its id and name are sent when the order is
     * saved.
     */
    private LoginData obj;
    /**
     * Set by whichever button was tapped and read later by updateOrderApi as payment_mode, so it
     * reflects the last button pressed before the payment result came back.
     */
    private String mPaymentType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout, toolbar, intent extras and every button listener are rebuilt on each resume,
     * including the return from PayActivity, so fields hold the launching intent's values again
     * before onActivityResult runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        System.out.println("In On Resume");
        setContentView(R.layout.mainpage);
        // Must follow setContentView, because the toolbar is looked up in the freshly inflated
        // layout.
        setToolBar();
        if (getIntent() != null) {
            // trim() runs on the extra directly, so the launching intent is expected to always
            // supply COST.
            mCost = getIntent().getStringExtra("COST").trim();
            mName = getIntent().getStringExtra("name");

            CustomerName = getIntent().getStringExtra("CustomerName");
            email = getIntent().getStringExtra("email");
            mobile = getIntent().getStringExtra("mobile");

            address = getIntent().getStringExtra("address");
            city = getIntent().getStringExtra("city");
            state = getIntent().getStringExtra("state");
            pin = getIntent().getStringExtra("pin");
            courseID = getIntent().getStringExtra("courseID");
            coupan = getIntent().getStringExtra("coupan");
        }
        // The login object is stored as JSON under loginObject; the empty-string default makes
        // Gson return null when nothing was saved.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MDSPref", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("loginObject", ""); // for login details
        obj = gson.fromJson(json, LoginData.class);
        try {
            mprod = createXmlForProducts();
        } catch (Exception e) {
            e.printStackTrace();
        }
        et_nb_amt = findViewById(R.id.et_nb_amt);

        // Pre-fills the editable amount with the course cost; the user may change it before
        // choosing a method.
        et_nb_amt.setText(mCost.trim());
        mDebitCard = findViewById(R.id.btn_payMerchantDC1);
        mDebitCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaymentType = "DebitCard";
                // Reads the possibly edited amount at tap time, not the cost passed in the intent.
                amt = et_nb_amt.getText().toString();
                Double d = null;
                try {
                    // Parsing through Double rewrites the text in Java's decimal form, for example
                    // "500" becomes "500.0"; text that does not parse shows a toast and starts
                    // nothing.
                    d = Double.valueOf(amt);
                    amt = d.toString();
                } catch (NumberFormatException e) {
                    Toast.makeText(MPSActivity.this, "Please enter a valid amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                Calendar c = Calendar.getInstance();
                System.out.println("Current time => " + c.getTime());

                // The request date is the device's local time in day/month/year form with a
                // 24-hour clock.
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                String formattedDate = df.format(c.getTime());

                Intent intent = new Intent(MPSActivity.this, PayActivity.class);

                intent.putExtra("merchantId", "YOUR_MERCHANT_ID");
                intent.putExtra("txnscamt", "0");
                intent.putExtra("loginid", "YOUR_LOGIN_ID");
                intent.putExtra("password", "YOUR_PASSWORD");
                intent.putExtra("prodid", "YOUR_PRODUCT_ID");
                intent.putExtra("txncurr", "INR");
                // The client code is sent Base64 encoded; debit and credit card requests use one
                // code, UPI and net banking another.
                intent.putExtra("clientcode", encodeBase64("007")); // 007
                intent.putExtra("custacc", "YOUR_CUSTOMER_ACCOUNT");
                intent.putExtra("channelid", "INT");
                intent.putExtra("amt", amt);
                // Current epoch milliseconds act as the transaction id, so two taps within the
                // same millisecond would share an id.
                intent.putExtra("txnid", System.currentTimeMillis() + "");

                intent.putExtra("date", formattedDate);
                // Debit and credit card requests share discriminator CCDC and differ only by
                // cardtype DC or CC; both also send channelid, cardAssociate and surcharge.
                intent.putExtra("discriminator", "CCDC");
                intent.putExtra("cardtype", "DC");
                intent.putExtra("cardAssociate", "VISA");

                intent.putExtra("surcharge", "YES");
                intent.putExtra("signature_request", "YOUR_REQUEST_HASH_KEY");
                intent.putExtra("signature_response", "YOUR_RESPONSE_HASH_KEY");

                intent.putExtra("customerName", CustomerName);
                intent.putExtra("customerEmailID", email);
                intent.putExtra("customerMobileNo", mobile);
                // Address parts are joined with no separator, e.g. "12 Main St", "Pune", "MH",
                // "411001" become "12 Main StPuneMH411001".
                intent.putExtra("billingAddress", address + city + state + pin);
                intent.putExtra("optionalUdf9", "OPTIONAL DATA 2");
                intent.putExtra("isLive", true);
                // Request code 1 is what onActivityResult checks; all four buttons use it, so the
                // result does not tell which button started it, hence mPaymentType.
                startActivityForResult(intent, 1);
            }
        });

        // The view with id wallet starts the UPI flow.
        mUpi = findViewById(R.id.wallet);
        mUpi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaymentType = "Upi";
                amt = et_nb_amt.getText().toString();
                Double d = null;
                try {
                    d = Double.valueOf(amt);
                    amt = d.toString();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Toast.makeText(MPSActivity.this, "Please enter a valid amount", Toast.LENGTH_SHORT).show();
                    return;
                }


                Calendar c = Calendar.getInstance();
                System.out.println("Current time => " + c.getTime());

                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                String formattedDate = df.format(c.getTime());

                Intent intent = new Intent(MPSActivity.this, PayActivity.class);

                intent.putExtra("merchantId", "YOUR_MERCHANT_ID");
                intent.putExtra("txnscamt", "0");
                intent.putExtra("loginid", "YOUR_LOGIN_ID");
                intent.putExtra("password", "YOUR_PASSWORD");
                intent.putExtra("prodid", "YOUR_PRODUCT_ID");
                intent.putExtra("txncurr", "INR");
                intent.putExtra("clientcode", encodeBase64("001")); // 001
                intent.putExtra("custacc", "YOUR_CUSTOMER_ACCOUNT");
                intent.putExtra("amt", amt);
                intent.putExtra("txnid", System.currentTimeMillis() + "");
                intent.putExtra("date", formattedDate);
                // UPI uses discriminator UP and, like the credit card flow, also passes an ru
                // extra.
                intent.putExtra("discriminator", "UP");

                intent.putExtra("signature_request", "YOUR_REQUEST_HASH_KEY");
                intent.putExtra("signature_response", "YOUR_RESPONSE_HASH_KEY");
                intent.putExtra("ru", "https://payment.atomtech.in/mobilesdk/param");
                intent.putExtra("customerName", CustomerName);
                intent.putExtra("customerEmailID", email);
                intent.putExtra("customerMobileNo", mobile);
                intent.putExtra("billingAddress", address + city + state + pin);
                intent.putExtra("optionalUdf9", "OPTIONAL DATA 1");
                intent.putExtra("isLive", true);
                startActivityForResult(intent, 1);
            }
        });
        // Net banking sends discriminator NB and no card-specific extras.
        mNetBanking = findViewById(R.id.btn_payMerchantNB);
        mNetBanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaymentType = "NetBanking";
                amt = et_nb_amt.getText().toString();
                Double d = null;
                try {
                    d = Double.valueOf(amt);
                    amt = d.toString();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Toast.makeText(MPSActivity.this, "Please enter a valid amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                Calendar c = Calendar.getInstance();
                System.out.println("Current time => " + c.getTime());

                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                String formattedDate = df.format(c.getTime());

                Intent intent = new Intent(MPSActivity.this, PayActivity.class);

                intent.putExtra("merchantId", "YOUR_MERCHANT_ID");
                intent.putExtra("txnscamt", "0");
                intent.putExtra("loginid", "YOUR_LOGIN_ID");
                intent.putExtra("password", "YOUR_PASSWORD");
                intent.putExtra("prodid", "YOUR_PRODUCT_ID");
                intent.putExtra("txncurr", "INR");
                intent.putExtra("clientcode", encodeBase64("001")); // 001
                intent.putExtra("custacc", "YOUR_CUSTOMER_ACCOUNT");
                intent.putExtra("amt", amt);
                intent.putExtra("txnid", System.currentTimeMillis() + "");
                intent.putExtra("date", formattedDate);
                intent.putExtra("discriminator", "NB");
                intent.putExtra("signature_request", "YOUR_REQUEST_HASH_KEY");
                intent.putExtra("signature_response", "YOUR_RESPONSE_HASH_KEY");

                intent.putExtra("customerName", CustomerName);
                intent.putExtra("customerEmailID", email);
                intent.putExtra("customerMobileNo", mobile);
                intent.putExtra("billingAddress", address + city + state + pin);
                intent.putExtra("optionalUdf9", "OPTIONAL DATA 1");
                intent.putExtra("isLive", true);
                startActivityForResult(intent, 1);
            }
        });
        // The credit card button is bound to the view id btn_payMerchantDC, while debit card uses
        // btn_payMerchantDC1.
        mCreditCard = findViewById(R.id.btn_payMerchantDC);
        mCreditCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaymentType = "CreditCard";
                amt = et_nb_amt.getText().toString();
                Double d = null;
                try {
                    d = Double.valueOf(amt);
                    amt = d.toString();
                } catch (NumberFormatException e) {
                    Toast.makeText(MPSActivity.this, "Please enter a valid amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                Calendar c = Calendar.getInstance();
                System.out.println("Current time => " + c.getTime());

                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                String formattedDate = df.format(c.getTime());

                Intent intent = new Intent(MPSActivity.this, PayActivity.class);

                intent.putExtra("merchantId", "YOUR_MERCHANT_ID");
                intent.putExtra("txnscamt", "0");
                intent.putExtra("loginid", "YOUR_LOGIN_ID");
                intent.putExtra("password", "YOUR_PASSWORD");
                intent.putExtra("prodid", "YOUR_PRODUCT_ID");
                intent.putExtra("txncurr", "INR");
                intent.putExtra("clientcode", encodeBase64("007")); // 007
                intent.putExtra("custacc", "YOUR_CUSTOMER_ACCOUNT");
                intent.putExtra("channelid", "INT");
                intent.putExtra("amt", amt);
                intent.putExtra("txnid", System.currentTimeMillis() + "");
                intent.putExtra("date", formattedDate);
                intent.putExtra("discriminator", "CCDC");
                intent.putExtra("cardAssociate", "VISA");
                intent.putExtra("cardtype", "CC");
                intent.putExtra("surcharge", "YES");
                intent.putExtra("signature_request", "YOUR_REQUEST_HASH_KEY");
                intent.putExtra("signature_response", "YOUR_RESPONSE_HASH_KEY");
                intent.putExtra("ru", "https://payment.atomtech.in/mobilesdk/param");
                intent.putExtra("customerName", CustomerName);
                intent.putExtra("customerEmailID", email);
                intent.putExtra("customerMobileNo", mobile);
                intent.putExtra("billingAddress", address + city + state + pin);
                intent.putExtra("optionalUdf9", "OPTIONAL DATA 2");
                intent.putExtra("isLive", true);
                startActivityForResult(intent, 1);
            }
        });
    }


    /**
     * Required by the View.OnClickListener interface; the buttons' own listeners do the work.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Returns the Base64 text of the input's bytes in the platform default charset, or null if
     * encoding throws.
     */
    public String encodeBase64(String signInput) {
        String signOutput = null;
        System.out.println("[encodeBase64] Base64 encode : " + signInput);
        try {
            // NO_WRAP keeps the output on a single line with no trailing newline, e.g. "abc"
            // becomes "YWJj".
            signOutput = Base64.encodeToString(signInput.getBytes(), Base64.NO_WRAP);
        } catch (Exception e) {
            System.out.println("Unable to decode : " + e);
        }

        return signOutput;
    }

    /**
     * Handles the payment screen's result; only request code 1 with non-null result data is
     * processed.
     */
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        System.out.println("RESULTCODE--->" + resultCode);
        System.out.println("REQUESTCODE--->" + requestCode);
        System.out.println("RESULT_OK--->" + RESULT_OK);

        if (requestCode == 1) {
            System.out.println("---------INSIDE-------");
            if (intent != null) {
                String message = intent.getStringExtra("status");
                System.out.println("Message Pay UPI " + message);
                // Any status other than these two failure texts, compared case-insensitively, is
                // taken as a successful payment.
                if (!message.equalsIgnoreCase("Transaction Failed!") && !message.equalsIgnoreCase("Transaction Cancelled!")) {

                    // The key array is read but not stored; values are taken from the value array
                    // purely by position.
                    intent.getStringArrayExtra("responseKeyArray");
                    String[] responseValeArray = intent.getStringArrayExtra("responseValueArray");

                    // Element 15 of the response values is saved as order_id and element 5 is
                    // passed as the final argument; the amount sent is the original cost, not any
                    // edited amount.
                    updateOrderApi(courseID, coupan, mCost, responseValeArray[15], mName,
                            email, mobile, address, city, pin, obj.getUserdata().getId(), responseValeArray[5]);
                }
            }
        }
    }

    /**
     * Posts the order to the server through Retrofit and reacts to the asynchronous reply on the
     * callback.
     */
    private void updateOrderApi(String courseId, String coupon_code, String cost, String order_id,
                                String courseName, String emailId, String phone, String address, String city,
                                String pincode, String id, String responseValeArray) {

        mApiInterface = ApiClient.getClient(ApiInterface.class);

        // The progress dialog is shown before the call and cancelled on every response and failure
        // path.
        final ProgressDialog pd = new ProgressDialog(MPSActivity.this);
        pd.setMessage("please wait ...");
        pd.show();
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("coupon_code", coupon_code);
        mMap.put("amount", cost);
        mMap.put("course_id", courseId);
        mMap.put("user_id", id);
        // This transaction id is a new timestamp taken at save time, separate from the txnid sent
        // to the payment screen.
        mMap.put("transection_id", System.currentTimeMillis() + "");
        // The name comes from the stored login, not the CustomerName extra sent to the payment
        // screen.
        mMap.put("name", obj.getUserdata().getName());
        mMap.put("email", emailId);
        mMap.put("mobile", phone);
        mMap.put("address", address);
        mMap.put("course_name", courseName);
        mMap.put("city", city);
        mMap.put("pincode", pincode);
        mMap.put("order_id", order_id);
        // State is read from the activity field, since it is not among this method's parameters.
        mMap.put("state", state);
        // The coupon code is sent under both coupon_code and coupon_discount.
        mMap.put("coupon_discount", coupon_code);
        mMap.put("payment_mode", mPaymentType);
        mMap.put("payment_info", "atom");

        Call<PaymentResponseModal> saveOrderCall = mApiInterface.saveOrder(mMap);

        // enqueue runs the call off the main thread; the callbacks below run on the main thread,
        // so they can show toasts and start activities.
        saveOrderCall.enqueue(new Callback<PaymentResponseModal>() {
            @Override
            public void onResponse(Call<PaymentResponseModal> call, Response<PaymentResponseModal> response) {

                if (response.body() != null) {
                    // Only status 1 counts as saved; then the server message is shown, the
                    // subscription list opens and this screen finishes.
                    if (response.body().getStatus() == 1) {
                        pd.cancel();
                        Toast.makeText(MPSActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(MPSActivity.this, MySubscriptionListActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        pd.cancel();
                        Toast.makeText(MPSActivity.this, "Server not responding !", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A null body, which covers non-2xx responses, shows a message and leaves the
                    // user on this screen.
                    Toast.makeText(MPSActivity.this, "No data for you!", Toast.LENGTH_SHORT).show();
                    pd.cancel();
                }
            }

            @Override
            public void onFailure(Call<PaymentResponseModal> call, Throwable t) {

                // Network or conversion errors end here with the same message as a non-1 status.
                pd.cancel();
                Toast.makeText(MPSActivity.this, "Server not responding !", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Builds a products XML document from one comma-separated product line and returns it without
     * the XML declaration.
     */
    private String createXmlForProducts() throws Exception {
        DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = dbfac.newDocumentBuilder();
        Document doc = docBuilder.newDocument();

        List<String> productlist = new ArrayList<String>();
        // Fields in order are id, name, amount, param1 and param2; e.g. name "Java" and cost "500"
        // give "1,Java,500,1,2".
        String productString = "1" + "," + mName + "," + mCost + "," + "1" + "," + "2";
        productlist.add(productString);

        final Element rootElement = doc.createElement("products");
        doc.appendChild(rootElement);

        //params are separated by comma
        int sumAmount = 0;
        for (String product : productlist) {

            // A comma inside the name would shift every later field, since the line is split on
            // every comma.
            String[] attributes = product.split(",");

            Element productnode = doc.createElement("product");
            rootElement.appendChild(productnode);

            // product id element
            Element id = doc.createElement("id");
            id.appendChild(doc.createTextNode(attributes[0]));
            productnode.appendChild(id);

            Element name = doc.createElement("name");
            name.appendChild(doc.createTextNode(attributes[1]));
            productnode.appendChild(name);

            Element amount = doc.createElement("amount");
            amount.appendChild(doc.createTextNode(attributes[2]));
            productnode.appendChild(amount);
            // The amount must be an integer string here, so a cost such as "500.50" throws and the
            // caller catches it, leaving mprod null.
            sumAmount = sumAmount + Integer.parseInt(attributes[2]);
            // Overwrites amt with the running total, e.g. "500" for the sample line; a button tap
            // later replaces it again.
            amt = Integer.toString(sumAmount);

            // Only elements present in the line are added; the sample line has five fields, so
            // param1 and param2 are written and param3 to param5 are skipped.
            if (attributes.length > 3) {
                Element param1 = doc.createElement("param1");
                param1.appendChild(doc.createTextNode(attributes[3]));
                productnode.appendChild(param1);
            }

            if (attributes.length > 4) {
                Element param2 = doc.createElement("param2");
                param2.appendChild(doc.createTextNode(attributes[4]));
                productnode.appendChild(param2);
            }

            if (attributes.length > 5) {
                Element param3 = doc.createElement("param3");
                param3.appendChild(doc.createTextNode(attributes[5]));
                productnode.appendChild(param3);
            }

            if (attributes.length > 6) {
                Element param4 = doc.createElement("param4");
                param4.appendChild(doc.createTextNode(attributes[6]));
                productnode.appendChild(param4);
            }

            if (attributes.length > 7) {
                Element param5 = doc.createElement("param5");
                param5.appendChild(doc.createTextNode(attributes[7]));
                productnode.appendChild(param5);
            }
        }


        try {

            // A default Transformer copies the DOM to text, placing an XML declaration in front of
            // the products element.
            DOMSource domSource = new DOMSource(doc);
            StringWriter writer = new StringWriter();

            StreamResult result = new StreamResult(writer);

            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer transformer = tf.newTransformer();
            transformer.transform(domSource, result);
            // Splitting on "?" gives "<", the declaration body, then the rest starting with ">";
            // taking part 2 and dropping its first character leaves the text from "<products>" on.
            writer.flush();

            // drop the XML declaration in front of the products element
            return writer.toString().split("\\?")[2].substring(1,writer.toString().split("\\?")[2].length());
        } catch (TransformerException ex) {
            ex.printStackTrace();
        }
        // Reached only when the transform fails.
        return null;

    }

    /**
     * The toolbar's up arrow (android.R.id.home) closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Installs the layout's toolbar as the action bar with an up arrow and the title Payment.
     */
    private void setToolBar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Payment");
    }
}
