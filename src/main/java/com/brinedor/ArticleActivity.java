/*
 * Shows one article fetched from the server by the id passed in the intent. onCreate binds the
 * views and SetupComponent reads the extras, fills the toolbar titles, sets up the drawer and
 * finally calls RecyclerViewInfoGet. RecyclerViewInfoGet sends the request through RestManager and
 * fills the views in the Retrofit callback. Favourites are a JSON list kept through Utils under
 * the keys Fav_Article and Fav_Article_List. contains reads that list to set the toggle, and a
 * toggle click reads it, edits it with add or Remove and writes it back. The toolbar and drawer
 * clicks open other screens, share links or start downloads.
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
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinedor.Controller.RestManager;
import com.brinedor.Model.getArticleModel;
import com.brinedor.Util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for one article, fetched by the "MainNewsID" extra. It is the online twin of
 * ArticleDownloadedActivity, with the favourite toggle and the download button in use.
 */
public class ArticleActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Numeric form of MainNewsID, compared with the ids of stored favourites in contains and
     * Remove.
     */
    Integer rid;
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
     * Not bound by ButterKnife; RecyclerViewInfoGet looks it up before it configures it.
     */
    WebView webView;

    @BindView(R.id.main_book_text_view_description)
    TextView mainBookTextViewDescription;
    @BindView(R.id.in_main_article_fav)
    ToggleButton inMainArticleFav;
    @BindView(R.id.in_news_toolbar)
    LinearLayout inNewsToolbar;

    /**
     * Created in SetupComponent and used to build the article request.
     */
    private RestManager mManager;

    /**
     * Filled from intent extras in SetupComponent. MainNewsID is the request id and is also
     * appended to the shared article link; the other two become the toolbar titles.
     */
    String MainNewsID, newsTitle, newsViewsNO;
    /**
     * The loaded article; it is what the favourite toggle stores.
     */
    getArticleModel article;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_main);
        // Must come after setContentView, because binding looks up the ids in the inflated layout;
        // until then every bound field is null.
        ButterKnife.bind(this);
        SetupComponent();
    }

    private void SetupComponent() {
        // The extras are read only when MainNewsID is present, but the parse below runs either
        // way. A caller therefore has to pass MainNewsID as a decimal integer string, for example
        // "42", which gives rid 42.
        if (getIntent().hasExtra("MainNewsID")) {
            MainNewsID = getIntent().getStringExtra("MainNewsID");
            newsTitle = getIntent().getStringExtra("newsTitle");
            newsViewsNO = getIntent().getStringExtra("newsViewsNO");
        }
        rid = Integer.parseInt(MainNewsID);

        // The description text comes from a stored preference, not from the article.
        mainBookTextViewDescription.setText(Utils.check_Pref_last_description(ArticleActivity.this));

        mManager = new RestManager();

        setMainTollbarTitles(newsTitle, newsViewsNO);

        NavigationDrawerSetup();

        // Starts the request; everything that depends on the article happens later, in the
        // callback.
        RecyclerViewInfoGet();
    }

    /**
     * Loads the article and fills the header views and the WebView. The favourite toggle shows
     * whether the article is stored, and is usable once the article has loaded.
     */
    private void RecyclerViewInfoGet() {
        webView = findViewById(R.id.webView);

        WebSettings webSettings = webView.getSettings();
        // With JavaScript on, scripts inside the article HTML run in the WebView.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // Alpha 0 makes the WebView background transparent, so the layout behind it shows through.
        webView.setBackgroundColor(0x00FFFFFF);

        inMainArticleProgressBar.setVisibility(View.VISIBLE);
        // The checked state comes from local storage before the article arrives. Disabling the
        // toggle keeps a tap from reaching onViewClicked while article is still null.
        inMainArticleFav.setChecked(contains(rid));
        inMainArticleFav.setEnabled(false);

        // Retrofit on Android runs the call off the main thread and delivers onResponse or
        // onFailure on the main thread, so both callbacks can update views directly.
        mManager.getNewsService(this, getString(R.string.url_main)).get_article(MainNewsID)
                .enqueue(new Callback<getArticleModel>() {
                    @Override
                    public void onResponse(Call<getArticleModel> call, Response<getArticleModel> response) {
                        // A non-2xx status or an empty body falls through with no action: the
                        // views keep their placeholders and the progress bar stays visible.
                        if (response.isSuccessful() && response.body() != null) {
                            article = response.body();
                            // The toggle is enabled only after article is set, so a later
                            // favorites.add never stores null.
                            inMainArticleFav.setEnabled(true);
                            inMainArticleTitle.setText(article.getTitle());
                            inMainArticleDate.setText(article.getDate());

                            // The relative href resolves against the asset base URL, so the
                            // stylesheet is read from assets/css/style.css.
                            String header = "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/style.css\" />";
                            webView.loadDataWithBaseURL("file:///android_asset/", header + article.getContent(), "text/html", "utf-8", null);
                            inMainArticleProgressBar.setVisibility(View.GONE);

                            // The cover loads after the HTML is in place; a failed image load
                            // shows the default image.
                            Picasso.with(getApplicationContext())
                                    .load(article.getCover())
                                    .error(R.mipmap.default_img)
                                    .into(inMainArticleImageView);
                        }
                    }

                    @Override
                    public void onFailure(Call<getArticleModel> call, Throwable t) {
                        // On a transport failure only a toast appears; the progress bar stays
                        // visible and the toggle stays disabled.
                        Toast.makeText(ArticleActivity.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void setMainTollbarTitles(String mainTitle, String secondaryTitle) {
        mainBookToolbar2MainTitle.setText(mainTitle);
        mainBookToolbar2SecondaryTitle.setText(secondaryTitle);
    }

    private void NavigationDrawerSetup() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes the drawer that opens from the end edge; only a press with the drawer
        // closed leaves the screen.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_search) {
            startActivity(new Intent(ArticleActivity.this, Search.class));
        } else if (id == R.id.nav_aboutus) {
            startActivity(new Intent(ArticleActivity.this, AboutUs.class));
        } else if (id == R.id.nav_manage1) {
            startActivity(new Intent(ArticleActivity.this, ContactUs.class));
        } else if (id == R.id.nav_archive) {
            startActivity(new Intent(ArticleActivity.this, Archive.class));
        } else if (id == R.id.nav_share_media) {
            startActivity(new Intent(ArticleActivity.this, SocialMedia.class));
        } else if (id == R.id.nav_favorites) {
            startActivity(new Intent(ArticleActivity.this, FavoritesActivity.class));
        } else if (id == R.id.nav_downloaded) {
            startActivity(new Intent(ArticleActivity.this, DownloadedActivity.class));
        } else if (id == R.id.nav_help) {
            startActivity(new Intent(ArticleActivity.this, HelpActivity.class));
        }

        // The drawer is closed for every item, including ids with no branch above, and returning
        // true marks the selection as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.END);
        return true;
    }

    @OnClick({R.id.in_main_article_fav, R.id.in_main_article_share, R.id.menu_button, R.id.main_toolbar_download, R.id.main_book_toolbar_download_button, R.id.main_book_toolbar_back_button, R.id.main_toolbar_share, R.id.main_toolbar_close, R.id.main_toolbar_logo, R.id.main_toolbar_pdf})
    public void onViewClicked(View view) {
        // Looked up on each click, though only the menu and back-button cases use it.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        switch (view.getId()) {
            case R.id.in_main_article_fav:
                // The toggle has already changed its state: on adds the article, off removes it.
                ArrayList<getArticleModel> favorites = Utils.retrieveJsonFavorite(this, "Fav_Article", "Fav_Article_List");
                // Checking appends without looking for an existing entry with the same id;
                // unchecking drops every entry whose id equals rid.
                if (inMainArticleFav.isChecked()) {
                    favorites.add(article);
                } else {
                    Remove(favorites, rid);
                }
                // The whole list is saved back under the same two keys it was read from.
                Utils.addJsonFavorite(this, favorites, "Fav_Article", "Fav_Article_List");
                break;
            case R.id.in_main_article_share:
                // Shares a plain-text link to the article page built from MainNewsID.
                // FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen target open as its own document task.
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
            case R.id.main_book_toolbar_back_button:
                if (drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.closeDrawer(GravityCompat.END);
                } else {
                    // Calls the superclass directly, so the drawer check above is the only one
                    // applied and this class's onBackPressed is bypassed.
                    super.onBackPressed();
                }
                break;
            case R.id.main_toolbar_logo:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity in the task forward and finishes the
                // activities above it, this one included.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.main_toolbar_share:
                Intent BookShare = new Intent(Intent.ACTION_SEND);
                BookShare.setType("text/plain");
                BookShare.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                BookShare.putExtra(Intent.EXTRA_SUBJECT, "العدد الحالي");
                // Unlike the article share, this link carries the edition id stored in
                // preferences.
                BookShare.putExtra(Intent.EXTRA_TEXT, "http://magazine.example/edition.php?id=" + Utils.check_Pref_Edit_Id(ArticleActivity.this));
                startActivity(Intent.createChooser(BookShare, "العدد الحالي"));
                break;
            case R.id.main_book_toolbar_download_button:
                // The two download buttons pass different stored ids to the same download helper.
                Utils.DownloadEdition(Utils.check_Pref_this_Id(ArticleActivity.this), ArticleActivity.this);
                break;
            case R.id.main_toolbar_download:
                Utils.DownloadEdition(Utils.check_Pref_Edit_Id(ArticleActivity.this), ArticleActivity.this);
                break;
            case R.id.main_toolbar_pdf:
                // The stored PDF address is read twice. The null check keeps Uri.parse from
                // receiving null, and nothing happens when no PDF has been stored.
                if (Utils.check_Pref_last_pdf(ArticleActivity.this) != null) {
                    Uri uri = Uri.parse(Utils.check_Pref_last_pdf(ArticleActivity.this));
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            case R.id.main_toolbar_close:
                // Hides the secondary toolbar for the rest of this screen's life; nothing here
                // shows it again.
                inNewsToolbar.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.main_search)
    public void onViewClicked() {
        startActivity(new Intent(ArticleActivity.this, Search.class));
        // finish removes this screen from the back stack, so going back from search skips it.
        finish();
    }

    /**
     * Whether the stored favourites hold the article with this id.
     */
    public boolean contains(Integer rid) {
        // Reads the stored list afresh on each call and treats a null list as holding nothing.
        ArrayList<getArticleModel> fav = Utils.retrieveJsonFavorite(this, "Fav_Article", "Fav_Article_List");
        if (fav != null) {
            for (getArticleModel favorite : fav) {
                if (favorite.getId() == rid) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes every stored favourite with this id from the list.
     */
    public void Remove(ArrayList<getArticleModel> favorites, Integer rid) {
        // Walks from the end so that removing index i shifts only entries already checked.
        // Example: ids [5, 7, 5] with rid 5 remove index 2, keep index 1 and remove index 0,
        // leaving [7].
        for (int i = favorites.size() - 1; i >= 0; i--) {
            if (favorites.get(i).getId() == rid) {
                favorites.remove(i);
            }
        }
    }
}
