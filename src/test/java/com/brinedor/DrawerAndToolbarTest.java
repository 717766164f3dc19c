/*
 * Starts every screen of the app under Robolectric, each with the extras its caller puts, and
 * checks the same drawer and toolbar on each one. Edition 106, its PDF address and its description
 * are written to shared preferences first, and the share, PDF and logo checks compare against
 * those values. For each screen, the drawer is opened and closed again by back, then every menu
 * item is fired. Each toolbar button is then clicked, and the next started intent is read after
 * each action. ITEMS and OPENS pair each menu item with the screen it must start.
 */
package com.brinedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The drawer and the toolbar, on every screen.
 */
public class DrawerAndToolbarTest extends AppTestSupport {

    /**
     * One article's JSON. It is reused as the item extra of the downloaded-article screen, as the
     * only element of the downloaded-news array, and inside CATEGORY.
     */
    static final String ARTICLE = "{\"id\":5015,\"title\":\"الحوار مع الأبناء\",\"summary\":\"كيف نستمع\","
            + "\"cover\":\"http://localhost:18765/covers/5015.png\",\"date\":\"2024-09-02\",\"content\":\"<p>نص</p>\"}";
    /**
     * A "categories" node with id 1014 whose one child, 1015, is an "articles" node holding
     * ARTICLE. It is handed to the downloaded-edition screen as its stored JSON, so that screen
     * renders without the network.
     */
    static final String CATEGORY = "{\"id\":1014,\"name\":\"ملف خاص\",\"content\":\"categories\",\"data\":["
            + "{\"id\":1015,\"name\":\"تربية\",\"content\":\"articles\",\"articleData\":[" + ARTICLE + "]}]}";

    /**
     * Parallel with OPENS: firing ITEMS[i] must start OPENS[i], so both arrays keep the same
     * length and order.
     */
    static final int[] ITEMS = {R.id.nav_search, R.id.nav_aboutus, R.id.nav_manage1, R.id.nav_archive,
        R.id.nav_share_media, R.id.nav_favorites, R.id.nav_downloaded, R.id.nav_help};
    static final Class<?>[] OPENS = {Search.class, AboutUs.class, ContactUs.class, Archive.class,
        SocialMedia.class, FavoritesActivity.class, DownloadedActivity.class, HelpActivity.class};

    /**
     * An explicit intent on the test application, so the screen's class name can later be read
     * back from getComponent() to build it.
     */
    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Every screen, started with the extras its caller puts. */
    static Intent[] screens() {
        // The ids in these extras (106, 1014, 1015, 5015) match the ids in the preferences,
        // ARTICLE and CATEGORY, so the online and the stored screens show the same data.
        return new Intent[] {
            intent(EditionActivity.class).putExtra("MainEditionID", "106").putExtra("editionNO", "العدد 106")
                    .putExtra("essayNO", "").putExtra("type", "0"),
            intent(NewsActivity.class).putExtra("NewsID", "1015").putExtra("newsNO", "تربية").putExtra("newsCountNO", ""),
            intent(ArticleActivity.class).putExtra("MainNewsID", "5015").putExtra("newsTitle", "").putExtra("newsViewsNO", ""),
            intent(Archive.class),
            intent(Search.class),
            intent(SearchActivity.class).putExtra("catID", "0").putExtra("searchtext", "الصبر"),
            intent(FavoritesActivity.class),
            intent(DownloadedActivity.class),
            intent(DownloadedEdition2Activity.class).putExtra("MainEditionID", "1014").putExtra("editionNO", "ملف خاص")
                    .putExtra("essayNO", "").putExtra("type", "save").putExtra("jsonobject", CATEGORY),
            intent(NewsDownloadedActivity.class).putExtra("NewsID", "1015").putExtra("newsNO", "تربية")
                    .putExtra("newsCountNO", "").putExtra("jsonobject", "[" + ARTICLE + "]"),
            intent(ArticleDownloadedActivity.class).putExtra("MainNewsID", "5015").putExtra("newsTitle", "")
                    .putExtra("newsViewsNO", "").putExtra("jsonobjectitem", ARTICLE),
            intent(AboutUs.class),
            intent(ContactUs.class),
            intent(HelpActivity.class),
            intent(SocialMedia.class),
            intent(MainActivity.class),
        };
    }

