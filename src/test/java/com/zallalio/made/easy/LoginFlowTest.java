/*
 * Drives the app's account and home screens under Robolectric: sign-up, login, field checks,
 * profile edits, MPIN reset by OTP or by SMS, and the home screen's banners, courses, packages and
 * menu. Logging in, waiting and the server come from AppTest. Each step works the same way. A
 * click records the next Intent in the activity's shadow, and the test passes that Intent to
 * open() to build the following screen, so the flow moves screen by screen without a real task
 * stack. Small helpers type into and read TextViews, click and run the main looper briefly, and
 * wait for a finish or a new toast when a click sends a request.
 */
package com.zallalio.made.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.PicassoProvider;
import com.zallalio.made.easy.activity.CartActivity;
import com.zallalio.made.easy.activity.CourseListActivity;
import com.zallalio.made.easy.activity.EditProfileActivity;
import com.zallalio.made.easy.activity.ForgotPasswordActivity;
import com.zallalio.made.easy.activity.HomeActivity;
import com.zallalio.made.easy.activity.LoginActivity;
import com.zallalio.made.easy.activity.MySubscriptionListActivity;
import com.zallalio.made.easy.activity.NewTabActivity;
import com.zallalio.made.easy.activity.NotificationActivity;
import com.zallalio.made.easy.activity.ResetOtpPinGenerateactivity;
import com.zallalio.made.easy.reciever.SmsReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

/**
 * Holds no fields of its own; each test logs in or registers the accounts it needs before opening
 * screens.
 */
public class LoginFlowTest extends AppTest {

    /**
     * setup() runs the activity through create, start, resume and visible, so its views exist and
     * its startup requests have been made when this returns; a null intent lets Robolectric supply
     * a default launch intent.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Casts to TextView, so it also serves EditText fields; an id missing from the layout gives a
     * NullPointerException here.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static CharSequence text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText();
    }

    /**
     * After the click, idles the main looper for 100 ms of fake time so that posted work due in
     * that window, such as field errors or started activities, runs before the test checks.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Used where the click sends a request. The toast count is read before clicking, so only a
     * toast shown after this click, or the activity finishing, ends the wait, not a toast left
     * from an earlier step.
     */
    private static void clickAndWait(Activity a, int id) {
        int toasts = ShadowToast.shownToastCount();
        click(a, id);
        waitFor(() -> a.isFinishing() || ShadowToast.shownToastCount() > toasts);
    }

    /**
     * Peeks instead of taking the next started Intent, so a later getNextStartedActivity still
     * sees it; null means the activity started nothing, which tests use to show that a login was
     * refused.
     */
    private static Class<?> next(Activity a) {
        Intent intent = shadowOf(a).peekNextStartedActivity();
        return intent == null ? null : shadowOf(intent).getIntentClass();
    }

    /**
     * Opens a fresh login screen, fills both fields and submits, returning the screen so the
     * caller can check the toast, whether it finished and what it started.
     */
    private static LoginActivity loginScreen(String mobile, String mpin) {
        LoginActivity a = open(LoginActivity.class, null);
        type(a, R.id.mobile, mobile);
        type(a, R.id.mpin, mpin);
        clickAndWait(a, R.id.login);
        return a;
    }

