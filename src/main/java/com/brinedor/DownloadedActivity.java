/*
 * Builds a grid of offline editions from the JSON files in the app's MyFileStorage folder and
 * reacts to taps on it. onCreate binds the views, then SetupComponent sets the title and
 * description, wires the drawer and builds the list. A tap on a cell sends that edition's
 * position, id, name and category count to EditionActivity. The adapter reports trash taps back
 * through onDownloadedClick, which deletes the file and rebuilds the list. The drawer, the toolbar
 * buttons and the back key are handled as in SocialMedia.
 */
package com.brinedor;

import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinedor.Controller.DownloadedPageMainAdapter;
import com.brinedor.Interface.OnDownloadedPageClickListener;
import com.brinedor.Util.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the editions saved for reading offline, one per file in MyFileStorage, in listFiles()
 * order: EditionActivity picks the file by the same position. The trash control deletes a saved
 * edition.
 */
public class DownloadedActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, OnDownloadedPageClickListener {

    @BindView(R.id.main_book_toolbar_main_title)
    TextView mainBookToolbarMainTitle;
    @BindView(R.id.main_book_text_view_description)
    TextView mainBookTextViewDescription;
    @BindView(R.id.in_news_toolbar)
    LinearLayout inNewsToolbar;
    @BindView(R.id.grid_view_downloaded_main)
    GridView gridViewDownloadedMain;
    /**
     * Replaced on every rebuild. The grid listener reads this field at tap time, so after a delete
     * a position indexes the new array, not the one the listener was created with.
     */
    JSONArray editionsArray;
    DownloadedPageMainAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_main);
        // Must follow setContentView, because binding looks up every view in the inflated layout;
        // a missing id throws here.
        ButterKnife.bind(this);
        SetupComponent();
    }

    private void SetupComponent() {
        mainBookToolbarMainTitle.setText("الأعداد المحملة");
        // Shows whatever description the shared preference holds, the same text the other screens
        // show.
        mainBookTextViewDescription.setText(Utils.check_Pref_last_description(this));
        NavigationDrawerSetup();
        generateDownloadedList();
    }

    /**
     * Makes the layout's toolbar the action bar and routes drawer menu taps to
     * onNavigationItemSelected.
     */
    private void NavigationDrawerSetup() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Reads every saved file, each one line of JSON, into one array in listFiles() order.
     */
    private JSONArray readSavedEditions() {
        JSONArray editions = new JSONArray();
        // listFiles returns null when the path cannot be listed as a directory; the guard turns
        // that into an empty grid.
        File[] files = getExternalFilesDir("MyFileStorage").listFiles();
        if (files == null) {
            return editions;
        }
        for (File file : files) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                // Only the first line of each file is parsed, so a file must hold its whole
                // edition JSON on one line.
                editions.put(new JSONObject(reader.readLine()));
                reader.close();
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
        return editions;
    }

    private void generateDownloadedList() {
        // Rereads the folder each time, so the grid reflects the files present at this moment.
        editionsArray = readSavedEditions();
        // Passing this as the OnDownloadedPageClickListener is how trash taps reach
        // onDownloadedClick.
        adapter = new DownloadedPageMainAdapter(editionsArray, this);
        gridViewDownloadedMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                try {
                    JSONObject edition = editionsArray.getJSONObject(position);
                    // optJSONArray returns null when categories is absent or not an array; the
                    // count below treats that as zero.
                    JSONArray categories = edition.optJSONArray("categories");
                    Intent intent = new Intent(DownloadedActivity.this, EditionActivity.class);
                    intent.putExtra("type", "save");
                    // EditionActivity reads the file at this position of listFiles().
                    intent.putExtra("position", position);
                    // getString throws JSONException if id or name is missing; the catch then logs
                    // it and starts nothing.
                    intent.putExtra("MainEditionID", edition.getString("id"));
                    intent.putExtra("editionNO", edition.getString("name"));
                    // Example: an edition whose categories array has 3 entries gets 3 in this
                    // label, and one with no categories array gets 0.
                    intent.putExtra("essayNO", "يوجد " + (categories == null ? 0 : categories.length()) + " مواضيع ");
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        gridViewDownloadedMain.setAdapter(adapter);
    }

    /**
     * The trash control: deletes the saved file of that edition, named by its id, and lists the
     * rest.
     */
    @Override
    public void onDownloadedClick(String Input_array_json, int positionClicked, Context context) {
        File saved = new File(getExternalFilesDir("MyFileStorage"), Input_array_json);
        // The list is rebuilt from disk whether or not the delete succeeded, so it shows whatever
        // files remain.
        saved.delete();
        generateDownloadedList();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes the end-side drawer; only when the drawer is already closed does the
        // normal back action run.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // An id that matches no branch starts nothing, but the drawer still closes. The method
        // returns true so the item counts as handled.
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
            // Choosing this screen's own entry starts a new copy on top of this one.
            startActivity(new Intent(this, DownloadedActivity.class));
        } else if (id == R.id.nav_help) {
            startActivity(new Intent(this, HelpActivity.class));
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.END);
        return true;
    }

    @OnClick({R.id.menu_button, R.id.main_toolbar_download, R.id.main_toolbar_logo, R.id.main_toolbar_close, R.id.main_toolbar_share, R.id.main_toolbar_pdf})
    public void onViewClicked(View view) {
        // One handler serves all six toolbar buttons and tells them apart by view id.
        switch (view.getId()) {
            case R.id.menu_button:
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.openDrawer(GravityCompat.END);
                break;
            case R.id.main_toolbar_download:
                // Downloads the edition whose id is kept in preferences.
                Utils.DownloadEdition(Utils.check_Pref_Edit_Id(this), DownloadedActivity.this);
                break;
            case R.id.main_toolbar_logo:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in the task
                // instead of stacking a new one on top of them.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.main_toolbar_close:
                inNewsToolbar.setVisibility(View.GONE);
                break;
            case R.id.main_toolbar_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                share.putExtra(Intent.EXTRA_SUBJECT, "العدد الحالي");
                // The shared text ends with the edition id stored in preferences.
                share.putExtra(Intent.EXTRA_TEXT, "http://magazine.example/edition.php?id=" + Utils.check_Pref_Edit_Id(this));
                startActivity(Intent.createChooser(share, "العدد الحالي"));
                break;
            case R.id.main_toolbar_pdf:
                // Opens only when a PDF link has been stored. The preference is read twice: once
                // for the check and once for the parse.
                if (Utils.check_Pref_last_pdf(this) != null) {
                    Uri uri = Uri.parse(Utils.check_Pref_last_pdf(this));
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
        }
    }

    @OnClick(R.id.main_search)
    public void onViewClicked() {
        startActivity(new Intent(this, Search.class));
        // Finishing here means back from Search skips this screen.
        finish();
    }
}
