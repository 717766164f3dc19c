package com.brinedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 1 to 3: the start, the home screen online and offline.
 */
public class StartAndHomeTest extends AppTestSupport {

    @Test
    public void launcherOpensHomeWhichAsksAboutTheInternet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(com.brinedor.Starter.LoaderScreen.class.getName(), launch.getComponent().getClassName());
        final Activity loader = Robolectric.buildActivity(com.brinedor.Starter.LoaderScreen.class, launch).setup().get();

        idleUntil(() -> shadowOf(loader).peekNextStartedActivity() != null);
        MainActivity main = follow(loader);
        assertTrue(loader.isFinishing());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("تصفح مع انترنت", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("تصفح بدون انترنت", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }
}
