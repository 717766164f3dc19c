/*
 * Covers the static pages: the contact form's field checks, its send and its refusal, the about
 * page loaded from the server, the help page from assets, and the social links and app share.
 * Pages that fetch data are awaited with idleUntil before their views are read. Sent messages are
 * checked on the test server's record.
 */
package com.brinedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Contact us, about us, help, social media.
 */
public class PagesTest extends AppTestSupport {

    /**
     * Writes all three fields at once, so each step fully replaces the form's contents.
     */
    static void fill(ContactUs contact, String name, String mail, String message) {
        ((EditText) contact.findViewById(R.id.username_contact_us)).setText(name);
        ((EditText) contact.findViewById(R.id.email_contact_us)).setText(mail);
        ((EditText) contact.findViewById(R.id.content_contact_us)).setText(message);
    }

    @Test
    public void contactFormNamesEachEmptyFieldThenSendsAndClears() throws Exception {
        ContactUs contact = Robolectric.buildActivity(ContactUs.class).setup().get();
        assertEquals("اتصل بنا", text(contact, R.id.main_book_toolbar_main_title));
        // Each row gives name, mail, message and the toast expected. Each row fills one more
        // field, so the order of the checks is name, then mail, then message.
        String[][] steps = {
            {"", "", "", "الرجاء ملء خانة اسمك!"},
            {"سارة", "", "", "الرجاء ملء خانة بريدك!"},
            {"سارة", "sara@mail.example", "", "الرجاء ملء خانة محتوى اقتراحك!"},
        };
        for (String[] step : steps) {
            fill(contact, step[0], step[1], step[2]);
            click(contact, R.id.cont_btn_contact_us);
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }

        fill(contact, "سارة", "sara@mail.example", "أقترح بابا للعلوم");
        click(contact, R.id.cont_btn_contact_us);
        // The name field emptying is the sign that the send succeeded and the form was cleared.
        idleUntil(() -> text(contact, R.id.username_contact_us).isEmpty());
        assertEquals("تم إرسال رسالتك بنجاح", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(contact, R.id.email_contact_us));
        assertEquals("", text(contact, R.id.content_contact_us));
        // The last message the server recorded is the one just sent.
        Map<String, String> kept = server.messages().get(server.messages().size() - 1);
        assertEquals("أقترح بابا للعلوم", kept.get("message"));
    }

    @Test
    public void refusedMessageKeepsTheForm() throws Exception {
        ContactUs contact = Robolectric.buildActivity(ContactUs.class).setup().get();
        // The server's message count is taken first, so the refusal shows as no growth.
        int before = server.messages().size();
        // Blanks pass the form's check, and the server refuses them.
        fill(contact, " ", "sara@mail.example", "رسالة");
        click(contact, R.id.cont_btn_contact_us);
        // A refusal changes nothing to wait on, so the test waits a fixed time instead.
        idleFor(500);
        assertEquals(before, server.messages().size());
        // On refusal the fields are kept, not cleared as on success.
        assertEquals("sara@mail.example", text(contact, R.id.email_contact_us));
        assertEquals("رسالة", text(contact, R.id.content_contact_us));
    }

    @Test
    public void aboutUsShowsTheTitleAndThePage() throws Exception {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        // The title arrives with the page's answer, so the test waits for it before comparing.
        idleUntil(() -> text(about, R.id.main_book_toolbar_main_title).length() > 0);
        assertEquals("من نحن", text(about, R.id.main_book_toolbar_main_title));
        String html = shadowOf((WebView) about.findViewById(R.id.about_us_webView)).getLastLoadDataWithBaseURL().data;
        // As with articles, the stylesheet link comes before the page's HTML.
        assertTrue(html.startsWith("<link rel=\"stylesheet\" type=\"text/css\" href=\"css/style.css\" />"));
        assertTrue(html.contains("مجلة شهرية"));
        assertEquals("utf-8", shadowOf((WebView) about.findViewById(R.id.about_us_webView)).getLastLoadDataWithBaseURL().encoding);
    }

    @Test
    public void helpShowsTheHelpPage() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        final WebView page = help.findViewById(R.id.help_main_webview);
        idleUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("كيفية استخدام التطبيق"));
        // The help page is loaded against the assets base URL, so its relative paths resolve
        // inside the app's assets.
        assertEquals("file:///android_asset/", shadowOf(page).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("utf-8", shadowOf(page).getLastLoadDataWithBaseURL().encoding);
    }

    @Test
    public void socialMediaOpensEachLinkAndSharesTheApp() throws Exception {
        SocialMedia social = Robolectric.buildActivity(SocialMedia.class).setup().get();
        // The buttons only have targets once the links have been fetched and mediaUrls is set.
        idleUntil(() -> social.mediaUrls != null);
        // buttons and links are paired by index.
        int[] buttons = {R.id.social_media_facebook, R.id.social_media_twitter, R.id.social_media_youtube};
        String[] links = {"https://facebook.example/magazine", "https://twitter.example/magazine", "https://youtube.example/magazine"};
        for (int i = 0; i < buttons.length; i++) {
            click(social, buttons[i]);
            Intent view = nextStarted(social);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(links[i], view.getDataString());
        }

        click(social, R.id.social_media_share);
        Intent share = nextStarted(social).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The app share text ends with the app's own package as its id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.brinedor"));
    }
}
