package com.brinedor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinedor.stubs.NewsServer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * What each test needs: the stand-in news server at url_main, mounted external storage as on
 * a phone, waiting on the main looper for Retrofit's callbacks, and following started screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static NewsServer server;
    private static HttpServer failing;

    @Before
    public void startServerAndStorage() throws Exception {
        server = NewsServer.start(RuntimeEnvironment.getApplication().getString(R.string.url_main));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Puts a server that answers every request with status 500 in the stand-in's place. */
    public static void serverFails() throws Exception {
        server.stop();
        URI url = URI.create(RuntimeEnvironment.getApplication().getString(R.string.url_main));
        failing = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
    }

    @After
    public void stopFailingServer() {
        if (failing != null) {
            failing.stop(0);
            failing = null;
        }
    }

    /** Runs the main looper, with short sleeps for the network, until the condition holds (10 s at most). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Advancing the looper's clock also runs the layout passes that lists need.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** Waits for a request to settle when nothing visible is awaited. */
    public static void idleFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The intent the activity started last, which must exist. */
    public static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(activity.getClass().getSimpleName() + " started no screen", intent);
        return intent;
    }

    /** Starts the screen that the activity started, with the intent it put. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity activity) throws Exception {
        Intent intent = nextStarted(activity);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // ButterKnife's listener takes the next click only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at this position of a list that has been laid out. */
    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of every row of a list, after waiting until it shows the given number of rows. */
    public static List<String> rows(final RecyclerView list, final int count) throws Exception {
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(count - 1) != null);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            found.add(String.join(" | ", texts(row(list, i))));
        }
        return found;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every non-empty text shown under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
