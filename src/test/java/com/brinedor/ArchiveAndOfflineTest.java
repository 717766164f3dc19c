/*
 * Drives the archive, the download buttons, the downloaded-editions grid and the offline reader
 * against the news server. It asserts on the lists, intents, toasts and files that result.
 * Downloads land as JSON files named by edition id under the app's external "MyFileStorage"
 * directory. saved() builds that same path, so tests check a download by the file's length and
 * content. The helpers download, cards and archiveOf2024 wait on the main looper until a file or
 * grid is ready, so assertions only run after the network answers.
 */
package com.brinedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.Spinner;

import com.brinedor.Util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The archive, downloading an edition, the downloaded editions, reading offline.
 */
public class ArchiveAndOfflineTest extends AppTestSupport {

    /**
     * Files are named by the bare edition id with no extension, so saved("105") is the file that
     * downloading edition 105 writes.
     */
    static File saved(String id) {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir("MyFileStorage"), id);
    }

    /** Saves editions the way every download button does, and waits for their files. */
    static void download(Activity activity, String... ids) throws Exception {
        // Each id waits for its own file before the next download starts, so downloads never
        // overlap.
        for (String id : ids) {
            Utils.DownloadEdition(id, activity);
            // length() is 0 for a missing file as well as an empty one, so this waits until
            // content has actually been written.
            idleUntil(() -> saved(id).length() > 0);
        }
    }

    /** A card of the grid as its adapter makes it (the small screen shows only the first row). */
    static View card(GridView grid, int position) {
        // With a null convert view, the card is built by the adapter rather than taken from the
        // grid's children, which also covers positions the grid never laid out.
        return grid.getAdapter().getView(position, null, grid);
    }

    /** The names on the grid's cards, after waiting until it has the given number of them. */
    static List<String> cards(final GridView grid, final int count) throws Exception {
        // The adapter is set only after the server answers, so the count must be awaited before
        // any card is read.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Only the first text of each card is kept, which on these cards is the edition name,
            // such as "العدد 104".
            names.add(texts(card(grid, i)).get(0));
        }
        return names;
    }

    @Test
    public void archiveListsYearsNewestFirstAndTheChosenYearsEditions() throws Exception {
        Archive archive = Robolectric.buildActivity(Archive.class).setup().get();
        final Spinner years = archive.findViewById(R.id.archive_main_year_spinner);
        // The spinner's adapter appears only once the year list has arrived from the server.
        idleUntil(() -> years.getAdapter() != null);
        // The prompt is the last row: selected and shown, but not in the drop-down list.
        assertEquals(2, years.getAdapter().getCount());
        assertEquals(Arrays.asList("2024", "2023", "اختر السنة"),
                Arrays.asList(years.getItemAtPosition(0), years.getItemAtPosition(1), years.getItemAtPosition(2)));
        assertEquals("اختر السنة", years.getSelectedItem());
        GridView grid = archive.findViewById(R.id.grid_view_archive_main);
        // While the prompt is selected, no year's editions are requested, so the grid has no
        // adapter yet.
        assertNull(grid.getAdapter());

        // Choosing the first row, 2024, loads its three editions in ascending number.
        years.setSelection(0);
        assertEquals(Arrays.asList("العدد 104", "العدد 105", "العدد 106"), cards(grid, 3));

        // Tapping card 0 opens edition 104 and also remembers 104, which check_Pref_this_Id reads
        // back.
        grid.performItemClick(card(grid, 0), 0, 0);
        Intent edition = nextStarted(archive);
        assertEquals("104", edition.getStringExtra("MainEditionID"));
        // The count text carries a trailing space, and the assertion needs it exactly.
        assertEquals("يوجد 4 مقال في هذا العدد ", edition.getStringExtra("essayNO"));
        assertEquals("104", Utils.check_Pref_this_Id(archive));

        // The text download button on card 2 does not save anything; it hands url_main +
        // "pdf/106.pdf" to a viewer.
        card(grid, 2).findViewById(R.id.archive_main_text_download).performClick();
        Intent pdf = nextStarted(archive);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals(archive.getString(R.string.url_main) + "pdf/106.pdf", pdf.getDataString());

        // The image download button on card 1, by contrast, saves edition 105's JSON to storage.
        card(grid, 1).findViewById(R.id.archive_main_download).performClick();
        idleUntil(() -> saved("105").length() > 0);
        assertEquals("العدد 105", new JSONObject(new String(Files.readAllBytes(saved("105").toPath()), StandardCharsets.UTF_8)).getString("name"));
    }

    /** The archive with 2024's editions on its grid. */
    static GridView archiveOf2024(Archive archive) throws Exception {
        final Spinner years = archive.findViewById(R.id.archive_main_year_spinner);
        idleUntil(() -> years.getAdapter() != null);
        years.setSelection(0);
        GridView grid = archive.findViewById(R.id.grid_view_archive_main);
        cards(grid, 3);
        return grid;
    }

    @Test
    public void serverErrorOnDownloadsAndEditionListsIsToldAndWritesNothing() throws Exception {
        Archive archive = Robolectric.buildActivity(Archive.class).setup().get();
        GridView grid = archiveOf2024(archive);
        // The server fails only after the grid has loaded, so the three 2024 cards are already
        // shown and every later request gets status 500.
        serverFails();

        card(grid, 1).findViewById(R.id.archive_main_download).performClick();
        // The card's download reports its error with a single toast.
        idleUntil(() -> ShadowToast.shownToastCount() == 1);
        // The toolbar's download tells of the error after its first toast.
        Utils.DownloadEdition("104", archive);
        // This one call moves the count from 1 to 3.
        idleUntil(() -> ShadowToast.shownToastCount() == 3);
        ((Spinner) archive.findViewById(R.id.archive_main_year_spinner)).setSelection(1);
        // The spinner may report the selection twice, and each request meets the error.
        idleUntil(() -> ShadowToast.shownToastCount() >= 4);
        assertEquals("Something went wrong...Please try later!", ShadowToast.getTextOfLatestToast());
        // The failed request for 2023 leaves 2024's cards on the grid.
        assertEquals(Arrays.asList("العدد 104", "العدد 105", "العدد 106"), cards(grid, 3));
        // Neither failed download creates a file.
        assertFalse(saved("105").exists());
        assertFalse(saved("104").exists());
    }

    @Test
    public void downloadsWithStorageUnmountedWriteNothing() throws Exception {
        Archive archive = Robolectric.buildActivity(Archive.class).setup().get();
        GridView grid = archiveOf2024(archive);
        File saved106 = saved("106");
        File saved105 = saved("105");
        // Edition 106 is saved while storage is still mounted, giving a file that the later
        // failures must leave untouched.
        download(archive, "106");
        // From here on the app sees external storage as unmounted, so downloads fail without
        // writing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);

        card(grid, 1).findViewById(R.id.archive_main_download).performClick();
        // With storage unmounted, the card's download leads to two toasts.
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
        // The file of the earlier download is not written over.
        Utils.DownloadEdition("104", archive);
        // The spinner may report the selection twice, and each request meets the error.
        idleUntil(() -> ShadowToast.shownToastCount() >= 4);
        assertEquals("Something went wrong...Please try later!", ShadowToast.getTextOfLatestToast());
        // saved105 is only a path, so exists() checks for the file at the moment of asking.
        assertFalse(saved105.exists());
        // 106's file still holds the earlier download.
        assertEquals("العدد 106", new JSONObject(new String(Files.readAllBytes(saved106.toPath()), StandardCharsets.UTF_8)).getString("name"));
    }

    @Test
    public void everyDownloadButtonSavesTheWholeEditionTree() throws Exception {
        // homeOnline yields the home screen already loaded from the server.
        MainActivity main = StartAndHomeTest.homeOnline();
        // The toolbar button saves the edition shown on the home screen, 106. Its success toast is
        // already present right after the click, before the file is checked.
        click(main, R.id.main_toolbar_download);
        assertEquals("تم التحميل بنجاح!", ShadowToast.getTextOfLatestToast());
        // The toast alone does not prove the save, so the test waits for the file.
        idleUntil(() -> saved("106").length() > 0);

        // Tapping an edition remembers it; the edition bar's button saves that one.
        click(main, R.id.secondary_image_2);
        EditionActivity edition = follow(main);
        // The edition bar's button saves 104, the edition remembered when its image was tapped.
        click(edition, R.id.main_book_toolbar_download_button);
        idleUntil(() -> saved("104").length() > 0);

        JSONObject tree = new JSONObject(new String(Files.readAllBytes(saved("106").toPath()), StandardCharsets.UTF_8));
        assertEquals("العدد 106", tree.getString("name"));
        // Walks the saved nesting: the second category's data holds, at index 1, a category of
        // categories, and that category's first child is an article list.
        JSONObject health = tree.getJSONArray("categories").getJSONObject(1).getJSONArray("data").getJSONObject(1);
        assertEquals("categories", health.getString("content"));
        JSONObject food = health.getJSONArray("data").getJSONObject(0);
        assertEquals("articles", food.getString("content"));
        assertEquals(5017, food.getJSONArray("articleData").getJSONObject(0).getInt("id"));
        // Article 5017's body, beginning with "<p>", shows that article contents are saved and not
        // just their titles.
        assertTrue(food.getJSONArray("articleData").getJSONObject(0).getString("content").startsWith("<p>"));
    }

    @Test
    public void downloadedEditionsAreListedOpenedAndDeleted() throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both files are written from the home screen before the downloaded grid is built, so the
        // grid finds two editions.
        download(home, "106", "103");

        DownloadedActivity downloaded = Robolectric.buildActivity(DownloadedActivity.class).setup().get();
        GridView grid = downloaded.findViewById(R.id.grid_view_downloaded_main);
        List<String> names = cards(grid, 2);
        // Compared as sets, so the test does not rely on the order of the grid's cards.
        assertEquals(new HashSet<>(Arrays.asList("العدد 106", "العدد 103")), new HashSet<>(names));

        // 106's index serves both for the click and for the position extra expected in the intent.
        int at106 = names.indexOf("العدد 106");
        grid.performItemClick(card(grid, at106), at106, 0);
        Intent open = nextStarted(downloaded);
        // The "save" type sends the edition screen to the saved file instead of the server.
        assertEquals("save", open.getStringExtra("type"));
        assertEquals(at106, open.getIntExtra("position", -1));
        assertEquals("106", open.getStringExtra("MainEditionID"));
        assertEquals("العدد 106", open.getStringExtra("editionNO"));

        // On this grid, the same button id deletes the file and drops the card, leaving only 103.
        card(grid, at106).findViewById(R.id.archive_main_download).performClick();
        assertFalse(saved("106").exists());
        assertEquals(Arrays.asList("العدد 103"), cards(grid, 1));
    }

    @Test
    public void savedEditionIsReadOfflineDownToItsNestedArticles() throws Exception {
        download(Robolectric.buildActivity(MainActivity.class).setup().get(), "106");
        // With the server stopped, every level below has to come from the saved file.
        server.stop();

        DownloadedActivity downloaded = Robolectric.buildActivity(DownloadedActivity.class).setup().get();
        GridView grid = downloaded.findViewById(R.id.grid_view_downloaded_main);
        cards(grid, 1);
        grid.performItemClick(card(grid, 0), 0, 0);
        EditionActivity edition = follow(downloaded);
        RecyclerView list = EditionFlowTest.list(edition, R.id.recycler_view_edition_main);
        // Row 1 of 3 is the family file, which has two topics.
        assertEquals("ملف خاص: الأسرة | يوجد 2 مواضيع ", rows(list, 3).get(1));

        row(list, 1).performClick();
        DownloadedEdition2Activity family = follow(edition);
        list = EditionFlowTest.list(family, R.id.recycler_view_edition_main);
        assertEquals(Arrays.asList("تربية | يوجد 2 مواضيع ", "صحة | يوجد 2 مواضيع "), rows(list, 2));

        // A category inside a category opens one more level from the same saved entry.
        row(list, 1).performClick();
        // Each nested category is opened with another DownloadedEdition2Activity built from the
        // intent the previous one started.
        DownloadedEdition2Activity health = follow(family);
        list = EditionFlowTest.list(health, R.id.recycler_view_edition_main);
        assertEquals(Arrays.asList("تغذية | يوجد 1 مواضيع ", "لياقة | يوجد 1 مواضيع "), rows(list, 2));

        // Nutrition's one article opens an article list rather than another category level.
        row(list, 0).performClick();
        NewsDownloadedActivity news = follow(health);
        list = EditionFlowTest.list(news, R.id.recycler_view_edition_main);
        assertEquals(1, rows(list, 1).size());
        row(list, 0).performClick();
        ArticleDownloadedActivity article = follow(news);
        assertTrue(text(article, R.id.in_main_article_title).length() > 0);
        // The article's HTML is given to the WebView as data with a base URL, and the test checks
        // both its body and its utf-8 encoding.
        assertTrue(shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("<p>"));
        assertEquals("utf-8", shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().encoding);
    }

    @Test
    public void savedCategoryOfCategoriesAndOneWithoutArticlesStillList() throws Exception {
        // Builds an edition by hand three levels deep, a category holding a category holding an
        // empty articleData, to cover an empty article list at the deepest level.
        String none = "{\"id\":3,\"name\":\"فرع\",\"content\":\"articles\",\"articleData\":[]}";
        String inner = "{\"id\":2,\"name\":\"قسم\",\"content\":\"categories\",\"data\":[" + none + "]}";
        // The id inside the JSON matches the file name 901.
        Files.write(saved("901").toPath(), ("{\"id\":\"901\",\"name\":\"العدد 901\",\"categories\":[{\"id\":1,"
                + "\"name\":\"ملف\",\"content\":\"categories\",\"data\":[" + inner + "]}]}").getBytes(StandardCharsets.UTF_8));
        // These extras mirror the ones the downloaded grid sends, so EditionActivity is built
        // directly without the grid.
        Intent intent = new Intent().putExtra("MainEditionID", "901").putExtra("editionNO", "العدد 901")
                .putExtra("essayNO", "").putExtra("type", "save").putExtra("position", 0);
        EditionActivity edition = Robolectric.buildActivity(EditionActivity.class, intent).setup().get();
        rows(EditionFlowTest.list(edition, R.id.recycler_view_edition_main), 1);
        row(EditionFlowTest.list(edition, R.id.recycler_view_edition_main), 0).performClick();

        DownloadedEdition2Activity file = follow(edition);
        RecyclerView list = EditionFlowTest.list(file, R.id.recycler_view_edition_main);
        assertEquals(Arrays.asList("قسم | يوجد 1 مواضيع "), rows(list, 1));
        row(list, 0).performClick();
        DownloadedEdition2Activity section = follow(file);
        list = EditionFlowTest.list(section, R.id.recycler_view_edition_main);
        // An empty articleData still gives a row, with a count of 0.
        assertEquals(Arrays.asList("فرع | يوجد 0 مواضيع "), rows(list, 1));
        row(list, 0).performClick();
        NewsDownloadedActivity news = follow(section);
        assertEquals("فرع", text(news, R.id.main_book_toolbar_2_main_title));
        // The article screen gets an adapter with zero items rather than no adapter.
        assertEquals(0, EditionFlowTest.list(news, R.id.recycler_view_edition_main).getAdapter().getItemCount());
    }

    @Test
    public void savedEditionWithoutCategoriesShowsNoList() throws Exception {
        // This saved edition has no "categories" key at all.
        File file = saved("900");
        FileOutputStream out = new FileOutputStream(file);
        out.write("{\"id\":\"900\",\"name\":\"العدد 900\"}".getBytes(StandardCharsets.UTF_8));
        out.close();
        Intent intent = new Intent().putExtra("MainEditionID", "900").putExtra("editionNO", "العدد 900")
                .putExtra("essayNO", "").putExtra("type", "save").putExtra("position", 0);
        EditionActivity edition = Robolectric.buildActivity(EditionActivity.class, intent).setup().get();
        // Nothing visible is awaited here, so the looper is simply run for 50 ms while the file is
        // read.
        idleFor(50);
        // A missing "categories" key leaves the list with no adapter, unlike an empty article
        // list, which gets an adapter with zero items.
        assertNull(EditionFlowTest.list(edition, R.id.recycler_view_edition_main).getAdapter());
    }
}
