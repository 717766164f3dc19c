/*
 * Shows one edition's entries in a RecyclerView, either fetched from the server by edition id or
 * read back from a saved file, depending on the "type" extra of the starting intent. onCreate
 * binds the views and hands off to SetupComponent, which sets the toolbar titles and the
 * description and wires the drawer. For "save" it takes the local path through
 * RecyclerViewInfoGetLocal and generateEditionListLocal; otherwise it takes the remote path
 * through RecyclerViewInfoGet and generateEditionList. Tapping an entry opens another list screen
 * or an article screen, chosen by the entry's "content" value, and passes ids, names and counts as
 * extras. The drawer and toolbar buttons open other screens, start downloads, share a link or open
 * the last PDF.
 */
package com.brinedor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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

import com.brinedor.Controller.DownloadedEditionMainAdapter;
import com.brinedor.Controller.EditionMainAdapter;
import com.brinedor.Controller.RestManager;
import com.brinedor.Interface.OnDownloadedItemClickListener;
import com.brinedor.Interface.OnItemClickListener;
import com.brinedor.Model.getEditionsModel;
import com.brinedor.Util.Utils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is also its own navigation-drawer item listener, registered in
 * NavigationDrawerSetup.
 */
public class EditionActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {



    // RecyclerView Adapter actions
    ArrayList<getEditionsModel> editionsArrayList;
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
     * This adapter serves the remote path and adapter2 serves the saved-file path; the
     * RecyclerView shows whichever generate method ran last.
     */
    private EditionMainAdapter adapter;
    private DownloadedEditionMainAdapter adapter2;
    /**
     * SetupComponent copies these from the starting intent's extras; all four stay null when the
     * intent has no "MainEditionID" extra.
     */
    String MainEditionID, editionNO, essayNO, savedType;
    List<getEditionsModel> editionsList;
    File myExternalFile;
    String filename;
    /**
     * In save mode this index picks the file in RecyclerViewInfoGetLocal and is passed on when a
     * saved category is tapped; on the remote path it stays 0.
     */
    int position;
    /**
     * SetupComponent creates this before RecyclerViewInfoGet uses it to build the Retrofit
     * service.
     */
    private RestManager mManager;

