/*
 * Loads help text from the server into a WebView, under the same toolbar and end-side drawer used
 * on other screens. onCreate binds the views, and SetupComponent sets the header texts, wires the
 * drawer and then calls WebViewInfoGet. WebViewInfoGet starts an asynchronous Retrofit call. When
 * the body is non-null, its HTML is prefixed with a stylesheet link and loaded against the app's
 * assets folder. A failed call is only logged, and the WebView keeps its empty, transparent look.
 */
package com.brinedor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinedor.Controller.RestManager;
import com.brinedor.Model.getArticleModel;
import com.brinedor.Util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.main_book_toolbar_main_title)
    TextView mainBookToolbarMainTitle;
    @BindView(R.id.main_book_text_view_description)
    TextView mainBookTextViewDescription;
    /**
     * Not bound by annotation. WebViewInfoGet assigns it with findViewById, so it is null until
     * that method runs.
     */
    WebView webView;
    @BindView(R.id.in_news_toolbar)
    LinearLayout inNewsToolbar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_main);
        ButterKnife.bind(this);
        SetupComponent();
    }

    /**
     * The drawer is wired before the request starts, so navigation works while the help text is
     * still loading.
     */
    private void SetupComponent() {
        mainBookTextViewDescription.setText(Utils.check_Pref_last_description(this));
        mainBookToolbarMainTitle.setText("المساعدة");
        RestManager restManager;
        restManager = new RestManager();
        NavigationDrawerSetup();
        WebViewInfoGet(restManager);
    }

    /**
     * enqueue returns at once. Retrofit on Android delivers the callbacks on the main thread,
     * which is why onResponse may touch the WebView directly.
     */
    private void WebViewInfoGet(RestManager restManager) {
        webView = findViewById(R.id.help_main_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // white with zero alpha, i.e. a transparent background
        webView.setBackgroundColor(0x00FFFFFF);
        // The service is built for the base address in the url_main string resource, and help()
        // names the request.
        restManager.getNewsService(HelpActivity.this, getString(R.string.url_main)).help().enqueue(new Callback<getArticleModel>() {
            @Override
            public void onResponse(Call<getArticleModel> call, Response<getArticleModel> response) {
                // Retrofit gives a null body for non-successful responses, so on those nothing is
                // loaded and no error is shown.
                if (response.body() != null) {
                    String mimeType = "text/html";
                    String encoding = "utf-8";
                    String cssFileSource = "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/style.css\" />";
                    String htmlWithCss11 = cssFileSource + response.body().getHelp();
                    webView.loadDataWithBaseURL("file:///android_asset/", htmlWithCss11,
                            mimeType, encoding, null);
                }
            }

            @Override
            public void onFailure(Call<getArticleModel> call, Throwable t) {
                // Only the error is logged; no retry is made and the user sees no message.
                Log.e("MainNewsID1", t.toString());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The drawer sits at the END side. Back closes it first, and leaves the screen only when
        // it is already closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    private void NavigationDrawerSetup() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_search) {
            Intent intent = new Intent(this, Search.class);
            startActivity(intent);
        } else if (id == R.id.nav_aboutus) {
            Intent intent = new Intent(this, AboutUs.class);
            startActivity(intent);
        } else if (id == R.id.nav_manage1) {
            Intent intent = new Intent(this, ContactUs.class);
            startActivity(intent);
        } else if (id == R.id.nav_archive) {
            Intent intent = new Intent(this, Archive.class);
            startActivity(intent);
        } else if (id == R.id.nav_share_media) {
            Intent intent = new Intent(this, SocialMedia.class);
            startActivity(intent);
        } else if (id == R.id.nav_favorites) {
            Intent intent = new Intent(this, FavoritesActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_downloaded) {
            Intent intent = new Intent(this, DownloadedActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_help) {
            Intent intent = new Intent(this, HelpActivity.class);
            startActivity(intent);
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.END);


        return true;
    }


    /**
     * Dispatches the six toolbar views by id. Share, PDF and download all work from values stored
     * in preferences, not from the help content.
     */
    @OnClick({R.id.main_toolbar_logo, R.id.menu_button, R.id.main_toolbar_close, R.id.main_toolbar_share, R.id.main_toolbar_pdf, R.id.main_toolbar_download})
    public void onViewClicked(View view) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        switch (view.getId()) {
            case R.id.menu_button:
                drawer.openDrawer(Gravity.END);
                break;
            case R.id.main_toolbar_logo:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP returns to an existing MainActivity and finishes whatever lies above
                // it, instead of adding another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);
                break;
            case R.id.main_toolbar_close:
                inNewsToolbar.setVisibility(View.GONE);
                break;
            case R.id.main_toolbar_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "العدد الحالي");
                // The shared text is the edition address with "?id=" and the stored edition id
                // appended; for example, an id of 7 gives "...?id=7".
                sendIntent.putExtra(Intent.EXTRA_TEXT, "http://magazine.example/edition.php" + "?id=" + Utils.check_Pref_Edit_Id(this));
                startActivity(Intent.createChooser(sendIntent, "العدد الحالي"));
                break;
            case R.id.main_toolbar_pdf:
                // An intent is started only when a PDF address is stored. ACTION_VIEW lets any
                // installed viewer handle it.
                if (Utils.check_Pref_last_pdf(this) != null) {
                    Uri uri = Uri.parse(Utils.check_Pref_last_pdf(this));
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent1);
                }
                break;
            case R.id.main_toolbar_download:
                Utils.DownloadEdition(Utils.check_Pref_Edit_Id(this), HelpActivity.this);
                break;
        }
    }

    /**
     * Finishing after starting Search keeps this screen out of the back stack behind Search.
     */
    @OnClick(R.id.main_search)
    public void onViewClicked() {
        Intent intent = new Intent(this, Search.class);
        startActivity(intent);
        finish();
    }
}
