/*
 * Shows the stored favorite articles as a list and opens the tapped one in ArticleActivity, under
 * a toolbar and an end-side navigation drawer. onCreate binds the views, then SetupComponent reads
 * the favorites through Utils, wires the drawer and builds the adapter via generateNewsList.
 * onRestart repeats the read and rebuild when the screen comes back into view. ArticleList and
 * adapter carry that state between the steps, and the list size at build time is captured in each
 * click handler. Toolbar buttons and drawer items either start other activities or call Utils
 * helpers for download, share and PDF viewing.
 */
package com.brinedor;

import android.app.ProgressDialog;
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

import com.brinedor.Controller.FavoritesMainAdapter;
import com.brinedor.Controller.RestManager;
import com.brinedor.Interface.OnFavoritesClickListener;
import com.brinedor.Model.getArticleModel;
import com.brinedor.Util.Utils;

import java.util.ArrayList;

/**
 * Lists the articles saved as favorites in a RecyclerView. It reads the stored list in onCreate
 * and again in onRestart. It also handles item selection in the navigation drawer.
 */
public class FavoritesActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * Replaced by a new instance on each generateNewsList call, so it reflects the list passed in
     * most recently.
     */
    FavoritesMainAdapter adapter;
    /**
     * Holds the favorites last read from storage. When the read returns null, onCreate closes the
     * screen and onRestart leaves the current list in place.
     */
    ArrayList<getArticleModel> ArticleList;
    getArticleModel newsList;
    /**
     * The progress dialog is shown and then dismissed within the same synchronous call, on every
     * branch that shows it.
     */
    ProgressDialog mDialogLower; RestManager mManager;
    /**
     * These bound fields stay null until ButterKnife.bind runs in onCreate, so nothing may touch
     * them before that call.
     */
    @BindView(R.id.main_book_toolbar_main_title)
    TextView mainBookToolbarMainTitle;
    @BindView(R.id.main_book_text_view_description)
    TextView mainBookTextViewDescription;
    @BindView(R.id.in_news_toolbar)
    LinearLayout inNewsToolbar;
    @BindView(R.id.recycler_view_favorites_main)
    RecyclerView recyclerViewFavoritesMain;


    /**
     * setContentView must come before bind so the views can be found, and SetupComponent needs the
     * bound text views, so this order is required.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites_main);
        ButterKnife.bind(this);
        SetupComponent();
    }

    /**
     * There are three outcomes: a null stored list finishes the activity, an empty list shows a
     * toast and leaves the RecyclerView without an adapter, and a non-empty list builds the
     * adapter. The drawer is wired before that choice, so it is set up even on the finishing path.
     */
    private void SetupComponent() {
        mManager = new RestManager();
        mainBookToolbarMainTitle.setText("المفضلة");
        ArticleList =
                Utils.retrieveJsonFavorite(FavoritesActivity.this, "Fav_Article", "Fav_Article_List");

        // The subtitle comes from the last description stored in preferences, not from the
        // favorites list.
        mainBookTextViewDescription.setText(Utils.check_Pref_last_description(this));
        NavigationDrawerSetup();
        if (ArticleList != null) {
            mDialogLower = Utils.createProgressDialog(FavoritesActivity.this);
            mDialogLower.show();
            if (ArticleList != null && ArticleList.size() > 0) {
                Log.e("favorites_list", "SetupComponent: " + ArticleList.get(0).getId());
                // The current size is passed in so the click handler can report how many articles
                // the list holds.
                generateNewsList(ArticleList, ArticleList.size());
                mDialogLower.dismiss();
            } else {
                // No adapter is attached on this path, so the RecyclerView stays blank until
                // onRestart builds one.
                Toast.makeText(FavoritesActivity.this, "لا يوجد مفضلات!", Toast.LENGTH_SHORT).show();
                mDialogLower.dismiss();

            }
        } else {
            // With a null list the screen closes before any adapter exists.
            finish();
        }
    }

    /**
     * Installs the toolbar as the action bar and sends drawer menu selections to this activity's
     * onNavigationItemSelected.
     */
    private void NavigationDrawerSetup() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Builds a fresh adapter over the given list and attaches it with a vertical
     * LinearLayoutManager. The size parameter is captured by the listener at build time. For
     * example, with 3 favorites every tap sends a count of 3 until the list is rebuilt.
     */
    private void generateNewsList(ArrayList<getArticleModel> ArticleList, final int size) {
        adapter = new FavoritesMainAdapter(ArticleList, new OnFavoritesClickListener() {
            @Override
            public void onFavoritesClick(getArticleModel favoritesMainNewsModel) {
                Intent intent = new Intent(FavoritesActivity.this, ArticleActivity.class);
                // Concatenating with the empty string turns the id into a String, so
                // ArticleActivity receives a String extra under "MainNewsID" whatever type getId
                // returns.
                intent.putExtra("MainNewsID", "" + favoritesMainNewsModel.getId());
                String newsViewsNo = "يوجد " + size + " مقال في هذا العدد ";
                String newsTitle = favoritesMainNewsModel.getTitle();
                intent.putExtra("newsTitle", newsTitle);
                intent.putExtra("newsViewsNO", newsViewsNo);
                startActivity(intent);
            }


        });
        // A new layout manager is also created and set on every rebuild, along with the new
        // adapter.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerViewFavoritesMain.setLayoutManager(mLayoutManager);
        recyclerViewFavoritesMain.setAdapter(adapter);
    }

    /**
     * ArticleList is read again here, so the screen shows the favorites as they are stored now,
     * including ones added after onCreate found none.
     */
    @Override
    public void onRestart() {
        // Unlike onCreate, a null list here neither finishes the activity nor changes the adapter
        // already on screen.
        super.onRestart();
        ArticleList =
                Utils.retrieveJsonFavorite(FavoritesActivity.this, "Fav_Article", "Fav_Article_List");
        if (ArticleList != null) {
            mDialogLower = Utils.createProgressDialog(FavoritesActivity.this);
            mDialogLower.show();
            if (ArticleList != null && ArticleList.size() > 0) {
                Log.e("favorites_list", "SetupComponent: " + ArticleList.get(0).getId());
                generateNewsList(ArticleList, ArticleList.size());
                adapter.notifyDataSetChanged();
                mDialogLower.dismiss();
            } else {
                // The list is rebuilt over the empty favorites too, so no removed row stays.
                generateNewsList(ArticleList, ArticleList.size());
                Toast.makeText(FavoritesActivity.this, "لا يوجد مفضلات!", Toast.LENGTH_SHORT).show();
                mDialogLower.dismiss();

            }
        }
    }

    @Override
    public void onBackPressed() {
        // The drawer opens from the END side. Back first closes it, and default back handling runs
        // only when it is already closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Maps each drawer item id to the activity it starts. An id that matches none starts nothing,
     * but still closes the drawer and returns true, which marks the item as selected.
     */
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
     * A single handler serves six toolbar views and branches on the clicked view's id. The drawer
     * is looked up on each click, even for cases that don't use it.
     */
    @OnClick({R.id.menu_button, R.id.main_toolbar_download, R.id.main_toolbar_logo, R.id.main_toolbar_close, R.id.main_toolbar_share, R.id.main_toolbar_pdf})
    public void onViewClicked(View view) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        switch (view.getId()) {
            case R.id.menu_button:
                drawer.openDrawer(Gravity.END);
                break;
            case R.id.main_toolbar_download:
                // Downloads the edition whose id is stored in preferences, not any article from
                // the list.
                Utils.DownloadEdition(Utils.check_Pref_Edit_Id(this), FavoritesActivity.this);
                break;
            case R.id.main_toolbar_logo:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP finishes any activities above an existing MainActivity in the task and
                // brings it forward, instead of stacking a new copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.main_toolbar_close:
                // Hides the in-news toolbar; nothing on this screen shows it again.
                inNewsToolbar.setVisibility(View.GONE);
                break;
            case R.id.main_toolbar_share:
                // Shares plain text through a chooser. The text is the edition page address with
                // "?id=" and the stored edition id appended, so an id of 7 ends the text with
                // "?id=7".
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // NEW_DOCUMENT lets the chosen share target open as its own entry in the recents
                // list.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "العدد الحالي");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "http://magazine.example/edition.php" + "?id=" + Utils.check_Pref_Edit_Id(this));
                startActivity(Intent.createChooser(sendIntent, "العدد الحالي"));
                break;
            case R.id.main_toolbar_pdf:
                // The stored PDF address is read twice. The Uri is built only when it is non-null,
                // then handed to any app that can view it.
                if (Utils.check_Pref_last_pdf(this) != null) {
                    Uri uri = Uri.parse(Utils.check_Pref_last_pdf(this));
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Opens Search and finishes this activity, so pressing back in Search does not return here.
     */
    @OnClick(R.id.main_search)
    public void onViewClicked() {
        Intent intent = new Intent(this, Search.class);
        startActivity(intent);
        finish();
    }
}
