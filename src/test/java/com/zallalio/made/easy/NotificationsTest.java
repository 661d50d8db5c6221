/*
 * Checks the notification screen against the server's data. open() waits for either loading
 * outcome, a filled list or the no-notification text, before any assertion. A deleted row must
 * stay gone when the list is fetched again, and a newly registered user sees the server's text
 * while the list is hidden.
 */
package com.zallalio.made.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.made.easy.activity.NotificationActivity;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;

/** The notifications screen: the user's list, delete, and the server's message when there are none. */
public class NotificationsTest extends AppTest {

    /**
     * Waits for whichever outcome comes first, an adapter on the list or the no-notification text
     * made visible, then lays the list out so that findViewHolderForAdapterPosition finds rows.
     */
    private static NotificationActivity open() {
        NotificationActivity activity = Robolectric.setupActivity(NotificationActivity.class);
        RecyclerView list = activity.findViewById(R.id.reycler);
        TextView none = activity.findViewById(R.id.no_notification);
        waitFor(() -> list.getAdapter() != null || none.getVisibility() == View.VISIBLE);
        layOut(list);
        return activity;
    }

    @Test
    public void deletedNotificationStaysGoneAfterReopening() throws Exception {
        login("9876543210", "1234");
        RecyclerView list = open().findViewById(R.id.reycler);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The title is kept before deleting, so the reopened list can be checked for a different
        // first row.
        String deleted = ((TextView) first.findViewById(R.id.title)).getText().toString();
        first.findViewById(R.id.delete).performClick();
        // The row leaves the adapter at once, before anything is fetched again.
        assertEquals(1, list.getAdapter().getItemCount());
        waitFor(() -> true);

        // A new screen fetches the list again, so a single row with another title shows the delete
        // was kept and not only removed on screen.
        list = open().findViewById(R.id.reycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotEquals(deleted, ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void userWithoutNotificationsSeesTheServersMessage() throws Exception {
        // Registers a fresh account through the API, with every profile field set to "x", so it
        // has no notifications; execute() returns only when the call is done, before the login.
        HashMap<String, Object> user = new HashMap<>();
        for (String key : new String[]{"name", "gender", "dob", "mds_speciality", "current_year", "final_exam_year", "email"}) {
            user.put(key, "x");
        }
        user.put("mobile", "9000000001");
        user.put("mpin", "4321");
        ApiClient.getClient(ApiInterface.class).register(user).execute();
        login("9000000001", "4321");
        NotificationActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.reycler).getVisibility());
        assertEquals("No notifications for you", ((TextView) activity.findViewById(R.id.no_notification)).getText().toString());
    }
}
