/*
 * Drives the purchase flow against the per-test server from AppTest. It covers building the cart
 * from a course, a package or the saved cart, applying and rejecting coupons, removing rows,
 * opening each policy page, filling the billing form and paying. The helpers chain screens by
 * taking the intent each activity started and building the next activity from it with Robolectric,
 * so one test passes through the cart, details, payment and subscription screens in user order.
 * Server answers arrive off the main thread, so each check that depends on one first calls
 * waitFor. The pay helper feeds the gateway's result back to the payment screen.
 */
package com.zallalio.made.easy;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.mpsdklibrary.PayActivity;
import com.zallalio.made.easy.activity.CartActivity;
import com.zallalio.made.easy.activity.InvoiceActivity;
import com.zallalio.made.easy.activity.MPSActivity;
import com.zallalio.made.easy.activity.MySubscriptionListActivity;
import com.zallalio.made.easy.activity.PagesActivity;
import com.zallalio.made.easy.activity.UserDetailForpaymentActivity;
import com.zallalio.made.easy.modal.PagesContent;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The cart, coupons, policy pages, checkout form, payment and the subscriptions it leads to. */
public class CartPaymentTest extends AppTest {

    /**
     * Course 1 alone gives one row. Adding package 3 of course 2 keeps the earlier row, so the
     * cart builds up across screens and the total is 2999 + 1299 = 4298. Opening from "cart" with
     * no ids shows the same saved rows.
     */
    @Test
    public void cartFromCourseQuestionAndMenuListsRowsAndTotal() throws Exception {
        login("9876543210", "1234");
        CartActivity a = cart("course", "1", null);
        assertEquals(asList("MDS Prosthodontics | ₹ 2999"), cartRows(a));
        assertEquals("₹ 2999", text(a, R.id.final_Amount));
        List<String> both = asList("MDS Prosthodontics | ₹ 2999", "Cephalometrics Q&A | ₹ 1299");
        a = cart("question", "2", "3");
        assertEquals(both, cartRows(a));
        assertEquals("₹ 4298", text(a, R.id.final_Amount));
        a = cart("cart", null, null);
        assertEquals(both, cartRows(a));
        assertEquals("₹ 4298", text(a, R.id.final_Amount));
    }

    /**
     * Tapping a coupon row copies its code into the field, and SAVE100 takes 100 off, so 4298
     * becomes 4198. An unknown code leaves the total unchanged, and an empty field is refused with
     * a toast.
     */
    @Test
    public void couponTapApplyAndRowRemoval() throws Exception {
        login("9876543210", "1234");
        cart("course", "1", null);
        CartActivity a = cart("question", "2", "3");
        RecyclerView coupons = a.findViewById(R.id.recycler_view);
        List<String> shown = rows(coupons, R.id.coupon_label, R.id.coupon_code);
        assertTrue(shown.toString(), shown.contains("Flat ₹100 off | SAVE100"));
        // indexOf works as a child index because rows() has laid the list out, so child r is row r
        // from the top.
        coupons.getChildAt(shown.indexOf("Flat ₹100 off | SAVE100")).performClick();
        assertEquals("SAVE100", text(a, R.id.etName));

        TextView message = a.findViewById(R.id.coupan_code_message);
        apply(a);
        assertEquals("₹ 4198", text(a, R.id.final_Amount));
        assertEquals("Coupan Code Applied Successfully", message.getText().toString());
        assertEquals(a.getResources().getColor(R.color.SeaGreen), message.getCurrentTextColor());

        ((EditText) a.findViewById(R.id.etName)).setText("NOSUCHCODE");
        apply(a);
        assertEquals("Entered Coupan is Not Valid", message.getText().toString());
        assertEquals(a.getResources().getColor(R.color.OrangeRed), message.getCurrentTextColor());
        assertEquals("₹ 4198", text(a, R.id.final_Amount));

        ((EditText) a.findViewById(R.id.etName)).setText("");
        // The empty-field toast is checked right after the click, without waiting for a server
        // answer.
        click(a, R.id.apply);
        assertEquals("Please enter valid Coupan Code", ShadowToast.getTextOfLatestToast());

        RecyclerView list = a.findViewById(R.id.web_view_coupan);
        RecyclerView.Adapter<?> before = list.getAdapter();
        // Removing the first row makes the screen set a new adapter, which is what the wait
        // detects. The discount stays applied, so 1299 - 100 = 1199.
        list.getChildAt(0).findViewById(R.id.cart_remove).performClick();
        waitFor(() -> list.getAdapter() != before);
        assertEquals(asList("Cephalometrics Q&A | ₹ 1299"), cartRows(a));
        assertEquals("₹ 1199", text(a, R.id.final_Amount));
    }

