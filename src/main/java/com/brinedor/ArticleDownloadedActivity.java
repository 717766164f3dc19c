/*
 * Shows one article whose fields arrive as a JSON string in the launching Intent, inside a screen
 * with a toolbar and a navigation drawer. onCreate binds the views, hides the toolbar download
 * button and parses the extra. SetupComponent then reads the id, title and view-count extras,
 * fills the toolbar, wires the drawer and passes the JSON to RecyclerViewInfoGet, which shows the
 * title, date, HTML body and cover image. Toolbar and drawer clicks open other screens, share
 * links, start an edition download or open the last PDF. contains and Remove read the
 * favourite-article list that Utils keeps under the Fav_Article keys.
 */
package com.brinedor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinedor.Controller.RestManager;
import com.brinedor.Fonts.TextAwesome;
import com.brinedor.Model.getArticleModel;
import com.brinedor.Util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleDownloadedActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Article id as a number, parsed from MainNewsID in onCreate after SetupComponent has run.
     */
    Integer rid;
    @BindView(R.id.main_book_toolbar_download_button)
    TextAwesome main_book_toolbar_download_button;
    @BindView(R.id.main_book_toolbar_2_secondary_title)
    TextView mainBookToolbar2SecondaryTitle;
    @BindView(R.id.main_book_toolbar_2_main_title)
    TextView mainBookToolbar2MainTitle;

    @BindView(R.id.in_main_article_title)
    TextView inMainArticleTitle;
    @BindView(R.id.in_main_article_image_view)
    ImageView inMainArticleImageView;
    @BindView(R.id.in_main_article_date)
    TextView inMainArticleDate;
    @BindView(R.id.in_main_article_progress_bar)
    ProgressBar inMainArticleProgressBar;
    /**
     * Looked up by hand in RecyclerViewInfoGet rather than bound by ButterKnife, so it stays null
     * until that method runs.
     */
    WebView webView;

    @BindView(R.id.main_book_text_view_description)
    TextView mainBookTextViewDescription;
    @BindView(R.id.in_main_article_fav)
    ToggleButton inMainArticleFav;

    private RestManager mManager;

    /**
     * Filled from the Intent extras of the same names only when a MainNewsID extra is present;
     * otherwise all three stay null and the toolbar titles are set to null.
     */
    String MainNewsID, newsTitle, newsViewsNO;
    @BindView(R.id.in_news_toolbar)
    LinearLayout inNewsToolbar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_main);
        // Binding must come before any bound field is used, including the download button hidden
        // next.
        ButterKnife.bind(this);
        main_book_toolbar_download_button.setVisibility(View.GONE);
        try {
            // The article is a JSON string under the jsonobjectitem extra; a malformed string or a
            // missing key raises JSONException, which is only printed, leaving the screen partly
            // filled.
            String data = getIntent().getStringExtra("jsonobjectitem");
            JSONObject object = new JSONObject(data);
            SetupComponent(object);
            // Must follow SetupComponent because MainNewsID is only assigned there; it is skipped
            // when a JSONException ends the try block early.
            rid = Integer.parseInt(MainNewsID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void SetupComponent(JSONObject mainJSONObject) throws JSONException {

        if (getIntent().hasExtra("MainNewsID")) {
            MainNewsID = getIntent().getStringExtra("MainNewsID");
            newsTitle = getIntent().getStringExtra("newsTitle");
            newsViewsNO = getIntent().getStringExtra("newsViewsNO");
        }

        // The description comes from Utils.check_Pref_last_description, not from the article JSON.
        mainBookTextViewDescription.setText(Utils.check_Pref_last_description(ArticleDownloadedActivity.this));

        mManager = new RestManager();

        // The main title is the article title and the secondary title is the view count, both
        // taken from the extras.
        setMainTollbarTitles(newsTitle, newsViewsNO);

        // The drawer is wired before the content is filled, so its menu still works if reading a
        // JSON key below throws.
        NavigationDrawerSetup();

        RecyclerViewInfoGet(mainJSONObject);
    }

    private void RecyclerViewInfoGet(JSONObject mainJSONObject) throws JSONException {
        webView = findViewById(R.id.webView);

        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled so scripts inside the article HTML can run, and built-in zoom lets
        // the reader scale the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // 0x00FFFFFF has an alpha of zero, so the WebView is fully transparent and the layout
        // background shows through.
        webView.setBackgroundColor(0x00FFFFFF);

        Log.e("MainNewsID", MainNewsID);

        // Shown here and hidden again right after loadDataWithBaseURL returns, in the same call,
        // so it does not track the page finishing loading.
        inMainArticleProgressBar.setVisibility(View.VISIBLE);

        inMainArticleFav.setVisibility(View.GONE);

        inMainArticleTitle.setText(mainJSONObject.getString("title"));
        inMainArticleDate.setText(mainJSONObject.getString("date"));

        String header = "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/style.css\" />";

        // The header is prepended to the raw HTML from the content key, so the article markup is
        // styled by the asset stylesheet.
        String HtmlWebView = header + mainJSONObject.getString("content");

        webView.loadDataWithBaseURL("file:///android_asset/", HtmlWebView, "text/html", "utf-8", null);


        inMainArticleProgressBar.setVisibility(View.GONE);

        // Picasso loads the cover URL from the JSON into the image view and shows the default_img
        // mipmap when loading fails.
        Picasso.with(getApplicationContext())
                .load(mainJSONObject.getString("cover"))
                .error(R.mipmap.default_img)
                .into(inMainArticleImageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    ////----- setup tool bar ---------------
    private void setMainTollbarTitles(String mainTitle, String secondaryTitle) {
        mainBookToolbar2MainTitle.setText(mainTitle);
        mainBookToolbar2SecondaryTitle.setText(secondaryTitle);
    }
    ////----- navigation drawer setup ---------------

    private void NavigationDrawerSetup() {
        // The toolbar becomes the support action bar; the drawer itself is looked up again by each
        // handler that needs it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

    }

    @Override
    public void onBackPressed() {
        // The drawer opens from the END edge, so only that side is checked; back first closes an
        // open drawer and only otherwise leaves the screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();

        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each known menu id starts its screen on top of this one; other ids start nothing but
        // still close the drawer and report the item as handled by returning true.
        if (id == R.id.nav_search) {
            startActivity(new Intent(ArticleDownloadedActivity.this, Search.class));
        } else if (id == R.id.nav_aboutus) {
            startActivity(new Intent(ArticleDownloadedActivity.this, AboutUs.class));
        } else if (id == R.id.nav_manage1) {
            startActivity(new Intent(ArticleDownloadedActivity.this, ContactUs.class));
        } else if (id == R.id.nav_archive) {
            startActivity(new Intent(ArticleDownloadedActivity.this, Archive.class));
        } else if (id == R.id.nav_share_media) {
            startActivity(new Intent(ArticleDownloadedActivity.this, SocialMedia.class));
        } else if (id == R.id.nav_favorites) {
            startActivity(new Intent(ArticleDownloadedActivity.this, FavoritesActivity.class));
        } else if (id == R.id.nav_downloaded) {
            startActivity(new Intent(ArticleDownloadedActivity.this, DownloadedActivity.class));
        } else if (id == R.id.nav_help) {
            startActivity(new Intent(ArticleDownloadedActivity.this, HelpActivity.class));
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.END);
        return true;
    }


    @OnClick({R.id.in_main_article_share, R.id.menu_button, R.id.main_toolbar_download, R.id.main_book_toolbar_back_button, R.id.main_toolbar_share, R.id.main_toolbar_close, R.id.main_toolbar_logo, R.id.main_toolbar_pdf})
    public void onViewClicked(View view) {
        // Looked up once before the switch because the menu and back-button cases both use it.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        switch (view.getId()) {
            // Shares a plain-text link to this article's web page, built by appending MainNewsID
            // to the article address; subject and chooser title are the same fixed string.
            case R.id.in_main_article_share:
                Intent ArticleShare = new Intent(Intent.ACTION_SEND);
                ArticleShare.setType("text/plain");
                ArticleShare.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                ArticleShare.putExtra(Intent.EXTRA_SUBJECT, "العدد الحالي");

                ArticleShare.putExtra(Intent.EXTRA_TEXT, "http://magazine.example/article.php?id=" + MainNewsID);

                startActivity(Intent.createChooser(ArticleShare, "العدد الحالي"));
                break;
            case R.id.menu_button:
                drawer.openDrawer(GravityCompat.END);
                break;
            // Mirrors onBackPressed: an open drawer is closed first, and otherwise
            // super.onBackPressed is called directly, bypassing this class's override.
            case R.id.main_book_toolbar_back_button:
                if (drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.closeDrawer(GravityCompat.END);
                } else {
                    super.onBackPressed();
                }
                break;
            case R.id.main_toolbar_logo:
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in
                // the task instead of stacking another copy on top.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            // Unlike the article share, this link points to the current edition, whose id Utils
            // reads from preferences.
            case R.id.main_toolbar_share:
                Intent BookShare = new Intent(Intent.ACTION_SEND);
                BookShare.setType("text/plain");
                BookShare.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                BookShare.putExtra(Intent.EXTRA_SUBJECT, "العدد الحالي");
                BookShare.putExtra(Intent.EXTRA_TEXT, "http://magazine.example/edition.php?id=" + Utils.check_Pref_Edit_Id(ArticleDownloadedActivity.this));
                startActivity(Intent.createChooser(BookShare, "العدد الحالي"));
                break;
            case R.id.main_toolbar_download:
                // The whole download, including any progress or errors, is left to
                // Utils.DownloadEdition with the stored edition id.
                Utils.DownloadEdition(Utils.check_Pref_Edit_Id(ArticleDownloadedActivity.this), ArticleDownloadedActivity.this);

                break;
            case R.id.main_toolbar_pdf:

                // The stored PDF address is read twice, once for the null check and once to parse;
                // when none is stored the click does nothing, otherwise the URI goes to whatever
                // app handles ACTION_VIEW for it.
                if (Utils.check_Pref_last_pdf(ArticleDownloadedActivity.this) != null) {

                    Uri uri = Uri.parse(Utils.check_Pref_last_pdf(ArticleDownloadedActivity.this));
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            case R.id.main_toolbar_close:
                // Nothing here shows the news toolbar again, so it stays hidden for the rest of
                // this activity's life.
                inNewsToolbar.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * A separate handler because it takes no View; it opens Search and finishes this activity so
     * back does not return here.
     */
    @OnClick(R.id.main_search)
    public void onViewClicked() {
        startActivity(new Intent(ArticleDownloadedActivity.this, Search.class));
        finish();
    }

    /**
     * Returns true when any stored favourite has the given id, false when none matches or Utils
     * returns no list; the list is loaded again on every call.
     */
    public boolean contains(Integer rid) {
        boolean flag = false;
        ArrayList<getArticleModel> fav = Utils.retrieveJsonFavorite(this, "Fav_Article", "Fav_Article_List");
        if (fav != null) {
            for (int i = 0; i < fav.size(); i++) {
                if (fav.get(i).getId() == rid) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * The first stored entry with the favourite's id is removed. The result is null when no list
     * is stored and the same list when it is empty.
     */
    public ArrayList<getArticleModel> Remove(getArticleModel fav) {
        ArrayList<getArticleModel> d = Utils.retrieveJsonFavorite(ArticleDownloadedActivity.this, "Fav_Article", "Fav_Article_List");
        if (d != null) {
            if (d.size() > 0) {
                for (int i = 0; i < d.size(); i++) {
                    if (d.get(i).getId() == fav.getId()) {
                        // The break is needed because removing shifts the later entries down, and
                        // it limits removal to a single entry.
                        d.remove(i);
                        break;
                    }
                }
                // The changed list is only returned; nothing here writes it back to storage.
                return d;
            } else {
                return d;
            }

        } else {
            return null;
        }
    }
}
