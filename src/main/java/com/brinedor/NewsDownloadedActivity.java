/*
 * Shows a downloaded edition's articles from a JSON array passed in the launching intent, and
 * hosts a toolbar and an end-side navigation drawer. onCreate inflates the layout and binds views,
 * then SetupComponent reads the intent extras, builds the list adapter, fills the toolbar titles
 * and description, and wires the drawer. Tapping a row forwards that article's JSON and the two
 * title strings to ArticleDownloadedActivity. Toolbar and drawer clicks open other screens, start
 * an edition download, share a link built from the stored edition id, or open the stored PDF
 * address.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinedor.Fonts.TextAwesome;
import com.brinedor.Interface.OnNewsDownloadedClickListener;
import com.brinedor.Model.getCategoryArticlesModel;
import com.brinedor.Util.Utils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDownloadedActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    //Define Global Variable
    private NewsDownloadedMainAdapter adapter;
    /**
     * Filled from the intent only when a NewsID extra exists, otherwise null; newsNO and essayNO
     * become the toolbar titles and are forwarded to each opened article, essayNO coming from the
     * newsCountNO extra.
     */
    String NewsID, newsNO, essayNO;
    /**
     * The same array object is handed to the adapter, so a row's position indexes it directly.
     */
    JSONArray newsArrayList;
    List<getCategoryArticlesModel> newsList;

    //Declare views that we need on activity
    @BindView(R.id.recycler_view_edition_main)
    RecyclerView recyclerViewEditionMain;
    @BindView(R.id.main_book_toolbar_2_main_title)
    TextView mainBookToolbar2MainTitle;
    @BindView(R.id.main_book_toolbar_2_secondary_title)
    TextView mainBookToolbar2secondaryTitle;
    @BindView(R.id.in_news_toolbar)
    LinearLayout inNewsToolbar;
    @BindView(R.id.main_book_toolbar_download_button)
    TextAwesome main_book_toolbar_download_button;
    @BindView(R.id.main_book_text_view_description)
    TextView mainBookTextViewDescription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edition_main);
        // Binding has to follow setContentView so the annotated fields find their views, and it
        // has to precede SetupComponent, which writes to those fields.
        ButterKnife.bind(this);


        // A malformed jsonobject extra stops SetupComponent at the parse step, so the list,
        // titles, description and drawer all stay unset and the error is only printed.
        try {
            SetupComponent();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void SetupComponent() throws JSONException {
        // Example: an intent with NewsID, newsNO and newsCountNO sets all three fields; one
        // without NewsID skips the block even when the other two extras are present.
        if (getIntent().hasExtra("NewsID")) {
            NewsID = getIntent().getStringExtra("NewsID");
            newsNO = getIntent().getStringExtra("newsNO");
            essayNO = getIntent().getStringExtra("newsCountNO");

        }
        Bundle extras = getIntent().getExtras();
        String jsonString = extras.getString("jsonobject");
        newsArrayList = new JSONArray(jsonString);

        // optJSONObject returns null rather than throwing when the array is empty or its first
        // element is not an object.
        Log.e("newsidname3349", "" + newsArrayList.optJSONObject(0));
        generateNewsList(newsArrayList);
        setMainTollbarTitles(newsNO, essayNO);
        mainBookTextViewDescription.setText(Utils.check_Pref_last_description(this));
        NavigationDrawerSetup();
    }

    /**
     * Installs the layout's Toolbar as the action bar and routes drawer menu taps to
     * onNavigationItemSelected.
     */
    private void NavigationDrawerSetup() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void setMainTollbarTitles(String main, String second) {

        mainBookToolbar2MainTitle.setText(main);
        mainBookToolbar2secondaryTitle.setText(second);

    }

    private void generateNewsList(JSONArray newsArrayList) {
        // The callback reads newsNO and essayNO at click time; getInt("id") throws JSONException
        // when id is absent or not convertible to an int, which the adapter's click handler
        // catches, and appending "" turns an id of 57 into the string "57".
        adapter = new NewsDownloadedMainAdapter(newsArrayList, new OnNewsDownloadedClickListener() {
            @Override
            public void onNewsDownloadedClick(JSONObject getCategoryArticles) throws JSONException {
                Intent intent = new Intent(NewsDownloadedActivity.this, ArticleDownloadedActivity.class);
                intent.putExtra("MainNewsID", getCategoryArticles.getInt("id") + "");
                intent.putExtra("newsTitle", newsNO);
                intent.putExtra("newsViewsNO", essayNO);
                intent.putExtra("jsonobjectitem", getCategoryArticles.toString());
                startActivity(intent);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewEditionMain.setLayoutManager(layoutManager);
        recyclerViewEditionMain.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // An open drawer at the end edge is closed first; only a press with the drawer closed
        // leaves the activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // An id matching none of the branches starts nothing, but the drawer is still closed and
        // true is returned so the item counts as handled.
        int id = item.getItemId();

        if (id == R.id.nav_search) {
            startActivity(new Intent(this, Search.class));
        } else if (id == R.id.nav_aboutus) {
            startActivity(new Intent(this, AboutUs.class));
        } else if (id == R.id.nav_manage1) {
            startActivity(new Intent(this, ContactUs.class));
        } else if (id == R.id.nav_archive) {
            startActivity(new Intent(this, Archive.class));
        } else if (id == R.id.nav_share_media) {
            startActivity(new Intent(this, SocialMedia.class));
        } else if (id == R.id.nav_favorites) {
            startActivity(new Intent(this, FavoritesActivity.class));
        } else if (id == R.id.nav_downloaded) {
            startActivity(new Intent(this, DownloadedActivity.class));
        } else if (id == R.id.nav_help) {
            startActivity(new Intent(this, HelpActivity.class));
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.END);
        return true;
    }

    @OnClick({R.id.menu_button, R.id.main_toolbar_download, R.id.main_book_toolbar_back_button,
            R.id.main_toolbar_logo, R.id.main_toolbar_close, R.id.main_toolbar_share, R.id.main_toolbar_pdf})
    public void onViewClicked(View view) {
        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        switch (view.getId()) {
            case R.id.menu_button:
                mDrawerLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.main_toolbar_download:
                // The stored edition id is passed to Utils.DownloadEdition as a string.
                Utils.DownloadEdition(String.valueOf(Utils.check_Pref_Edit_Id(this)), this);
                break;
            case R.id.main_book_toolbar_back_button:
                // Repeats onBackPressed's drawer check, calling the superclass directly so an open
                // drawer is closed instead of leaving.
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                if (drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.closeDrawer(GravityCompat.END);
                } else {
                    super.onBackPressed();
                }
                break;
            case R.id.main_toolbar_logo:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP finishes any activities stacked above an existing MainActivity in this
                // task instead of adding another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.main_toolbar_close:
                // GONE removes the bar from the layout as well as hiding it; nothing in this class
                // shows it again.
                inNewsToolbar.setVisibility(View.GONE);
                break;
            case R.id.main_toolbar_share:

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "العدد الحالي");
                // The shared text is the fixed edition page address with the stored edition id
                // appended as its id parameter.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "http://magazine.example/edition.php?id=" + Utils.check_Pref_Edit_Id(NewsDownloadedActivity.this));
                startActivity(Intent.createChooser(shareIntent, "العدد الحالي"));
                break;
            case R.id.main_toolbar_pdf:
                // A null stored PDF address makes the tap do nothing; otherwise the address is
                // parsed and handed to whichever app handles ACTION_VIEW for it.
                if (Utils.check_Pref_last_pdf(NewsDownloadedActivity.this) != null) {

                    Uri pdfUrlUri = Uri.parse(Utils.check_Pref_last_pdf(NewsDownloadedActivity.this));
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, pdfUrlUri);
                    startActivity(intent1);

                }
                break;

        }
    }

    @OnClick(R.id.main_search)
    public void onViewClicked() {
        startActivity(new Intent(this, Search.class));
        // Unlike the drawer's search entry, this finishes the activity, so backing out of Search
        // does not return here.
        finish();
    }
}