    /** Draws the screen once, as a phone does each frame: the drawer slides a step per frame. */
    static boolean drawn(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        // Always true, so it can lead an && inside idleUntil and force a frame on every poll
        // before the drawer state is read.
        return true;
    }

    @Test
    public void everyScreenHasTheDrawerAndTheToolbar() throws Exception {
        // The PDF address is built from the url_main resource plus "pdf/106.pdf". It is stored
        // below and expected back from the PDF button.
        String pdf = RuntimeEnvironment.getApplication().getString(R.string.url_main) + "pdf/106.pdf";
        // commit() writes synchronously, so the values are in place before the first screen is
        // built and reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.brinedor", Context.MODE_PRIVATE).edit()
                .putString("edition.id", "106").putString("edition.pdf", pdf)
                .putString("edition.description", "العدد الحالي : العدد 106").commit();

        for (Intent start : screens()) {
            // The screen class comes from the intent's component name. asSubclass throws
            // ClassCastException for a non-Activity, and setup() runs it through create, start and
            // resume.
            final Activity screen = Robolectric.buildActivity(Class.forName(start.getComponent().getClassName())
                    .asSubclass(Activity.class), start).setup().get();
            String name = screen.getClass().getSimpleName();
            // Home opens with a dialog already showing. Its positive button is clicked, and the
            // loop waits for the main title, before the drawer checks run.
            if (screen instanceof MainActivity) {
                // Home's PDF button opens the edition that its online answer brought.
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                idleUntil(() -> text(screen, R.id.main_image_title).length() > 0);
            }

            final DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
            click(screen, R.id.menu_button);
            // The drawer opens at GravityCompat.END. Without drawing frames, the slide would not
            // advance and isDrawerOpen would stay false.
            idleUntil(() -> drawn(screen) && drawer.isDrawerOpen(GravityCompat.END));
            // With the drawer open, back must close it and leave the screen running, which the
            // isFinishing check below confirms.
            screen.onBackPressed();
            idleUntil(() -> drawn(screen) && !drawer.isDrawerOpen(GravityCompat.END));
            assertFalse(name, screen.isFinishing());

            NavigationView nav = screen.findViewById(R.id.nav_view);
            for (int i = 0; i < ITEMS.length; i++) {
                // Flags 0. Each action is expected to start exactly the screen at the same index
                // in OPENS.
                nav.getMenu().performIdentifierAction(ITEMS[i], 0);
                assertEquals(name, OPENS[i].getName(), nextStarted(screen).getComponent().getClassName());
            }

            click(screen, R.id.main_toolbar_share);
            // The share button starts a chooser. The real send intent is its EXTRA_INTENT, and its
            // text ends with the edition id stored in preferences.
            Intent share = nextStarted(screen).getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(name, share.getStringExtra(Intent.EXTRA_TEXT).endsWith("edition.php?id=106"));
            click(screen, R.id.main_toolbar_pdf);
            // The PDF button opens the stored PDF address as the intent's data.
            assertEquals(name, pdf, nextStarted(screen).getDataString());
            if (!(screen instanceof MainActivity)) {
                // The logo leads home; on home it stays.
                click(screen, R.id.main_toolbar_logo);
                Intent home = nextStarted(screen);
                assertEquals(name, MainActivity.class.getName(), home.getComponent().getClassName());
                // The bit mask tests that FLAG_ACTIVITY_CLEAR_TOP is among the flags, whatever
                // others are set.
                assertTrue(name, (home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
                // The description shown is the stored "edition.description" value, unchanged.
                assertEquals(name, "العدد الحالي : العدد 106", text(screen, R.id.main_book_text_view_description));
            }
            click(screen, R.id.main_toolbar_close);
            // The close button hides the in_news_toolbar container.
            assertEquals(name, View.GONE, screen.findViewById(R.id.in_news_toolbar).getVisibility());
            // The Search screen itself is skipped here, since its search button would point at
            // itself.
            if (!(screen instanceof Search)) {
                click(screen, R.id.main_search);
                assertEquals(name, Search.class.getName(), nextStarted(screen).getComponent().getClassName());
            }
        }
    }
}
