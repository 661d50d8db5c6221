/*
 * Tests a package's question tabs in NewTabActivity, the PDF and feedback screens opened from its
 * rows, and the question adapters and fragment outside any tab screen. Most tests log in, open
 * package 1 and wait until the list shows an exact row count with the progress view hidden.
 * Marking or unmarking a row changes that count, which is how moves between tabs are checked. Rows
 * are reached through their view holders, so the list is laid out after each wait. Adapters and
 * the fragment sit in a bare FragmentActivity, with a RecyclerView given the id R.id.recycler_view
 * so the same helpers find it.
 */
package com.zallalio.made.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallalio.made.easy.activity.CartActivity;
import com.zallalio.made.easy.activity.FeedbackActivity;
import com.zallalio.made.easy.activity.NewTabActivity;
import com.zallalio.made.easy.activity.PdfActivity;
import com.zallalio.made.easy.adapter.QuestionListAdapter;
import com.zallalio.made.easy.adapter.QuestionListAdapterThree;
import com.zallalio.made.easy.adapter.QuestionListAdapterTwo;
import com.zallalio.made.easy.fragments.ToCompletedFragments;
import com.zallalio.made.easy.modal.GetQuestionModalDatum;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

/** The question tabs of a package, the PDF screen, feedback, and the question parts no screen hosts. */
public class QuestionsTest extends AppTest {

    /**
     * Builds the screen with the extras the course list sends for package 1 of course 1, without
     * waiting for its rows.
     */
    private static NewTabActivity packageOne() {
        Intent intent = new Intent().putExtra("PACKAAGE_ID", "1").putExtra("Subject_id", "1")
                .putExtra("Name", "Complete Dentures Q&A").putExtra("mCourseID", "1").putExtra("enroll", "1");
        return Robolectric.buildActivity(NewTabActivity.class, intent).setup().get();
    }

    /**
     * Package 1 shows three questions in the first tab once loaded.
     */
    private NewTabActivity openPackageOne() throws Exception {
        login("9876543210", "1234");
        NewTabActivity activity = packageOne();
        waitForRows(activity, 3);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * The wait ends only when the adapter reports exactly rows items and the progress view is gone
     * or absent from the layout, so a list still showing old data during a request does not count;
     * laying out afterwards creates the view holders row() needs.
     */
    private static void waitForRows(Activity activity, int rows) {
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() == rows
                && (activity.findViewById(R.id.progress) == null || activity.findViewById(R.id.progress).getVisibility() == View.GONE));
        layOut(list(activity));
    }

    /**
     * Needs a laid-out list: a position without a view holder gives a NullPointerException.
     */
    private static View row(Activity activity, int position, int id) {
        return list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * The questions view is a WebView, so the tap is sent as a touch-up event at (1, 1), 50 ms
     * after its down time, to reach its touch handling instead of using performClick.
     */
    private static void tap(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static void switchTab(NewTabActivity activity, int tab, int rows) {
        activity.findViewById(tab).performClick();
        waitForRows(activity, rows);
    }

    @Test
    public void marksMoveQuestionsBetweenTabsAndBack() throws Exception {
        NewTabActivity activity = openPackageOne();
        // Marking row 0 complete moves it out of the first tab: 3 rows become 2, and the completed
        // tab holds 1, whose button now reads as unmarking; unmarking it empties that tab and
        // brings the first tab back to 3.
        row(activity, 0, R.id.unmark).performClick();
        waitForRows(activity, 2);
        switchTab(activity, R.id.completed, 1);
        assertEquals("Unmark as Complete", ((TextView) row(activity, 0, R.id.unmark)).getText().toString());
        row(activity, 0, R.id.unmark).performClick();
        waitForRows(activity, 0);
        switchTab(activity, R.id.to_competed, 3);

        // The review mark moves a row the same way between the first tab and the marked-for-review
        // tab.
        row(activity, 0, R.id.mark_for_review).performClick();
        waitForRows(activity, 2);
        switchTab(activity, R.id.marked_for_review, 1);
        assertEquals("Unmark For Review", ((TextView) row(activity, 0, R.id.mark_for_review)).getText().toString());
        row(activity, 0, R.id.mark_for_review).performClick();
        waitForRows(activity, 0);
    }

    @Test
    public void tabsStillWorkWhenTheServerCannotBeReached() throws Exception {
        login("9876543210", "1234");
        // With every request failing, the progress view must still hide after the first load, and
        // again after switching to the completed tab, where it shows while that request runs.
        ApiClient.setBaseUrl(deadUrl());
        NewTabActivity activity = packageOne();
        View progress = activity.findViewById(R.id.progress);
        waitFor(() -> progress.getVisibility() == View.GONE);
        activity.findViewById(R.id.completed).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
    }

    @Test
    public void paidQuestionsAreLockedAndFreeOnesOpenTheirPdf() throws Exception {
        NewTabActivity activity = openPackageOne();
        // Row 1 is a paid question: its unmark button leaves all three rows in place, and tapping
        // its text shows a dialog instead of opening anything.
        row(activity, 1, R.id.unmark).performClick();
        waitFor(() -> true);
        assertEquals(3, list(activity).getAdapter().getItemCount());
        tap(row(activity, 1, R.id.questions));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Tapping free row 0 starts PdfActivity with the file URL under the server's address and
        // the question's name; the PDF screen shows the name and hides its progress bar when the
        // download ends.
        tap(row(activity, 0, R.id.questions));
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(server.url() + "files/question-1.pdf", pdf.getStringExtra("URI"));
        PdfActivity screen = Robolectric.buildActivity(PdfActivity.class, pdf).setup().get();
        assertEquals("Jaw relations", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        ProgressBar progress = screen.findViewById(R.id.progress);
        waitFor(() -> progress.getVisibility() == View.GONE);
        // The downloaded bytes reach the viewer, whose renderer is native and for devices only.
        waitFor(() -> ShadowLog.getLogsForTag("PDFView").stream().anyMatch(log -> log.throwable instanceof UnsatisfiedLinkError));
    }

    @Test
    public void feedbackIsStoredOnceAndEmptyFeedbackIsRefused() throws Exception {
        NewTabActivity activity = openPackageOne();
        row(activity, 0, R.id.feedback).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), form.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, form).setup().get();
        // An empty submit is refused with a toast; once text is typed, submitting closes the form.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("Please write feedback", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        ((EditText) feedback.findViewById(R.id.edit)).setText("Add a diagram");
        feedback.findViewById(R.id.submit).performClick();
        waitFor(feedback::isFinishing);

        // Reloading the first tab shows row 0's feedback button in colorPrimary, and clicking it
        // again gives only a toast.
        switchTab(activity, R.id.to_competed, 3);
        View button = row(activity, 0, R.id.feedback);
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), ((ColorDrawable) button.getBackground()).getColor());
        button.performClick();
        assertEquals("You have already given Feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enrollOpensTheCartForTheQuestionsPackage() throws Exception {
        NewTabActivity activity = openPackageOne();
        // The enroll button sends the cart a "question" origin with this package's and course's
        // ids, both 1.
        activity.findViewById(R.id.enroll_button).performClick();
        Intent cart = shadowOf(activity).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("question", cart.getStringExtra("from"));
        assertEquals("1", cart.getStringExtra("package_id"));
        assertEquals("1", cart.getStringExtra("course_id"));
    }

