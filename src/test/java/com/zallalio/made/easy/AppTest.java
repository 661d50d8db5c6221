package com.zallalio.made.easy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zallalio.made.easy.modal.LoginData;
import com.zallalio.made.easy.remote.ApiClient;
import com.zallalio.made.easy.remote.ApiInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Base of the screen tests: each test gets its own server stand-in, seeded afresh. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        ApiClient.setBaseUrl(server.url());
    }

    @After
    public void stopServer() {
        // Runs what is left, such as ButterKnife's re-enabling of clicks, which is shared by tests.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper until the condition holds; server answers arrive on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An address on this machine where nothing listens: a server that can't be reached. */
    protected static String deadUrl() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://localhost:" + socket.getLocalPort() + "/";
        }
    }

    /** Lays a list out as a screen would, so that its rows exist. */
    protected static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Logs in through the server as the login screen does and stores the answer as it does. */
    protected static LoginData login(String mobile, String mpin) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("mpin", mpin);
        LoginData data = ApiClient.getClient(ApiInterface.class).login(map).execute().body();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("MDSPref", Context.MODE_PRIVATE).edit()
                .putString("loginObject", new Gson().toJson(data)).commit();
        return data;
    }
}
