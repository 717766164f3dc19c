package com.brinedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, the home screen online and offline.
 */
public class StartAndHomeTest extends AppTestSupport {

    @Test
    public void launcherOpensHomeWhichAsksAboutTheInternet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(com.brinedor.Starter.LoaderScreen.class.getName(), launch.getComponent().getClassName());
        final Activity loader = Robolectric.buildActivity(com.brinedor.Starter.LoaderScreen.class, launch).setup().get();

        idleUntil(() -> shadowOf(loader).peekNextStartedActivity() != null);
        assertTrue(follow(loader) instanceof MainActivity);
        assertTrue(loader.isFinishing());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("تصفح مع انترنت", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("تصفح بدون انترنت", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    /** Starts the home screen and answers its dialog with the online choice. */
    static MainActivity homeOnline() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> text(main, R.id.main_image_title).length() > 0);
        return main;
    }

    @Test
    public void onlineHomeShowsTheNewestEditionAndTheFourBeforeIt() throws Exception {
        MainActivity main = homeOnline();

        assertEquals("العدد 106", text(main, R.id.main_image_title));
        assertEquals("العدد الحالي : العدد 106", text(main, R.id.main_book_text_view_description));
        assertEquals("العدد 105", text(main, R.id.secondary_image_1_title));
        assertEquals("العدد 104", text(main, R.id.secondary_image_2_title));
        assertEquals("العدد 103", text(main, R.id.secondary_image_3_title));
        assertEquals("العدد 102", text(main, R.id.secondary_image_4_title));
        idleUntil(() -> ((ImageView) main.findViewById(R.id.main_image)).getDrawable() != null);

        SharedPreferences prefs = main.getSharedPreferences("com.brinedor", Context.MODE_PRIVATE);
        assertEquals("106", prefs.getString("edition.id", null));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.url_main) + "pdf/106.pdf", prefs.getString("edition.pdf", null));
        assertEquals("العدد الحالي : العدد 106", prefs.getString("edition.description", null));
    }

    @Test
    public void failedLoadIsToldAndTheQuestionAskedAgain() throws Exception {
        serverFails();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A server error, then no server at all: each time the user is told and asked again.
        for (int i = 0; i < 2; i++) {
            final AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
            asked.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idleUntil(() -> ShadowDialog.getLatestDialog() != asked && ShadowDialog.getLatestDialog().isShowing());
            assertEquals("Something went wrong...Please try later!", ShadowToast.getTextOfLatestToast());
            assertEquals(i + 1, ShadowToast.shownToastCount());
            stopFailingServer();
        }
        assertEquals("", text(main, R.id.main_image_title));
    }

    @Test
    public void offlineChoiceOpensTheDownloadedEditionsAndClosesHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleFor(50);

        assertEquals(DownloadedActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