    @Test
    public void toCompletedFragmentListsAndMarksWhenHosted() throws Exception {
        login("9876543210", "1234");
        // The fragment is added to a bare FragmentActivity with commitNow, so its view is in place
        // before the wait; given ids "1" and "1", it loads its rows itself.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        host.setContentView(new FrameLayout(host));
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ToCompletedFragments("1", "1")).commitNow();
        waitForRows(host, 3);
        // After marking row 0, the recreated host must show the same 2 rows.
        row(host, 0, R.id.unmark).performClick();
        waitForRows(host, 2);
        waitForRows(controller.recreate().get(), 2); // as after a rotation, through the empty constructor
    }

    @Test
    public void reboundRowsShowTheirOwnMarksAndTheWholeQuestion() {
        // The '#' and '%' check that the question's HTML reaches the WebView unchanged, character
        // for character.
        String html = "<p>Case #1: 50% of dentures</p>";
        // Gson's fromJson parses leniently, so the single quotes are accepted; row 0 has every
        // mark set and row 1 has none.
        List<GetQuestionModalDatum> rows = new Gson().fromJson("[{'name': '<p>Marked</p>', 'is_paid': '0', 'is_completed': '1',"
                + " 'is_review': '1', 'is_feedback': '1'}, {'name': '" + html + "', 'is_paid': '0', 'is_completed': '0',"
                + " 'is_review': '0', 'is_feedback': '0'}]", new TypeToken<List<GetQuestionModalDatum>>() {}.getType());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The same checks run for all three adapters.
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{new QuestionListAdapter(host, rows, null),
                new QuestionListAdapterTwo(host, rows, null), new QuestionListAdapterThree(host, rows, null)}) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(host), 0);
            adapter.bindViewHolder(holder, 0);
            adapter.bindViewHolder(holder, 1); // the row is reused for the unmarked question
            // After rebinding to the unmarked question, each action button must show
            // actionBackground behind colorPrimary text instead of keeping row 0's marked look.
            for (int id : new int[]{R.id.unmark, R.id.mark_for_review, R.id.feedback}) {
                TextView button = holder.itemView.findViewById(id);
                assertEquals(host.getResources().getColor(R.color.actionBackground), ((ColorDrawable) button.getBackground()).getColor());
                assertEquals(host.getResources().getColor(R.color.colorPrimary), button.getCurrentTextColor());
            }
            WebView question = holder.itemView.findViewById(R.id.questions);
            // The WebView's last loaded data is row 1's whole HTML.
            assertEquals(html, shadowOf(question).getLastLoadDataWithBaseURL().data);
        }
    }

    @Test
    public void otherQuestionAdaptersOpenFreePdfsAndRefusePaidOnes() throws Exception {
        login("9876543210", "1234");
        // Fetches package 1's questions straight through the API for user 1 with flag "0"; three
        // rows are expected.
        HashMap<String, Object> map = new HashMap<>();
        map.put("package_id", "1");
        map.put("user_id", "1");
        map.put("flag", "0");
        List<GetQuestionModalDatum> questions = ApiClient.getClient(ApiInterface.class).getQuestion(map).execute().body().getData();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (RecyclerView.Adapter<?> adapter : new RecyclerView.Adapter<?>[]{
                new QuestionListAdapterTwo(host, questions, null), new QuestionListAdapterThree(host, questions, null)}) {
            // Each adapter gets a new list carrying the id the helpers look for; setContentView
            // replaces the previous list.
            RecyclerView list = new RecyclerView(host);
            list.setId(R.id.recycler_view);
            list.setLayoutManager(new LinearLayoutManager(host));
            list.setAdapter(adapter);
            host.setContentView(list);
            waitForRows(host, 3);
            // Clicking paid row 1 only shows a toast, while a click on row 0's whole item opens
            // the PDF screen.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals("Please buy course", ShadowToast.getTextOfLatestToast());
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent pdf = shadowOf(host).getNextStartedActivity();
            assertNotNull(pdf);
            assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        }
    }
}
