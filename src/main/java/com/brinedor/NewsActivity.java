/*
 * Shows the list of articles for one news category. It reads a category ID and two title strings
 * from the launching Intent, sets the toolbar titles and a saved description, and then requests
 * the category's articles through RestManager. On success it fills the RecyclerView with a
 * NewsMainAdapter, whose clicks open ArticleActivity. The toolbar buttons, the end-side navigation
 * drawer and its menu start other screens, or download, share or open a PDF using values read
 * through Utils preferences. Views come from ButterKnife binding, so the bind in onCreate must run
 * before any of them is used.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinedor.Controller.NewsMainAdapter;
import com.brinedor.Controller.RestManager;
import com.brinedor.Interface.OnNewsClickListener;
import com.brinedor.Model.getCategoryArticlesModel;
import com.brinedor.Util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
  @BindView(R.id.main_book_toolbar_2_main_title)
  TextView mainBookToolbar2MainTitle;
  @BindView(R.id.main_book_toolbar_2_secondary_title)
  TextView mainBookToolbar2secondaryTitle;
  @BindView(R.id.recycler_view_edition_main)
  RecyclerView recyclerViewEditionMain;
  @BindView(R.id.main_book_text_view_description)
  TextView mainBookTextViewDescription;
  @BindView(R.id.in_news_toolbar)
  LinearLayout inNewsToolbar;
  /**
   * Filled only when the Intent carries "NewsID"; otherwise all three stay null, and the request
   * and titles use null. essayNO holds the "newsCountNO" extra.
   */
  String newsNO, essayNO, NewsID;
  private RestManager mManager;
  private NewsMainAdapter adapter;
  /**
   * newsList is the raw response body; newsArrayList is an ordered copy of it that is handed to
   * the adapter.
   */
  ArrayList<getCategoryArticlesModel> newsArrayList;
  List<getCategoryArticlesModel> newsList;

  @Override
  protected void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edition_main);
    // Must come before SetupComponent, which writes to the bound TextViews.
    ButterKnife.bind(this);

    SetupComponent();
  }

  private void SetupComponent() {
    // The two title extras are read only when "NewsID" is present, so an Intent carrying just the
    // titles also leaves them null.
    if (getIntent().hasExtra("NewsID")) {
      NewsID = getIntent().getStringExtra("NewsID");
      newsNO = getIntent().getStringExtra("newsNO");
      essayNO = getIntent().getStringExtra("newsCountNO");
    }
    Log.e("newsid", NewsID + "/" + newsNO + "/" + essayNO);
    // Created before RecyclerViewInfoGet, which needs it to build the service.
    mManager = new RestManager();
    setMainTollbarTitles(newsNO, essayNO);
    // The description comes from stored preferences, not from the Intent.
    mainBookTextViewDescription.setText(Utils.check_Pref_last_description(this));

    NavigationDrawerSetup();
    RecyclerViewInfoGet();
  }

  /**
   * enqueue sends the request asynchronously, so this method returns at once and the list appears
   * only when onResponse runs. On each successful response the adapter is replaced.
   */
  private void RecyclerViewInfoGet() {
    Call<List<getCategoryArticlesModel>> call =
            mManager.getNewsService(this, getString(R.string.url_main)).get_category_articles(NewsID);
    call.enqueue(new Callback<List<getCategoryArticlesModel>>() {
      @Override
      public void onResponse(Call<List<getCategoryArticlesModel>> call, Response<List<getCategoryArticlesModel>> response) {
        Log.e("urlbody", "onResponse: " + response.raw().request().url());
        // body() is null for a non-successful HTTP status, which gets the same toast as a network
        // failure.
        newsList = response.body();
        if (newsList == null) {
          Toast.makeText(NewsActivity.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
          return;
        }
        newsArrayList = new ArrayList<>();
        // Copies in order; add(i, ...) always appends because i equals the list's current size. An
        // empty body gives an empty list and an empty RecyclerView, with no toast.
        for (int i = 0; i < newsList.size(); i++) {
          newsArrayList.add(i, newsList.get(i));
        }

        generateNewsList(newsArrayList);
      }

      @Override
      public void onFailure(Call<List<getCategoryArticlesModel>> call, Throwable t) {
        // Nothing is retried after a failure; the user only sees the toast.
        Toast.makeText(NewsActivity.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * The activity itself receives drawer menu selections through onNavigationItemSelected.
   */
  private void NavigationDrawerSetup() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    NavigationView navigationView = findViewById(R.id.nav_view);
    navigationView.setNavigationItemSelectedListener(this);
  }

  private void setMainTollbarTitles(String MainTitle, String SecondaryTitle) {
    mainBookToolbar2MainTitle.setText(MainTitle);
    mainBookToolbar2secondaryTitle.setText(SecondaryTitle);
  }


  /**
   * Builds a new adapter and a new linear layout manager on every call. Each click passes the
   * article ID as a string, made by concatenating it with "", and forwards this screen's two title
   * values under new keys.
   */
  private void generateNewsList(ArrayList<getCategoryArticlesModel> newsArrayList) {
    adapter = new NewsMainAdapter(newsArrayList, new OnNewsClickListener() {
      @Override
      public void onNewsClick(getCategoryArticlesModel article) {
        Intent i = new Intent(NewsActivity.this, ArticleActivity.class);
        i.putExtra("MainNewsID", "" + article.getId());
        i.putExtra("newsTitle", newsNO);
        i.putExtra("newsViewsNO", essayNO);
        startActivity(i);
      }
    });
    RecyclerView.LayoutManager lmanager = new LinearLayoutManager(this);
    recyclerViewEditionMain.setLayoutManager(lmanager);
    recyclerViewEditionMain.setAdapter(adapter);
  }

  @Override
  public void onBackPressed() {
    // The drawer opens from the END edge, so back first closes it when it is open and only
    // otherwise leaves the activity.
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    if (drawer.isDrawerOpen(Gravity.END)) {
      drawer.closeDrawer(Gravity.END);
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Unknown item IDs start nothing, but the drawer is still closed and the selection is reported
   * as handled.
   */
  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    // Handle navigation view item clicks here.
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
    drawer.closeDrawer(Gravity.END);
    return true;
  }

  /**
   * Handles every bound toolbar and menu button by view ID. The drawer is looked up on each click,
   * even for cases that do not use it.
   */
  @OnClick({R.id.menu_button, R.id.main_book_toolbar_back_button, R.id.main_book_toolbar_download_button, R.id.main_toolbar_logo, R.id.main_toolbar_download, R.id.main_toolbar_close, R.id.main_toolbar_share, R.id.main_toolbar_pdf})
  public void onViewClicked(View view) {
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    switch (view.getId()) {
      case R.id.menu_button:
        drawer.openDrawer(Gravity.END);
        break;
      case R.id.main_book_toolbar_back_button:
        if (drawer.isDrawerOpen(Gravity.END)) {
          drawer.closeDrawer(Gravity.END);
        } else {
          // Calls the inherited back handling directly and skips this class's onBackPressed; the
          // drawer check just above gives the same result.
          super.onBackPressed();
        }
        break;
      // The two download buttons download different editions: this one uses check_Pref_this_Id,
      // while the toolbar one uses check_Pref_Edit_Id.
      case R.id.main_book_toolbar_download_button:
        Utils.DownloadEdition(Utils.check_Pref_this_Id(this), this);
        break;
      case R.id.main_toolbar_download:
        Utils.DownloadEdition(Utils.check_Pref_Edit_Id(this), this);
        break;
      case R.id.main_toolbar_logo:
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity in the
        // task and returns to it, instead of stacking a new one.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        break;
      case R.id.main_toolbar_close:
        // GONE also removes the toolbar from the layout; nothing in this class makes it visible
        // again.
        inNewsToolbar.setVisibility(View.GONE);
        break;
      case R.id.main_toolbar_share:
        // Shares a plain-text link whose query carries the stored edition ID; the same fixed
        // string is used as the subject and as the chooser title.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.putExtra(Intent.EXTRA_SUBJECT, "العدد الحالي");
        intent.putExtra(Intent.EXTRA_TEXT, "http://magazine.example/edition.php?id=" + Utils.check_Pref_Edit_Id(this));
        startActivity(Intent.createChooser(intent, "العدد الحالي"));
        break;
      case R.id.main_toolbar_pdf:
        // Does nothing when no PDF location is stored; otherwise the preference is read again to
        // build the Uri, and ACTION_VIEW passes it to whichever app handles it.
        if (Utils.check_Pref_last_pdf(this) != null) {

          Uri uri = Uri.parse(Utils.check_Pref_last_pdf(this));
          Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
          startActivity(intent2);
        }
        break;
    }
  }

  /**
   * finish() removes this screen, so pressing back in Search does not return here.
   */
  @OnClick(R.id.main_search)
  public void onViewClicked() {
    startActivity(new Intent(this, Search.class));
    finish();
  }
}