    // ----------------------------------------------------------------------------------------
    // onCreate
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so the bound ids exist, and binding must
        // run before SetupComponent because setup writes to the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edition_main);
        ButterKnife.bind(this);
        SetupComponent();
    } // End onCreate

    // ----------------------------------------------------------------------------------------
    // Setup
    private void SetupComponent() {
        // Get the edition info from previous page
        if (getIntent().hasExtra("MainEditionID")) {
            // The four extras are read only when "MainEditionID" is present.
            MainEditionID = getIntent().getStringExtra("MainEditionID");
            editionNO = getIntent().getStringExtra("editionNO");
            essayNO = getIntent().getStringExtra("essayNO");
            savedType = getIntent().getStringExtra("type");
        }
        Log.e("newsid", MainEditionID + "/" + editionNO + "/" + essayNO);
        // Initialize RestManager
        mManager = new RestManager();
        // Initiate Toolbar
        setMainTollbarTitles(editionNO, essayNO);
        // Book Description
        mainBookTextViewDescription.setText(Utils.check_Pref_last_description(this));
        // Initiate NavigationDrawer
        NavigationDrawerSetup();
        // Initiate RecyclerView Adapter action
        if (savedType.equals("save")){
            // In save mode the entries come from a file on device storage; when no "position"
            // extra is given, 0 selects the first file in the listing.
            position = getIntent().getIntExtra("position",0);
            Log.e("newsid", "" + position);
            RecyclerViewInfoGetLocal(position);
        } else {
            // Any other type value fetches the list from the server using MainEditionID.
            RecyclerViewInfoGet();
        }

    } // End Setup

    // ----------------------------------------------------------------------------------------
    // RecyclerViewAdapterGet
    // Reads the saved edition file at the given position, one JSON object per line
    private void RecyclerViewInfoGetLocal(int position) {
        // Concatenating with "" turns the File from getExternalFilesDir into its path string,
        // which is then wrapped in a File again so its saved files can be listed.
        String path = "" + getExternalFilesDir("MyFileStorage");
        File directory = new File(path);
        File[] files = directory.listFiles();
        Log.d("Files", "Size: "+ files.length);
        // position is an index into the array in the order listFiles returns it.
        Log.d("Files", "FileName:" + files[position].getName());
            String state = Environment.getExternalStorageState();
            // The file is read only while external storage is mounted and writable; otherwise a
            // log line is written and the list stays empty.
            if (Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state) ) {
                try {
                    FileInputStream fIn = new FileInputStream(files[position]);
                    DataInputStream myInput = new DataInputStream(fIn);
                    BufferedReader reader =
                            new BufferedReader(new InputStreamReader(myInput));
                    String aDataRow = "";
                    // Each line is parsed as its own JSON object and rebuilds the adapter, so a
                    // two-line file shows the second line's "categories". An IOException or a
                    // malformed line stops reading at that point.
                    while ((aDataRow = reader.readLine()) != null) {
                        JSONObject prev = new JSONObject(aDataRow);
                        generateEditionListLocal(prev);
                    }
                    myInput.close();
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

            }else {
                Log.e("searchResult", "onFailure: ");
            }
    }

    /**
     * Sends an asynchronous request for the editions under MainEditionID, using the url_main
     * string resource as the base URL. Retrofit delivers the callback on the main thread, so the
     * adapter can be set directly in onResponse.
     */
    private void RecyclerViewInfoGet() {
        Call<List<getEditionsModel>> call =
                mManager.getNewsService(this, getString(R.string.url_main)).get_editions(MainEditionID);

        call.enqueue(new Callback<List<getEditionsModel>>() {
            @Override
            public void onResponse(Call<List<getEditionsModel>> call, Response<List<getEditionsModel>> response) {

                // A null body, as Retrofit returns for a non-success HTTP status, shows the same
                // toast as a network failure and leaves the list unchanged.
                editionsList = response.body();
                if (editionsList == null) {
                    Toast.makeText(EditionActivity.this,"Something went wrong...Please try later!",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The response is copied into an ArrayList at the same indexes because
                // generateEditionList takes one; editionsList keeps the list as it was returned.
                editionsArrayList = new ArrayList<>();

                for (int i = 0; i < editionsList.size(); i++) {

                    editionsArrayList.add(i, editionsList.get(i));
                }
                    generateEditionList(editionsArrayList);
            }

            @Override
            public void onFailure(Call<List<getEditionsModel>> call, Throwable t) {
                // Retrofit calls this on transport errors such as no connection or a body that
                // cannot be parsed.
                Toast.makeText(EditionActivity.this,"Something went wrong...Please try later!",Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ----------------------------------------------------------------------------------------
    // NavigationDrawer
    private void NavigationDrawerSetup() {
        // The toolbar becomes the action bar. The drawer itself is opened by menu_button and
        // closed from several places in the class.
        Toolbar toolbar = findViewById(R.id.toolbar);// custom toolbar part
        setSupportActionBar(toolbar);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    } // End NavigationDrawerSetup

    // ----------------------------------------------------------------------------------------
    // Toolbar
    private void setMainTollbarTitles(String TitleText, String SecondaryTitleText) {
        // The main title is the edition name after a fixed Arabic word and two spaces; the
        // secondary title is the essay-count text exactly as it arrived in the extra.
        mainBookToolbar2MainTitle.setText("  مواد " + TitleText);
        mainBookToolbar2secondaryTitle.setText(SecondaryTitleText);
    }

    // ----------------------------------------------------------------------------------------
    // RecyclerView
    private void generateEditionList(ArrayList<getEditionsModel> editionsArrayList) {
        // The click handler branches on each model's content value; any value other than
        // "categories" or "articles" does nothing.
        adapter = new EditionMainAdapter(editionsArrayList, new OnItemClickListener() {
            @Override
            public void onItemClick(getEditionsModel model) {
                switch (model.getContent()){
                    case "categories":
                        // getIntent returns this activity's own intent, so these puts overwrite
                        // its extras and the launched intent keeps the rest, including "type",
                        // which keeps the next screen on the remote path.
                        Intent intent = getIntent();
                            intent.putExtra("MainEditionID",""+model.getId());
                            intent.putExtra("editionNO",model.getName());
                            // The count sentence embeds getNbOfEssays: for example, 12 essays
                            // gives the fixed Arabic sentence with 12 inserted after its first
                            // word.
                            intent.putExtra("essayNO","يوجد "+Integer.toString(model.getNbOfEssays())+" مقال في هذا العدد ");
                            startActivity(intent);
                        break;
                    case "articles":
                        Intent i = new Intent(EditionActivity.this, NewsActivity.class);
                        i.putExtra("NewsID", ""+model.getId());
                        i.putExtra("newsNO", model.getName());
                        i.putExtra("newsCountNO","يوجد "+Integer.toString(model.getNbOfEssays())+" مقال في هذا القسم ");
                        startActivity(i);
                        break;
                    default:
                        break;
                }
            }
        });
        // A new LinearLayoutManager is attached together with each adapter, which gives a vertical
        // list.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerViewEditionMain.setLayoutManager(mLayoutManager);
        recyclerViewEditionMain.setAdapter(adapter);
    } // End generateEditionList

    /**
     * The object must hold a "categories" array; otherwise the JSONException reaches the catch in
     * RecyclerViewInfoGetLocal. The items stay raw JSONObjects, and the tapped subtree travels to
     * the next screen as a string.
     */
    private void generateEditionListLocal(JSONObject o) throws JSONException {
        JSONArray jsonAr = o.getJSONArray("categories");
            adapter2 = new DownloadedEditionMainAdapter(jsonAr, new OnDownloadedItemClickListener() {
                @Override
                public void onItemClick(JSONObject model) throws JSONException {
                    // A missing "content", "id", "name", "data" or "articleData" key throws
                    // JSONException out of onItemClick, which declares it.
                    switch (model.getString("content")){
                        case "categories":
                                Intent intent = new Intent(EditionActivity.this, DownloadedEdition2Activity.class);
                                intent.putExtra("MainEditionID",model.getString("id"));
                                intent.putExtra("editionNO",model.getString("name"));
                                // The count is the length of the item's "data" array, so three
                                // elements put 3 into the sentence.
                                intent.putExtra("essayNO","يوجد "+model.getJSONArray("data").length()+" مقال في هذا العدد ");
                                // "save" and the current position keep the next screen in
                                // saved-file mode, and the whole tapped object goes along as JSON
                                // text under "jsonobject".
                                intent.putExtra("type","save");
                                intent.putExtra("position",position);
                                Bundle bundle = new Bundle();
                                bundle.putString("jsonobject",model.toString());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            break;
                        case "articles":
                            Intent i = new Intent(EditionActivity.this, NewsDownloadedActivity.class);
                            i.putExtra("NewsID", model.getString("id"));
                            i.putExtra("newsNO", model.getString("name"));
                            i.putExtra("newsCountNO","يوجد "+model.getJSONArray("articleData").length()+" مقال في هذا القسم ");
                            Bundle bundle2 = new Bundle();
                            // Only the "articleData" array, not the whole item, is serialized for
                            // the article screen.
                            bundle2.putString("jsonobject",model.getJSONArray("articleData").toString());
                            i.putExtras(bundle2);
                            startActivity(i);
                            break;
                        default:
                            break;
                    }
                }
            });
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerViewEditionMain.setLayoutManager(mLayoutManager);
            recyclerViewEditionMain.setAdapter(adapter2);
    } // End generateEditionListLocal

    /**
     * Back first closes an open END-side drawer; only when the drawer is already closed does the
     * default back behaviour run.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    } // End SlideBack

    /**
     * Each known item opens its screen on top of this one and unknown ids open nothing. In every
     * case the drawer closes and true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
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
        }else if (id == R.id.nav_archive) {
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
    } // End NavigationDrawerTabAction

    /**
     * One handler serves eight buttons and switches on the clicked view's id; main_search has its
     * own overload below.
     */
    @OnClick({R.id.menu_button, R.id.main_book_toolbar_download_button, R.id.main_toolbar_download,
            R.id.main_book_toolbar_back_button, R.id.main_toolbar_logo, R.id.main_toolbar_close,
            R.id.main_toolbar_share, R.id.main_toolbar_pdf})
    public void onViewClicked(View view) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        switch (view.getId()) {
            // Navigation Drawer - Slide Button
            case R.id.menu_button:
                drawer.openDrawer(Gravity.END);
                break;
            case R.id.main_book_toolbar_download_button:
                // The two download buttons pass different stored ids: this one uses
                // check_Pref_this_Id and the next uses check_Pref_Edit_Id.
                Utils.DownloadEdition(Utils.check_Pref_this_Id(this),EditionActivity.this);
                break;
            case R.id.main_toolbar_download:
                Utils.DownloadEdition(Utils.check_Pref_Edit_Id(this),EditionActivity.this);
                break;
            // Main Book Toolbar
            case R.id.main_book_toolbar_back_button:
                // Follows the same rule as onBackPressed but calls the superclass directly.
                if (drawer.isDrawerOpen(Gravity.END)){
                    drawer.closeDrawer(Gravity.END);
                }else {
                    super.onBackPressed();
                }
                break;
            // News Toolbar
            case R.id.main_toolbar_logo:
                Intent i2 = new Intent(getApplicationContext(), MainActivity.class);
                // If MainActivity is already in the task, CLEAR_TOP closes the activities above
                // it, this one included.
                i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i2);
                break;
            case R.id.main_toolbar_close:
                // GONE also frees the bar's space in the layout, and nothing in this class shows
                // the bar again.
                inNewsToolbar.setVisibility(View.GONE);
                break;
            case R.id.main_toolbar_share:
                // Builds a plain-text share whose body is a link ending in the stored edition id;
                // CLEAR_WHEN_TASK_RESET drops the chosen app from the task when it is reset.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                share.putExtra(Intent.EXTRA_SUBJECT, "العدد الحالي");
                share.putExtra(Intent.EXTRA_TEXT, "http://magazine.example/edition.php?id="+Utils.check_Pref_Edit_Id(this));
                startActivity(Intent.createChooser(share, "العدد الحالي"));
                break;
            case R.id.main_toolbar_pdf:
                // Does nothing when no PDF address is stored; otherwise any app that handles
                // ACTION_VIEW for that address opens it.
                if (Utils.check_Pref_last_pdf(this)!=null){

                    Uri webpage = Uri.parse(Utils.check_Pref_last_pdf(this));
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent2);
                }
                break;
        }

    } // End MainBook Toolbar

    @OnClick(R.id.main_search)
    public void onViewClicked() {
        Intent intent = new Intent(this, Search.class);
        startActivity(intent);
        // finish removes this screen, so backing out of Search does not return here.
        finish();
    } // End Search

} // ---
