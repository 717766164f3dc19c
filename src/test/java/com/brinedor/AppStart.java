/*
 * Starts the news server and launches the app's launcher activity under Robolectric. It then keeps
 * building whichever activity the current screen starts. For each screen it prints the visible
 * texts, plus the texts and button labels of an alert dialog when one is showing. The walk ends
 * when a screen starts nothing within about three seconds, and then the server is stopped.
 */
package com.brinedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.brinedor.stubs.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): the host's part only. It starts the stand-in news server at url_main,
 * launches the manifest's launcher activity under Robolectric, follows each screen the app opens
 * as a phone would, and prints which screen shows and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NewsServer server = NewsServer.start(app.getString(R.string.url_main));
        // The launcher intent comes from the manifest, so the walk begins at whatever activity the
        // manifest names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        show(screen);
        while (true) {
            // Each screen gets a fresh three-second window. Within it, idleFor runs the looper in
            // 100 ms steps so the screen's requests and timers can finish and start the next
            // screen.
            long end = System.currentTimeMillis() + 3000;
            Intent next = null;
            while (next == null && System.currentTimeMillis() < end) {
                AppTestSupport.idleFor(100);
                next = shadowOf(screen).getNextStartedActivity();
            }
            // A screen that starts nothing within its window is the last one shown.
            if (next == null) {
                break;
            }
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            show(screen);
        }
        server.stop();
    }

    private static void show(Activity screen) {
        System.out.println("Showing: " + screen.getClass().getSimpleName());
        System.out.println("  texts: " + AppTestSupport.texts(screen.getWindow().getDecorView()));
        // The latest dialog is printed only while it is an AlertDialog that is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("  dialog: " + AppTestSupport.texts(dialog.getWindow().getDecorView()));
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                Button button = ((AlertDialog) dialog).getButton(which);
                System.out.println("  button: " + button.getText());
            }
        }
    }
}