    @Test
    public void signUpFromLoginThenLogIn() throws Exception {
        login("9876543210", "1234"); // an earlier user's login is stored
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.register);
        // getNextStartedActivity takes the Intent the register button started; opened with it, the
        // profile screen shows the sign-up title and empty fields even though a user is logged in.
        EditProfileActivity signUp = open(EditProfileActivity.class, shadowOf(login).getNextStartedActivity());
        assertEquals("Sign up", signUp.getSupportActionBar().getTitle());
        assertEquals("", text(signUp, R.id.name).toString());
        assertEquals("", text(signUp, R.id.mobile).toString());
        // ids and values are parallel arrays of nine entries each; the loop puts values[i] into
        // field ids[i].
        int[] ids = {R.id.name, R.id.gender, R.id.dob, R.id.mds_speciality, R.id.current_year, R.id.final_exam_year, R.id.mobile, R.id.email, R.id.mpin};
        String[] values = {"Ravi Kumar", "Male", "01/02/1996", "Orthodontics", "1st Year", "2029", "9123456780", "ravi@example.com", "4321"};
        for (int i = 0; i < ids.length; i++) type(signUp, ids[i], values[i]);
        clickAndWait(signUp, R.id.update);
        assertTrue(signUp.isFinishing());
        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());

        // Logging in with the account just registered must start HomeActivity and close the login
        // screen.
        LoginActivity again = loginScreen("9123456780", "4321");
        assertEquals(HomeActivity.class, next(again));
        assertTrue(again.isFinishing());
        // The login object saved under MDSPref now holds the new user's name, so the session
        // belongs to the registered account.
        assertTrue(again.getSharedPreferences("MDSPref", 0).getString("loginObject", "").contains("Ravi Kumar"));
        // Logging the earlier account in again still returns its own name, so registering did not
        // overwrite that user.
        assertEquals("Asha Verma", login("9876543210", "1234").getUserdata().getName());
    }

    @Test
    public void emptyFieldSendsNothingAndWrongMpinStays() {
        LoginActivity login = open(LoginActivity.class, null);
        // With both fields empty only the mobile field gets an error; once the mobile is typed,
        // the next click reports the MPIN instead.
        click(login, R.id.login);
        assertNotNull(((TextView) login.findViewById(R.id.mobile)).getError());
        type(login, R.id.mobile, "9876543210");
        click(login, R.id.login);
        assertNotNull(((TextView) login.findViewById(R.id.mpin)).getError());

        click(login, R.id.register);
        EditProfileActivity signUp = open(EditProfileActivity.class, shadowOf(login).getNextStartedActivity());
        // Submitting the empty sign-up form stops at the name error: the screen stays open and no
        // dialog is ever created.
        click(signUp, R.id.update);
        assertNotNull(((TextView) signUp.findViewById(R.id.name)).getError());
        assertFalse(signUp.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        // A wrong MPIN for an existing number keeps the user on the login screen with the error
        // toast, and nothing is started.
        LoginActivity wrong = loginScreen("9876543210", "9999");
        assertEquals("Invalid mobile number or MPIN", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());
        assertNull(next(wrong));
    }

    @Test
    public void changedNameShowsAfterReopeningProfile() throws Exception {
        login("9876543210", "1234");
        EditProfileActivity profile = open(EditProfileActivity.class, null);
        assertEquals("Asha Verma", text(profile, R.id.name).toString());
        type(profile, R.id.name, "Asha Rao");
        clickAndWait(profile, R.id.update);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha Rao", text(open(EditProfileActivity.class, null), R.id.name).toString());
        assertEquals("Asha Rao", login("9876543210", "1234").getUserdata().getName());
    }

    private static Intent sms(String body) {
        // Builds a received-SMS PDU by hand: a fixed header, one byte with the character count,
        // then the text packed at seven bits per character.
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] head = {0x00, 0x04, 0x04, (byte) 0x81, 0x21, 0x43, 0x00, 0x00, 0x52, 0x21, 0x71, 0x21, 0x00, 0x00, 0x00};
        pdu.write(head, 0, head.length);
        pdu.write(body.length());
        // acc holds the bits not yet written and bits counts them; each character is placed above
        // them and every whole byte goes out low byte first. For "AB": 'A' (0x41) leaves acc 0x41
        // with 7 bits; 'B' (0x42) shifted by 7 makes acc 0x2141 with 14 bits, so 0x41 is written,
        // leaving 0x21 with 6 bits.
        int bits = 0, acc = 0;
        for (char c : body.toCharArray()) {
            acc |= c << bits;
            for (bits += 7; bits >= 8; bits -= 8, acc >>>= 8) pdu.write(acc & 0xff);
        }
        // The remaining 1 to 7 bits go out as a final byte; for "AB" that byte is 0x21.
        if (bits > 0) pdu.write(acc);
        // The pdus and format extras are the ones the platform's received-SMS intent carries, so
        // the receiver reads this message as it would a real one.
        return new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp");
    }

    @Test
    public void forgotMpinByOtpOrSmsThenResetAndLogIn() throws Exception {
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, null);
        // Submitting an OTP before any has been requested is refused with a toast.
        type(forgot, R.id.etOTP, "123456");
        click(forgot, R.id.submit_button); // no OTP sent yet
        assertEquals("Error in OTP", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.etMail, "asha@example.com");
        int[] pins = {R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4, R.id.pin5, R.id.pin6, R.id.pin7, R.id.pin8, R.id.pin9, R.id.pin10};
        // Types the number one digit per box: substring(i, i + 1) gives "9" for the first box
        // through "0" for the tenth. The OTP request follows from filling the boxes, as the wait
        // below shows.
        for (int i = 0; i < pins.length; i++) type(forgot, pins[i], "9876543210".substring(i, i + 1));
        // Waits until a dialog has been shown and none is still showing, that is until the
        // request's dialog has opened and closed again; the OTP field is then visible.
        waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty()
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(1, ShadowDialog.getShownDialogs().size()); // one OTP request
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.textInputLayout4).getVisibility());
        // The code sent for this number is read back through server, so the test can type both a
        // right and a wrong one.
        String otp = server.sentOtp("9876543210");

        // Chooses a code that must differ from the sent one: if the OTP is "100000" it types
        // "100001", otherwise "100000".
        type(forgot, R.id.etOTP, otp.equals("100000") ? "100001" : "100000");
        click(forgot, R.id.submit_button);
        // A wrong OTP still leads to the reset screen; it is rejected only when the new MPIN is
        // submitted there, and that screen stays open.
        ResetOtpPinGenerateactivity wrong = open(ResetOtpPinGenerateactivity.class, shadowOf(forgot).getNextStartedActivity());
        type(wrong, R.id.new_mpin, "5678");
        type(wrong, R.id.confirm_mpin, "5678");
        clickAndWait(wrong, R.id.reset);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());

        // The receiver is called directly with the built message; the forgot screen then starts
        // the reset screen with the code from the message text in its otp extra.
        new SmsReceiver().onReceive(RuntimeEnvironment.getApplication(), sms("Code " + otp + " resets your MPIN"));
        Intent bySms = shadowOf(forgot).getNextStartedActivity();
        assertEquals(ResetOtpPinGenerateactivity.class, shadowOf(bySms).getIntentClass());
        assertEquals(otp, bySms.getStringExtra("otp"));
        type(forgot, R.id.etOTP, otp);
        // Submitting the right OTP by hand sends the phone, with +91 added in front of the ten
        // typed digits, and the email to the reset screen.
        click(forgot, R.id.submit_button);
        Intent resetIntent = shadowOf(forgot).getNextStartedActivity();
        assertEquals("+919876543210", resetIntent.getStringExtra("phone"));
        assertEquals("asha@example.com", resetIntent.getStringExtra("email"));

        ResetOtpPinGenerateactivity reset = open(ResetOtpPinGenerateactivity.class, resetIntent);
        // The next two failures set field errors without any request, which the unchanged toast
        // count checks: an empty new MPIN, then a confirmation differing by one digit.
        int toasts = ShadowToast.shownToastCount();
        click(reset, R.id.reset);
        assertNotNull(((TextView) reset.findViewById(R.id.new_mpin)).getError());
        type(reset, R.id.new_mpin, "5678");
        type(reset, R.id.confirm_mpin, "5679");
        click(reset, R.id.reset);
        assertNotNull(((TextView) reset.findViewById(R.id.confirm_mpin)).getError());
        assertEquals(toasts, ShadowToast.shownToastCount());
        type(reset, R.id.confirm_mpin, "5678");
        clickAndWait(reset, R.id.reset);
        assertEquals("MPIN reset successfully", ShadowToast.getTextOfLatestToast());
        // After success the reset screen starts LoginActivity with FLAG_ACTIVITY_CLEAR_TASK, so
        // the screens of the reset flow are removed from the task.
        Intent toLogin = shadowOf(reset).getNextStartedActivity();
        assertEquals(LoginActivity.class, shadowOf(toLogin).getIntentClass());
        assertTrue((toLogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The old MPIN 1234 is now refused, and the new 5678 opens the home screen.
        assertNull(next(loginScreen("9876543210", "1234")));
        assertEquals("Invalid mobile number or MPIN", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class, next(loginScreen("9876543210", "5678")));
    }

    /**
     * Reads the view once and waits until ready holds for it, then idles 100 ms more so that
     * posted layout and row binding have run; the cast to T is unchecked, so a wrong type fails
     * only where the caller uses the view.
     */
    private static <T extends View> T loaded(Activity a, int id, java.util.function.Predicate<T> ready) {
        T view = a.findViewById(id);
        waitFor(() -> ready.test(view));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return view;
    }

    private HomeActivity home() throws Exception {
        login("9876543210", "1234");
        // Registers Picasso's content provider, from which Picasso takes its context, before the
        // home screen loads its images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        return open(HomeActivity.class, null);
    }

    @Test
    public void homeShowsBannersAndCoursesDownToPackagesAndEnroll() throws Exception {
        HomeActivity home = home();
        // The slider gets its adapter and the course list gets rows only after the home requests
        // answer; two banners and two courses with these titles are expected.
        ViewPager slider = loaded(home, R.id.home_slider, v -> v.getAdapter() != null);
        assertEquals(2, slider.getAdapter().getCount());
        RecyclerView courses = loaded(home, R.id.home_courses, v -> v.getChildCount() > 0);
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals("MDS Prosthodontics", ((TextView) courses.getChildAt(0).findViewById(R.id.tv_sub_menu_title)).getText());
        assertEquals("MDS Orthodontics", ((TextView) courses.getChildAt(1).findViewById(R.id.tv_sub_menu_title)).getText());

        // Tapping the first course starts CourseListActivity, whose title and package list come
        // from that Intent.
        courses.getChildAt(0).performClick();
        CourseListActivity list = open(CourseListActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("MDS Prosthodontics", list.getSupportActionBar().getTitle());
        RecyclerView packages = loaded(list, R.id.course_packages, v -> v.getChildCount() > 0);
        assertEquals(2, packages.getAdapter().getItemCount());
        assertEquals("Complete Dentures Q&A", ((TextView) packages.getChildAt(0).findViewById(R.id.package_name)).getText());

        // The second package's row starts NewTabActivity; its extras, including the key spelled
        // PACKAAGE_ID, carry package 2, subject 2, the package name, course 1 and an enroll value
        // of 1, and the opened screen lists two questions.
        packages.getChildAt(1).performClick();
        Intent questions = shadowOf(list).getNextStartedActivity();
        assertEquals(NewTabActivity.class, shadowOf(questions).getIntentClass());
        assertEquals("2", questions.getStringExtra("PACKAAGE_ID"));
        assertEquals("2", questions.getStringExtra("Subject_id"));
        assertEquals("Fixed Partial Dentures Q&A", questions.getStringExtra("Name"));
        assertEquals("1", questions.getStringExtra("mCourseID"));
        assertEquals("1", questions.getStringExtra("enroll"));
        NewTabActivity tabs = open(NewTabActivity.class, questions);
        RecyclerView rows = loaded(tabs, R.id.recycler_view, v -> v.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getItemCount());

        // The course list's enroll button leads to the cart marked as coming from a course, with
        // course id 1.
        assertEquals(View.VISIBLE, list.findViewById(R.id.course_enroll).getVisibility());
        click(list, R.id.course_enroll);
        Intent cart = shadowOf(list).getNextStartedActivity();
        assertEquals(CartActivity.class, shadowOf(cart).getIntentClass());
        assertEquals("course", cart.getStringExtra("from"));
        assertEquals("1", cart.getStringExtra("course_id"));
    }

    @Test
    public void homeMenuOpensEachScreen() throws Exception {
        HomeActivity home = home();
        // Waits until the toolbar menu has been built with all four items before triggering them.
        Toolbar toolbar = loaded(home, R.id.toolbar, v -> v.getMenu().size() == 4);
        int[] items = {R.id.home_notifications, R.id.home_cart, R.id.home_subscriptions, R.id.home_profile};
        Class<?>[] screens = {NotificationActivity.class, CartActivity.class, MySubscriptionListActivity.class, EditProfileActivity.class};
        // Each item is triggered through the menu, which must report it handled, and must start
        // its own screen; only the cart also gets a from extra, here "cart".
        for (int i = 0; i < items.length; i++) {
            assertTrue(toolbar.getMenu().performIdentifierAction(items[i], 0));
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i], shadowOf(intent).getIntentClass());
            if (screens[i] == CartActivity.class) assertEquals("cart", intent.getStringExtra("from"));
        }
    }
}
