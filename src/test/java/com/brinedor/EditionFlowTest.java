/*
 * Walks the edition flow against the test server: home to an edition's categories, down a level,
 * to a category's articles, to one article, and through the favourites list. It also covers a
 * server failure. Favourites are written by ArticleActivity and read back by FavoritesActivity
 * through Utils.retrieveJsonFavorite, so one test's clicks on the star change what a later screen
 * shows. The article() and category1015() helpers build screens from the extras their callers put,
 * and they wait for the asynchronous loads.
 */
package com.brinedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.brinedor.Model.getArticleModel;
import com.brinedor.Util.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * An edition's contents, a category's articles, an article, favourites.
 */
public class EditionFlowTest extends AppTestSupport {

    static RecyclerView list(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void editionOpensItsCategoriesThenTheirArticles() throws Exception {
        // Starts from the home screen that StartAndHomeTest.homeOnline returns.
        MainActivity main = StartAndHomeTest.homeOnline();
        // The floating button and the main image both carry edition 106. The button's intent is
        // only checked for its id and then dropped.
        click(main, R.id.intro_to_book_fab);
        assertEquals("106", nextStarted(main).getStringExtra("MainEditionID"));
        click(main, R.id.main_image);
        Intent intent = nextStarted(main);
        assertEquals("106", intent.getStringExtra("MainEditionID"));
        // Type "0" marks the online edition, in contrast to the "save" type the stored edition
        // uses.
        assertEquals("0", intent.getStringExtra("type"));
        EditionActivity edition = Robolectric.buildActivity(EditionActivity.class, intent).setup().get();

        // Each row reads "name | يوجد N مواضيع " with a trailing space, and the exact match
        // depends on it. rows(..., 3) asks for three rows.
        assertEquals(Arrays.asList("افتتاحية | يوجد 1 مواضيع ", "ملف خاص: الأسرة | يوجد 2 مواضيع ", "منوعات | يوجد 1 مواضيع "),
                rows(list(edition, R.id.recycler_view_edition_main), 3));
        // The title keeps its two leading spaces.
        assertEquals("  مواد العدد 106", text(edition, R.id.main_book_toolbar_2_main_title));

        // A "categories" row opens the next level, an "articles" row its articles.
        row(list(edition, R.id.recycler_view_edition_main), 1).performClick();
        // A "categories" row opens one more EditionActivity, so follow() is given the current one.
        EditionActivity level2 = follow(edition);
        assertEquals(Arrays.asList("تربية | يوجد 2 مواضيع ", "صحة | يوجد 2 مواضيع "),
                rows(list(level2, R.id.recycler_view_edition_main), 2));
        // Row 0, category 1015, is an "articles" node, so it starts NewsActivity rather than
        // another edition level.
        row(list(level2, R.id.recycler_view_edition_main), 0).performClick();
        Intent news = nextStarted(level2);
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("1015", news.getStringExtra("NewsID"));
        assertEquals("تربية", news.getStringExtra("newsNO"));
    }

    @Test
    public void serverErrorLeavesEditionAndCategoryEmptyAndSaysSo() throws Exception {
        serverFails();
        Intent intent = new Intent().putExtra("MainEditionID", "106").putExtra("editionNO", "العدد 106")
                .putExtra("essayNO", "").putExtra("type", "0");
        EditionActivity edition = Robolectric.buildActivity(EditionActivity.class, intent).setup().get();
        // The toast count runs over the whole test: 1 means the edition reported its failure, and
        // 2 below means the category did too.
        idleUntil(() -> ShadowToast.shownToastCount() == 1);
        NewsActivity news = category1015();
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Something went wrong...Please try later!", ShadowToast.getTextOfLatestToast());
        // On failure no adapter is set at all, so both lists are null rather than empty.
        assertNull(list(edition, R.id.recycler_view_edition_main).getAdapter());
        assertNull(list(news, R.id.recycler_view_edition_main).getAdapter());
    }

    /**
     * Also used by the failure test. The newsCountNO extra is display text only.
     */
    static NewsActivity category1015() {
        Intent intent = new Intent().putExtra("NewsID", "1015").putExtra("newsNO", "تربية")
                .putExtra("newsCountNO", "يوجد 2 مقال في هذا القسم ");
        return Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
    }

    @Test
    public void categoryListsItsArticlesAndOpensOne() throws Exception {
        NewsActivity news = category1015();
        RecyclerView articles = list(news, R.id.recycler_view_edition_main);
        assertEquals(2, rows(articles, 2).size());
        // The second row starts with the title, then " | " and the summary.
        assertTrue(rows(articles, 2).get(1).startsWith("تربية المراهقين | مرحلة تحتاج إلى فهم"));

        row(articles, 0).performClick();
        Intent article = nextStarted(news);
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("5015", article.getStringExtra("MainNewsID"));
        assertEquals("تربية", article.getStringExtra("newsTitle"));
    }

    static ArticleActivity article(String id) throws Exception {
        Intent intent = new Intent().putExtra("MainNewsID", id).putExtra("newsTitle", "تربية")
                .putExtra("newsViewsNO", "يوجد 2 مقال في هذا العدد ");
        final ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        // A non-empty title is the sign that the article's answer has arrived and been bound.
        idleUntil(() -> text(article, R.id.in_main_article_title).length() > 0);
        return article;
    }

    @Test
    public void articleShowsTitleDateCoverAndTextAndSharesItsLink() throws Exception {
        final ArticleActivity article = article("5016");

        assertEquals("تربية المراهقين", text(article, R.id.in_main_article_title));
        assertEquals("2024-09-03", text(article, R.id.in_main_article_date));
        // The WebView shadow keeps the last loadDataWithBaseURL call. The page must begin with the
        // stylesheet link put in front of the article's HTML.
        String html = shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.startsWith("<link rel=\"stylesheet\" type=\"text/css\" href=\"css/style.css\" />"));
        assertTrue(html.contains("الصبر"));
        assertEquals("utf-8", shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().encoding);
        // The cover loads separately, so the test waits for the drawable and does not assert on it
        // straight away.
        idleUntil(() -> ((ImageView) article.findViewById(R.id.in_main_article_image_view)).getDrawable() != null);

        click(article, R.id.in_main_article_share);
        // Shared through a chooser, like the toolbar share. The link is the site's article.php
        // with the article id.
        Intent share = nextStarted(article).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://magazine.example/article.php?id=5016", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void starAddsTheArticleToFavouritesAndAgainRemovesIt() throws Exception {
        // The list opens before any favourite exists, so it shows the "no favourites" toast. Its
        // controller is kept to replay the lifecycle later.
        ActivityController<FavoritesActivity> none = Robolectric.buildActivity(FavoritesActivity.class).setup();
        assertEquals("لا يوجد مفضلات!", ShadowToast.getTextOfLatestToast());

        ArticleActivity article = article("5015");
        ToggleButton star = article.findViewById(R.id.in_main_article_fav);
        assertFalse(star.isChecked());
        // Stars 5015 and then 5016, so two favourites are stored, in that order.
        click(article, R.id.in_main_article_fav);
        click(article("5016"), R.id.in_main_article_fav);
        // A list that was empty shows the favourites added since, once the screen is back.
        none.pause().stop().restart().start().resume();
        // Replaying pause to resume re-reads the storage, and the once-empty list now has both
        // rows.
        assertEquals(2, rows(list(none.get(), R.id.recycler_view_favorites_main), 2).size());

        ActivityController<FavoritesActivity> controller = Robolectric.buildActivity(FavoritesActivity.class).setup();
        FavoritesActivity favorites = controller.get();
        RecyclerView list = list(favorites, R.id.recycler_view_favorites_main);
        // Row 0 is 5015, the first one starred.
        assertTrue(rows(list, 2).get(0).startsWith("الحوار مع الأبناء"));
        row(list, 0).performClick();
        Intent opened = nextStarted(favorites);
        assertEquals("5015", opened.getStringExtra("MainNewsID"));
        assertEquals("الحوار مع الأبناء", opened.getStringExtra("newsTitle"));

        ArticleActivity again = Robolectric.buildActivity(ArticleActivity.class, opened).setup().get();
        idleUntil(() -> text(again, R.id.in_main_article_title).length() > 0);
        // The star starts checked because 5015 is stored; the click that follows removes it.
        assertTrue(((ToggleButton) again.findViewById(R.id.in_main_article_fav)).isChecked());
        click(again, R.id.in_main_article_fav);
        // Reading the storage directly shows one favourite left, 5016.
        ArrayList<getArticleModel> stored = Utils.retrieveJsonFavorite(again, "Fav_Article", "Fav_Article_List");
        assertEquals(1, stored.size());
        // Back to the list: it is read again and is one shorter.
        controller.pause().stop().restart().start().resume();
        // The same RecyclerView instance is still in use after the restart, and its only row is
        // now 5016.
        assertTrue(rows(list, 1).get(0).startsWith("تربية المراهقين"));

        // Removing the last one too leaves the list empty once it is back.
        row(list, 0).performClick();
        // Row 0 opens 5016, the last favourite; un-starring it empties the storage.
        final ArticleActivity last = follow(favorites);
        idleUntil(() -> text(last, R.id.in_main_article_title).length() > 0);
        click(last, R.id.in_main_article_fav);
        controller.pause().stop().restart().start().resume();
        // A fixed wait gives the refreshed list a chance to lay out before its children are
        // counted; zero means no rows.
        idleFor(100);
        assertEquals(0, list.getChildCount());
    }
}
