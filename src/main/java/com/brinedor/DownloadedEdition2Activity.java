/*
 * Shows one level of a downloaded edition's content tree, read from a JSON string passed in the
 * launching intent, as a RecyclerView list of that JSON's "data" entries. onCreate binds the views
 * and calls SetupComponent, which reads the extras, fills the toolbar titles and description,
 * wires the navigation drawer and, for type "save", parses the JSON and builds the adapter.
 * Tapping a "categories" entry starts this same activity again with that entry as its JSON, so
 * nested categories open one screen per level. An "articles" entry goes to NewsDownloadedActivity
 * with its articleData array, while the drawer and toolbar buttons handle navigation, sharing, PDF
 * viewing and downloading.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinedor.Controller.DownloadedEdition2MainAdapter;
import com.brinedor.Controller.RestManager;
import com.brinedor.Fonts.TextAwesome;
import com.brinedor.Interface.OnDownloadedItemClickListener;
import com.brinedor.Model.getEditionsModel;
import com.brinedor.Util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadedEdition2Activity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
  private DownloadedEdition2MainAdapter adapter2;
  @BindView(R.id.main_book_toolbar_2_main_title)
  TextView mainBookToolbar2MainTitle;
  @BindView(R.id.main_book_toolbar_download_button)
  TextAwesome main_book_toolbar_download_button;
  @BindView(R.id.main_book_toolbar_2_secondary_title)
  TextView mainBookToolbar2secondaryTitle;
  @BindView(R.id.recycler_view_edition_main)
  RecyclerView recyclerViewEditionMain;
  @BindView(R.id.main_book_text_view_description)
  TextView mainBookTextViewDescription;
  @BindView(R.id.in_news_toolbar)
  LinearLayout inNewsToolbar;
  private RestManager mManager;
  List<getEditionsModel> editionsList;

  String editionNO;
  String essayNO;
  String savedType;
  String MainEditionID;
  ArrayList<getEditionsModel> editionsArrayList;
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edition_main);
    // ButterKnife.bind must run right after setContentView and before any @BindView field is used;
    // it fills those fields and attaches the @OnClick handlers through
    // DownloadedEdition2Activity_ViewBinding.
    ButterKnife.bind(this);
    // A JSONException from parsing the passed JSON is caught and only printed, so the screen still
    // shows but may have no list.
    try {
      main_book_toolbar_download_button.setVisibility(View.GONE);
      SetupComponent();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  private void SetupComponent() throws JSONException {
    // The four fields are read only when MainEditionID is present; otherwise they keep their
    // current values, which are null on a fresh instance.
    if (getIntent()
            .hasExtra("MainEditionID")) {
      MainEditionID = getIntent().getStringExtra("MainEditionID");
      editionNO = getIntent().getStringExtra("editionNO");
      essayNO = getIntent().getStringExtra("essayNO");
      savedType = getIntent().getStringExtra("type");
    }
    Log.e("newsid", MainEditionID + "/" + editionNO + "/" + essayNO);
    mManager = new RestManager();
    setMainTollbarTitles(editionNO, essayNO);
    mainBookTextViewDescription.setText(Utils.check_Pref_last_description(this));
    NavigationDrawerSetup();
    // Only type "save" builds the list; any other value leaves the RecyclerView without an
    // adapter.
    if (savedType.equals("save")) {
      // position is read only for the log line below.
      int position = getIntent().getIntExtra("position",0);
      String res = getIntent().getExtras().getString("jsonobject");
Log.e("newsid",""+position);
      // For nested levels "jsonobject" is the tapped entry's own toString() from the categories
      // branch, so each screen re-parses just its subtree.
      JSONObject jsonObject = new JSONObject(res);
      Log.e("newsidname332", jsonObject.getString("content"));
      // Logs the first entry, which may be a category of categories or hold no articles.
      Log.e("newsidname334", "" + jsonObject.getJSONArray("data").optJSONObject(0));
      generateEditionListLocal(jsonObject);


    }
  }
  private void NavigationDrawerSetup() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    NavigationView navigationView = findViewById(R.id.nav_view);
    navigationView.setNavigationItemSelectedListener(DownloadedEdition2Activity.this);


  }

  /**
   * editionNo is shown after a fixed Arabic label, and essayNo is shown verbatim as the second
   * title line.
   */
  private void setMainTollbarTitles(String editionNo, String essayNo) {
    mainBookToolbar2MainTitle.setText("  مواد " + editionNo);
    mainBookToolbar2secondaryTitle.setText(essayNo);
  }


    /**
     * The adapter receives the raw "data" JSONArray, and a tap on an entry passes that entry's
     * JSONObject to the listener below.
     */
    private void generateEditionListLocal(JSONObject editionsList) throws JSONException {
        JSONArray Newsdata=editionsList.getJSONArray("data");

        adapter2 = new DownloadedEdition2MainAdapter(Newsdata , new OnDownloadedItemClickListener() {
            @Override
            public void onItemClick(final JSONObject editionsModel) throws JSONException {


                // getString throws JSONException when "content" is missing; values other than the
                // two cases below do nothing.
                String string = editionsModel.getString("content");
                Log.e("newsidname335",string);
                switch (string) {
                    // Example: an entry
                    // {"content":"categories","id":"7","name":"X","data":[a,b,c]} opens a new
                    // instance titled with X and a count sentence holding 3, which then lists a, b
                    // and c.
                    case "categories":
                        Intent intent = new Intent(DownloadedEdition2Activity.this, DownloadedEdition2Activity.class);
                        intent.putExtra("MainEditionID", editionsModel.getString("id"));
                        intent.putExtra("editionNO", editionsModel.getString("name"));
                        intent.putExtra("essayNO", "يوجد " + editionsModel.getJSONArray("data").length() + " مقال في هذا العدد ");
                        intent.putExtra("type", "save");
                        intent.putExtra("jsonobject", editionsModel.toString());
                        startActivity(intent);
                        break;

                    // An articles entry must carry "articleData"; the count and the bundle both
                    // come from it, and only that array, not the whole entry, is passed on.
                    case "articles":
                        Intent NewsIntent = new Intent(DownloadedEdition2Activity.this, NewsDownloadedActivity.class);
                        NewsIntent.putExtra("NewsID", editionsModel.getString("id"));
                        NewsIntent.putExtra("newsNO", editionsModel.getString("name"));
                        NewsIntent.putExtra("newsCountNO", "يوجد " + editionsModel.getJSONArray("articleData").length() + " مقال في هذا القسم ");

                        Bundle bundle = new Bundle();
                        bundle.putString("jsonobject", editionsModel.getJSONArray("articleData").toString());

                        NewsIntent.putExtras(bundle);

                        startActivity(NewsIntent);
                        break;
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);


        recyclerViewEditionMain.setLayoutManager(linearLayoutManager);

        recyclerViewEditionMain.setAdapter(adapter2);

    }


  @Override
  public void onBackPressed() {
    // The drawer sits at Gravity.END, so Back first closes an open drawer and only otherwise
    // leaves the screen.
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    if (drawer.isDrawerOpen(Gravity.END
    )) {
      drawer.closeDrawer(Gravity.END);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    // Handle navigation view item clicks here.
    int id = item.getItemId();

    // Ids not matched here start nothing, but the drawer is still closed and true is returned,
    // marking the item as handled.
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
   * One handler serves seven toolbar views and dispatches on the clicked view's id.
   */
  @OnClick({R.id.menu_button, R.id.main_toolbar_download, R.id.main_book_toolbar_back_button, R.id.main_toolbar_logo, R.id.main_toolbar_close, R.id.main_toolbar_share, R.id.main_toolbar_pdf})
  public void onViewClicked(View view) {
    DrawerLayout mDrawerLayout;
    mDrawerLayout = findViewById(R.id.drawer_layout);
    switch (view.getId()) {
      case R.id.main_book_toolbar_back_button:
        if (mDrawerLayout.isDrawerOpen(Gravity.END
        )) {
          mDrawerLayout.closeDrawer(Gravity.END);
        } else {
          // Calls the superclass directly, which matches this class's onBackPressed once the
          // drawer check above has been done.
          super.onBackPressed();
        }

        break;
      case R.id.menu_button:

        mDrawerLayout.openDrawer(Gravity.END);
        break;
      case R.id.main_toolbar_share:
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // The flag marks the chosen share target to be cleared from this task when the task is
        // reset.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        i.putExtra(Intent.EXTRA_SUBJECT,
            "العدد الحالي"
        );
        // The shared link uses the edition id stored in preferences, not MainEditionID of this
        // screen.
        i.putExtra(Intent.EXTRA_TEXT,
            "http://magazine-site.example/edition.php?id=" + Utils.check_Pref_Edit_Id(this)
        );
        startActivity(Intent.createChooser(i, "العدد الحالي"));
        break;
      case R.id.main_toolbar_logo:
        Intent home;
        home = new Intent(getApplicationContext(), MainActivity.class);
        // With CLEAR_TOP, when MainActivity is already in the back stack, the activities above it,
        // this one included, are finished.
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);
        break;
      case R.id.main_toolbar_close:
        inNewsToolbar.setVisibility(View.GONE);
        break;
      case R.id.main_toolbar_pdf:


        // The stored PDF address is read twice, and the viewer opens only when it is non-null.
        if (Utils.check_Pref_last_pdf(this) != null) {

          Uri webpage = Uri.parse(Utils.check_Pref_last_pdf(this));
          Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
          startActivity(intent);
        }


        break;
      case R.id.main_toolbar_download:
        // The download targets the edition id stored in preferences, as the share action does.
        Utils.DownloadEdition(
            Utils.check_Pref_Edit_Id(this),
            DownloadedEdition2Activity.this
        );
        break;
    }
  }

  @OnClick(R.id.main_search)
  public void onViewClicked() {
    startActivity(new Intent(this, Search.class));
      // Finishing after starting Search removes this screen from the back stack.
      this.finish();
  }

}
