/*
 * Drives the search form and its results. The year spinner is filled from the server. Choosing a
 * year enables and fills the edition spinner, and choosing "all years" disables it. The button
 * passes the chosen edition id as catID, or "0" when none is chosen, and empty text starts
 * nothing. The results screen lists matches, opens one, or finishes with a toast when there are
 * none. Spinner callbacks and server answers are asynchronous, so the test waits between steps.
 */
package com.brinedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Search by year, edition and word.
 */
public class SearchTest extends AppTestSupport {

    static List<Object> items(Spinner spinner) {
        List<Object> items = new ArrayList<>();
        // The prompt row lies just past getCount().
        for (int i = 0; i < spinner.getAdapter().getCount() + 1; i++) {
            // With two years plus "كل السنوات" the count is 3, and index 3 is the prompt "اختر
            // السنة".
            items.add(spinner.getItemAtPosition(i));
        }
        return items;
    }

    static Search searchForm() throws Exception {
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        final Spinner years = search.findViewById(R.id.search_main_year_edit_text);
        // The year list comes from the server, so the form is only ready once the year spinner has
        // an adapter.
        idleUntil(() -> years.getAdapter() != null);
        return search;
    }

    static SearchActivity results(Search search) {
        // Builds the results screen from the intent the form started last.
        return Robolectric.buildActivity(SearchActivity.class, nextStarted(search)).setup().get();
    }

    @Test
    public void searchInAYearsEditionListsWhatItFindsAndOpensAnArticle() throws Exception {
        Search search = searchForm();
        Spinner years = search.findViewById(R.id.search_main_year_edit_text);
        final Spinner editions = search.findViewById(R.id.search_main_eddition_edit_text);
        assertEquals(Arrays.asList("2024", "2023", "كل السنوات", "اختر السنة"), items(years));
        assertEquals("اختر السنة", years.getSelectedItem());
        // The edition spinner stays disabled until a year is chosen.
        assertFalse(editions.isEnabled());

        years.setSelection(0);
        idleUntil(editions::isEnabled);
        assertEquals(Arrays.asList("العدد 106", "العدد 105", "العدد 104", "اختر العدد"), items(editions));
        assertEquals("اختر العدد", editions.getSelectedItem());
        editions.setSelection(0);
        // The short wait lets the edition spinner's selection callback run before the search is
        // started.
        idleFor(50);

        ((EditText) search.findViewById(R.id.search_main_search_edit_text)).setText("الصبر");
        click(search, R.id.search_main_button);
        // peek leaves the intent in place for results() to take. catID is the chosen edition's id.
        assertEquals("106", shadowOf(search).peekNextStartedActivity().getStringExtra("catID"));
        SearchActivity results = results(search);
        RecyclerView list = results.findViewById(R.id.recycler_view_edition_main);
        assertTrue(rows(list, 1).get(0).startsWith("تربية | تربية المراهقين"));
        // The results title names the word searched for.
        assertEquals("نتائج البحث عن الكلمة: الصبر", text(results, R.id.main_book_toolbar_2_main_title));

        row(list, 0).performClick();
        Intent article = nextStarted(results);
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("5016", article.getStringExtra("MainNewsID"));
    }

    @Test
    public void anotherYearOrAllYearsDropsTheEditionAndEmptyTextStartsNothing() throws Exception {
        Search search = searchForm();
        Spinner years = search.findViewById(R.id.search_main_year_edit_text);
        Spinner editions = search.findViewById(R.id.search_main_eddition_edit_text);

        // With empty text the button starts nothing.
        click(search, R.id.search_main_button);
        assertNull(shadowOf(search).peekNextStartedActivity());

        years.setSelection(0);
        idleUntil(editions::isEnabled);
        // The spinner reports a selection twice, so a second answer may still be on its way.
        idleFor(500);
        editions.setSelection(0);
        idleFor(50);
        // Another year drops the edition picked under the first.
        years.setSelection(1);
        // 2023's editions begin with "العدد 103", which shows the list has been replaced.
        idleUntil(() -> "العدد 103".equals(editions.getItemAtPosition(0)));
        idleFor(500);
        ((EditText) search.findViewById(R.id.search_main_search_edit_text)).setText("الصبر");
        click(search, R.id.search_main_button);
        // The edition picked under 2024 was dropped, so catID is "0". getNext takes this intent,
        // so the later peek sees a new one.
        assertEquals("0", shadowOf(search).getNextStartedActivity().getStringExtra("catID"));

        editions.setSelection(0);
        idleFor(50);
        // Index 2 is "كل السنوات", which disables the edition spinner.
        years.setSelection(2);
        idleFor(50);
        assertFalse(editions.isEnabled());

        ((EditText) search.findViewById(R.id.search_main_search_edit_text)).setText("الصبر");
        click(search, R.id.search_main_button);
        // With all years, catID is "0" even though an edition had just been picked.
        assertEquals("0", shadowOf(search).peekNextStartedActivity().getStringExtra("catID"));
        SearchActivity results = results(search);
        assertEquals(2, rows((RecyclerView) results.findViewById(R.id.recycler_view_edition_main), 2).size());
    }

    @Test
    public void searchWithNoResultSaysSoAndCloses() throws Exception {
        Intent intent = new Intent().putExtra("catID", "0").putExtra("searchtext", "ديناصور");
        final SearchActivity results = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // With no match, the results screen shows "No Results" and finishes on its own.
        idleUntil(results::isFinishing);
        assertEquals("No Results", ShadowToast.getTextOfLatestToast());
    }
}