    /**
     * Each link must start PagesActivity with its slug, and the page must show exactly the title
     * and content the server returns for that slug. The expected values are fetched directly here
     * for the comparison.
     */
    @Test
    public void eachPolicyLinkShowsItsPage() throws Exception {
        login("9876543210", "1234");
        CartActivity a = cart("course", "1", null);
        int[] links = {R.id.cancellation_policy, R.id.return_policy, R.id.download_policy, R.id.terms_condition};
        String[] slugs = {"cancellation-policy", "returns-refund-policy", "download-policy", "terms-conditions"};
        for (int i = 0; i < links.length; i++) {
            click(a, links[i]);
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(PagesActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(slugs[i], intent.getStringExtra("slug"));
            PagesActivity page = Robolectric.buildActivity(PagesActivity.class, intent).setup().get();
            WebView content = page.findViewById(R.id.content);
            waitFor(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
            HashMap<String, Object> map = new HashMap<>();
            map.put("slug", slugs[i]);
            PagesContent want = ApiClient.getClient(ApiInterface.class).getPages(map).execute().body().getContent();
            assertEquals(want.getTitle(), text(page, R.id.tv_title));
            assertEquals(want.getContent(), shadowOf(content).getLastLoadDataWithBaseURL().data);
        }
        Intent missing = new Intent(a, PagesActivity.class).putExtra("slug", "no-such-page");
        // An unknown slug on the live server and an address where nothing listens must both give
        // the same toast and leave the latest dialog closed.
        for (String url : new String[]{server.url(), deadUrl()}) { // no such page; no server
            ApiClient.setBaseUrl(url);
            int toasts = ShadowToast.shownToastCount();
            Robolectric.buildActivity(PagesActivity.class, missing).setup();
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("Server not responding !", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /**
     * Each of the four methods opens the gateway with its discriminator and card type, the amount,
     * INR and the billing fields. The gateway answers unpaid by default, so no other screen
     * follows. With the amount cleared, both card methods refuse with a toast, and with nothing
     * paid the subscriptions screen shows its empty message.
     */
    @Test
    public void everyPaymentMethodOpensTheGatewayAndUnpaidSavesNothing() throws Exception {
        // Whole course 1 at 2999 less SAVE100's 100 gives 2899.
        MPSActivity m = checkout(null, "MDS Prosthodontics", 2899);
        int[] methods = {R.id.btn_payMerchantDC1, R.id.wallet, R.id.btn_payMerchantNB, R.id.btn_payMerchantDC};
        String[] kinds = {"CCDC DC", "UP null", "NB null", "CCDC CC"};
        for (int i = 0; i < methods.length; i++) {
            Intent request = pay(m, methods[i]);
            assertEquals(kinds[i], request.getStringExtra("discriminator") + " " + request.getStringExtra("cardtype"));
            // Card methods send one client code and the others another.
            assertEquals(kinds[i].startsWith("CCDC") ? "MDA3" : "MDAx", request.getStringExtra("clientcode"));
            // The cost "2899" goes out as "2899.0", so the payment screen parses it as a number
            // and sends it back as text.
            assertEquals("2899.0", request.getStringExtra("amt"));
            assertEquals("INR", request.getStringExtra("txncurr"));
            assertEquals("Asha Verma", request.getStringExtra("customerName"));
            assertEquals("asha@example.com", request.getStringExtra("customerEmailID"));
            assertEquals("9876543210", request.getStringExtra("customerMobileNo"));
            // Address, city, state and pin are joined with no separator into one billing address.
            assertEquals("12 MG RoadPuneMaharashtra411001", request.getStringExtra("billingAddress"));
            assertNotNull(request.getStringExtra("txnid"));
            // An unpaid answer must start no further screen.
            assertNull(shadowOf(m).getNextStartedActivity());
        }
        ((EditText) m.findViewById(R.id.et_nb_amt)).setText("");
        // Only the two card buttons are checked for the empty-amount toast.
        for (int method : new int[]{R.id.btn_payMerchantDC1, R.id.btn_payMerchantDC}) {
            int toasts = ShadowToast.shownToastCount();
            click(m, method);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("Please enter a valid amount", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(m).getNextStartedActivity());
        }
        MySubscriptionListActivity s = Robolectric.buildActivity(MySubscriptionListActivity.class).setup().get();
        TextView none = s.findViewById(R.id.no_subscription);
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("No subscriptions yet", none.getText().toString());
    }

    /**
     * A paid answer must save the order, show a toast, finish the payment screen and open the
     * subscription list. That list must show the package and amount, link to the invoice and
     * download a PDF receipt. The invoice must carry the gateway's txnid, and a receipt download
     * must fail with a toast once the downloads path is a plain file.
     */
    @Test
    public void paidOrderIsSavedAndListedWithInvoiceAndReceipt() throws Exception {
        // 1399 is the package price after SAVE100's 100 off.
        MPSActivity m = checkout("2", "Fixed Partial Dentures Q&A", 1399); // one package of course 1
        // answerPaid is a static switch, so the finally block resets it; otherwise later payments
        // would also be answered as paid.
        PayActivity.answerPaid(true);
        Intent request;
        try {
            request = pay(m, R.id.btn_payMerchantDC1);
        } finally {
            PayActivity.answerPaid(false);
        }
        // The order is saved through the server, so the wait is on the screen finishing rather
        // than on the tap itself.
        waitFor(m::isFinishing);
        assertEquals("Order placed successfully", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(MySubscriptionListActivity.class.getName(), next.getComponent().getClassName());

        MySubscriptionListActivity s = Robolectric.buildActivity(MySubscriptionListActivity.class, next).setup().get();
        RecyclerView list = s.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(asList("Fixed Partial Dentures Q&A | 1399"), rows(list, R.id.course_name, R.id.paid_amount3));
        View row = list.getChildAt(0);
        // Only the prefix is checked, so the validity date itself may vary.
        assertTrue(((TextView) row.findViewById(R.id.subscription_validity3)).getText().toString().startsWith("Valid till "));

        row.findViewById(R.id.view_report).performClick();
        Intent invoice = shadowOf(s).getNextStartedActivity();
        assertEquals(server.url() + "invoice/1", invoice.getStringExtra("URL"));
        InvoiceActivity inv = Robolectric.buildActivity(InvoiceActivity.class, invoice).setup().get();
        assertEquals(server.url() + "invoice/1", shadowOf((WebView) inv.findViewById(R.id.web)).getLastLoadedUrl());
        try (InputStream page = new URL(server.url() + "invoice/1").openStream()) { // the gateway's order id is kept
            assertTrue(new String(page.readAllBytes(), UTF_8).contains("ORDER" + request.getStringExtra("txnid")));
        }

        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        int toasts = ShadowToast.shownToastCount();
        row.findViewById(R.id.download_reciept).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        File[] pdfs = downloads.listFiles((dir, name) -> name.endsWith(".pdf"));
        assertEquals(1, pdfs.length);
        // Read as ISO-8859-1, so each byte maps to one char and the PDF's text can be searched
        // without decoding errors.
        String receipt = new String(Files.readAllBytes(pdfs[0].toPath()), ISO_8859_1);
        assertTrue(receipt, receipt.startsWith("%PDF-") && receipt.contains("(Course: Fixed Partial Dentures Q&A)")
                && receipt.contains("(Total: 1399)"));
        // Replacing the downloads directory with a plain file of the same name makes the next save
        // fail.
        assertTrue(pdfs[0].delete() && downloads.delete() && downloads.createNewFile()); // nowhere to save
        int before = ShadowToast.shownToastCount();
        row.findViewById(R.id.download_reciept).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > before);
        // The expected text begins with a space.
        assertEquals(" Document could not be downloaded", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        assertEquals(asList("0", "0"), paid("2"));
        assertEquals(asList("0", "1", "1"), paid("1")); // the course's other package stays locked
    }

    /** Each question's is_paid in the package, for the logged-in user. */
    private static List<String> paid(String packageId) throws Exception {
        // Sends user id "1" with the package id and collects is_paid in the order the server
        // returns the questions.
        HashMap<String, Object> map = new HashMap<>();
        map.put("package_id", packageId);
        map.put("user_id", "1");
        List<String> out = new ArrayList<>();
        ApiClient.getClient(ApiInterface.class).getQuestion(map).execute().body().getData().forEach(q -> out.add(q.getIsPaid()));
        return out;
    }

    /**
     * Course 1's cart (the whole course, or one package of it) with SAVE100 applied, Proceed, the details form
     * filled: the payment screen for the name and cost.
     */
    private MPSActivity checkout(String packageId, String name, int cost) throws Exception {
        // The coupon is applied before Proceed, so the cost passed on is already discounted. The
        // first submit, with pin blank, must start nothing and mark the pin field; the second
        // starts MPSActivity with the cost stripped of its label.
        login("9876543210", "1234");
        CartActivity a = cart(packageId == null ? "course" : "question", "1", packageId);
        ((EditText) a.findViewById(R.id.etName)).setText("SAVE100");
        apply(a);
        click(a, R.id.proceed);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(UserDetailForpaymentActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the cost with its label, e.g. "₹ 2899", and course id "1" even
        // when a single package was chosen.
        assertEquals(name + " ₹ " + cost + " SAVE100 1", details.getStringExtra("mPackageName") + " "
                + details.getStringExtra("cost") + " " + details.getStringExtra("coupanCode") + " " + details.getStringExtra("courseID"));

        UserDetailForpaymentActivity d = Robolectric.buildActivity(UserDetailForpaymentActivity.class, details).setup().get();
        assertEquals("Asha Verma asha@example.com 9876543210",
                text(d, R.id.name) + " " + text(d, R.id.email) + " " + text(d, R.id.mobile));
        ((EditText) d.findViewById(R.id.address)).setText("12 MG Road");
        ((EditText) d.findViewById(R.id.city)).setText("Pune");
        ((EditText) d.findViewById(R.id.state)).setText("Maharashtra");
        click(d, R.id.submit);
        // Pin is the only blank field left, so the check stops there.
        assertNull(shadowOf(d).getNextStartedActivity());
        assertNotNull(((EditText) d.findViewById(R.id.pin)).getError());
        ((EditText) d.findViewById(R.id.pin)).setText("411001");
        click(d, R.id.submit);
        Intent pay = shadowOf(d).getNextStartedActivity();
        assertEquals(MPSActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("" + cost, pay.getStringExtra("COST"));
        assertEquals(name, pay.getStringExtra("name"));
        assertEquals("Asha Verma", pay.getStringExtra("CustomerName"));
        assertEquals("SAVE100 1", pay.getStringExtra("coupan") + " " + pay.getStringExtra("courseID"));

        MPSActivity m = Robolectric.buildActivity(MPSActivity.class, pay).setup().get();
        // The cost lands in the payment screen's amount field, which the card methods read.
        assertEquals("" + cost, text(m, R.id.et_nb_amt));
        return m;
    }

    /** Taps a payment method, runs the gateway on its request and hands its answer back. */
    private static Intent pay(MPSActivity m, int method) {
        // The gateway activity is only created, which is enough for it to set its result, and that
        // result is then delivered to the payment screen as an activity result.
        click(m, method);
        Intent request = shadowOf(m).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), request.getComponent().getClassName());
        PayActivity gateway = Robolectric.buildActivity(PayActivity.class, request).create().get();
        shadowOf(m).receiveResult(request, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        return request;
    }

    /**
     * A null id extra is put as null and read back as null. The wait covers both lists because the
     * cart and the coupons load through separate calls.
     */
    private static CartActivity cart(String from, String courseId, String packageId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartActivity.class)
                .putExtra("from", from).putExtra("course_id", courseId).putExtra("package_id", packageId);
        CartActivity a = Robolectric.buildActivity(CartActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.web_view_coupan), coupons = a.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && coupons.getAdapter() != null);
        return a;
    }

    /**
     * Counts toasts so that an older toast with the same text cannot end the wait early.
     */
    private static void apply(CartActivity a) {
        int toasts = ShadowToast.shownToastCount();
        click(a, R.id.apply);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    private static List<String> cartRows(CartActivity a) {
        return rows(a.findViewById(R.id.web_view_coupan), R.id.cart_package_name, R.id.cart_price);
    }

    /** Each row's texts. */
    private static List<String> rows(RecyclerView list, int... ids) {
        // A RecyclerView has no child views until it is measured and laid out. Only rows that fit
        // in the 4000-pixel height are returned.
        layOut(list);
        List<String> out = new ArrayList<>();
        for (int r = 0; r < list.getChildCount(); r++) {
            List<String> cells = new ArrayList<>();
            for (int id : ids) cells.add(((TextView) list.getChildAt(r).findViewById(id)).getText().toString());
            out.add(String.join(" | ", cells));
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles the main looper so that posted work such as toasts and started activities is done
        // before the caller checks.
        shadowOf(getMainLooper()).idle();
    }
}
