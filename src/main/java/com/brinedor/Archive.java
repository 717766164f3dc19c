/*
 * Shows the magazine's archive of editions grouped by year. On creation it asks the REST service
 * for the year list and fills the year spinner with it. Each real year choice starts a second
 * request for that year's editions, which are shown in a grid. Tapping a grid cell stores the
 * edition id in preferences and opens EditionActivity. The OnDownloadClickListener callbacks
 * either fetch the full edition and save it as JSON in app-specific external storage, or open the
 * edition's PDF address. operatorsList, filled by the years request, must exist before
 * onItemSelected can map a spinner position to a year id.
 */
package com.brinedor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.brinedor.Controller.Archive_Main_Adapter;
import com.brinedor.Controller.RestManager;
import com.brinedor.Controller.spinnerAdapter;
import com.brinedor.Interface.NewsFetch;
import com.brinedor.Interface.OnDownloadClickListener;
import com.brinedor.Model.Operator;
import com.brinedor.Model.getEditionCategories2Model;
import com.brinedor.Model.getEditionsModel;
import com.brinedor.Model.getYearsModel;
import com.brinedor.Model.get_edition_and_categories_and_articles_model;
import com.brinedor.Util.Utils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Archive extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        OnDownloadClickListener {

    private static final int PERMISSION_REQUEST_CODE = 1;
    @BindView(R.id.archive_main_year_spinner)
    Spinner archiveMainYearSpinner;
    @BindView(R.id.grid_view_archive_main)
    GridView gridViewArchiveMain;
    @BindView(R.id.main_book_text_view_description)
    TextView mainBookTextViewDescription;
    @BindView(R.id.main_book_toolbar_main_title)
    TextView mainBookToolbarMainTitle;
    @BindView(R.id.in_news_toolbar)
    LinearLayout inNewsToolbar;
    /**
     * Editions for the chosen year, handed to the grid. It is reset when an editions request
     * starts and rebuilt when its response arrives.
     */
    ArrayList<getEditionsModel> editionsArrayList;
    private List<String> spinnerValue;
    List<getEditionsModel> editionsList;
    Archive_Main_Adapter archive_main_adapter;
    NewsFetch retrofitInterface;
    Response<get_edition_and_categories_and_articles_model> response1;
    String filename;
    File myExternalFile;
    ArrayList<getEditionCategories2Model> savedEditionsList;
    ArrayList<String> DownloadedList;
    CoordinatorLayout archive_main_coordinator;
    /**
     * Created in SetupComponent. Every request goes through its getNewsService using the url_main
     * string as the base address.
     */
    private RestManager mManager;
    /**
     * Years exactly as the service returned them. The spinner reads them back to front.
     */
    List<getYearsModel> YearsList;
    /**
     * Year name and id pairs in the same order as the spinner entries, so a spinner position
     * indexes this list directly. It holds one entry fewer than the spinner, because the hint is
     * added only to spinnerValue.
     */
    ArrayList<Operator> operatorsList;
    /**
     * Holds the toString of the last downloaded edition body, set in DownloadEdition.
     */
    String ResponseBody;


    /**
     * ButterKnife.bind must run after setContentView so the annotated views exist, and before
     * SetupComponent, which writes text into those views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_main);
        ButterKnife.bind(this);
        SetupComponent();
    }

    /**
     * The REST manager is created first because YearsSpinnerValue uses it. The description text
     * comes from a value Utils reads from preferences.
     */
    private void SetupComponent() {
        mManager = new RestManager();
        mainBookToolbarMainTitle.setText("ارشيف الأعداد");
        mainBookTextViewDescription.setText(Utils.check_Pref_last_description(this));
        NavigationDrawerSetup();
        YearsSpinnerValue();
    }

    /**
     * Loads the years asynchronously. The spinner has no adapter until a successful response
     * arrives. Because onFailure does nothing, a network error leaves it empty with no message.
     */
    private void YearsSpinnerValue() {
        mManager.getNewsService(Archive.this,getString(R.string.url_main)).get_years()
                .enqueue(new Callback<List<getYearsModel>>() {
                    @Override
                    public void onResponse(Call<List<getYearsModel>> call, Response<List<getYearsModel>> response) {

                        if (response.isSuccessful()) {
                            YearsList = response.body();
                            spinnerValue = new ArrayList<>();
                            operatorsList = new ArrayList<Operator>();
                            spinnerAdapter spinnerAdapter = new spinnerAdapter(Archive.this,
                                    android.R.layout.simple_list_item_1);


                            Log.v("isfailsize", "/" + spinnerValue.size() + "response fail" + spinnerAdapter.getCount());

                            // Years are listed newest first
                            for (int i = YearsList.size() - 1; i >= 0; i--) {
                                spinnerValue.add(YearsList.get(i).getName());
                                Operator OperatorValue = new Operator();
                                OperatorValue.name = YearsList.get(i).getName();
                                OperatorValue.id = YearsList.get(i).getId();
                                operatorsList.add(OperatorValue);
                            }
                            // Trailing hint entry, selected by default
                            spinnerValue.add(getString(R.string.search_main_year_edit_in_text));
                            if (spinnerValue != null) {
                                spinnerAdapter.addAll(spinnerValue);
                            }
                            archiveMainYearSpinner.setAdapter(spinnerAdapter);
                            archiveMainYearSpinner.setSelection(spinnerAdapter.getCount());


                        } else {
                            Log.v("isfail", "response fail");

                        }


                    }

                    @Override
                    public void onFailure(Call<List<getYearsModel>> call, Throwable t) {
                    }
                });
    }


    /**
     * Only the item listener is set here. The drawer is opened by the menu button in
     * onViewClicked, not by a toolbar toggle.
     */
    private void NavigationDrawerSetup() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        NavigationView navigationView = findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * The drawer slides in from the END edge, so Back first closes it there and only leaves the
     * activity when it is already closed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Receives the spinner position from the binding. The hint is recognised by its text rather
     * than its position: its position equals operatorsList.size(), so passing it to
     * operatorsList.get would be out of range.
     */
    @OnItemSelected({R.id.archive_main_year_spinner})
    void onItemSelected(int position) {

        if (getString(R.string.search_main_year_edit_in_text).equals(archiveMainYearSpinner.getSelectedItem())) {

            Log.v("searchMainYearEditText", "Id : "+ archiveMainYearSpinner.getSelectedItem());

        } else {

            // Valid only because positions 0 to n-1 of the spinner line up with operatorsList,
            // since both were filled in the same reversed loop.
            Operator selectedOperator = operatorsList.get(position);

            String string_id = String.valueOf(selectedOperator.id);

            RecyclerViewInfoGet(string_id);
        }

    }

    /**
     * Fetches the editions for one year id and passes a copy to generateEditionList. A null body,
     * which Retrofit returns for an unsuccessful HTTP status, shows the same toast as a network
     * failure. In both cases the grid keeps its previous contents.
     */
    private void RecyclerViewInfoGet(String string_id) {
        Log.e("archieveget", "onResponse: " + string_id);
        editionsArrayList = new ArrayList<>();
        mManager.getNewsService(Archive.this, getString(R.string.url_main)).get_editions(string_id)
                .enqueue(new Callback<List<getEditionsModel>>() {
                    @Override
                    public void onResponse(Call<List<getEditionsModel>> call, Response<List<getEditionsModel>> response) {
                        editionsList = response.body();
                        if (editionsList == null) {
                            Toast.makeText(Archive.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The list is replaced again here so the grid receives only this
                        // response's items. Calling add(i, ...) with an increasing i appends in
                        // order.
                        editionsArrayList = new ArrayList<>();
                        for (int i = 0; i < editionsList.size(); i++) {
                            editionsArrayList.add(i, editionsList.get(i));
                            Log.e("archieveget", "onResponse: " + editionsList.get(i).getId());
                        }

                        generateEditionList(editionsArrayList);
                    }

                    @Override
                    public void onFailure(Call<List<getEditionsModel>> call, Throwable t) {
                        Toast.makeText(Archive.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                    }
                });

    }



    /**
     * Requests one edition with its categories and articles, serializes the body with Gson, and
     * writes it to a file in the app's MyFileStorage external directory. FileOutputStream without
     * append overwrites any earlier file of the same name.
     */
    private void DownloadEdition(String string_id) {
        filename = "0";
        Log.e("archieveget", "onResponse: " + string_id);
        savedEditionsList = new ArrayList<>();
        DownloadedList = new ArrayList<>();
        mManager.getNewsService(Archive.this, getString(R.string.url_main)).get_edition_and_categories_and_articles(string_id)
                .enqueue(new Callback<get_edition_and_categories_and_articles_model>() {
                    @Override
                    public void onResponse(Call<get_edition_and_categories_and_articles_model> call, Response<get_edition_and_categories_and_articles_model> response) {
                        if (response.body() == null) {
                            Toast.makeText(Archive.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ResponseBody = response.body().toString();
                        // The file name is taken from the id in the response, not from the
                        // string_id that was requested.
                        filename = response.body().getId();


                        // The edition is saved only when external storage is mounted read-write.
                        String state = Environment.getExternalStorageState();
                        if (Environment.MEDIA_MOUNTED.equals(state) &&
                                !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                            myExternalFile = new File(getExternalFilesDir("MyFileStorage"), filename);

                        } else {
                            Log.e("searchResult", "onFailure: ");
                            Toast.makeText(Archive.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Log.e("searchResult", "" + response.raw().request().url());
                        // Store the edition as JSON for offline reading
                        String json = new Gson().toJson(response.body());

                        // Try-with-resources closes the stream whether or not the write succeeds.
                        // getBytes uses the platform default charset, which is UTF-8 on Android.
                        try (FileOutputStream fos = new FileOutputStream(myExternalFile)) {
                            fos.write(json.getBytes());
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(Archive.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<get_edition_and_categories_and_articles_model> call, Throwable t) {
                        Toast.makeText(Archive.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                        Log.e("searchResult", "onFailure: " + t.getMessage());

                    }
                });

    }


    /**
     * Builds a new adapter and click listener on every call, so each year selection replaces the
     * grid's previous contents. The listener captures editionsdataList, so a tapped position
     * always indexes the list passed in for that year.
     */
    private void generateEditionList(final ArrayList<getEditionsModel> editionsdataList) {
        GridView lv = findViewById(R.id.grid_view_archive_main);
        archive_main_adapter = new Archive_Main_Adapter(editionsdataList, this);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                getEditionsModel dataModel = editionsdataList.get(position);
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background, so the id is readable before EditionActivity starts.
                SharedPreferences.Editor sp = Archive.this.getSharedPreferences("com.brinedor", MODE_PRIVATE).edit();
                sp.putString("edition.this.id", ""+dataModel.getId()).apply();
                Intent intent = new Intent(Archive.this, EditionActivity.class);
                // Prefixing "" turns each getter result into a String, so every extra is sent as a
                // String whatever type the model returns.
                intent.putExtra("MainEditionID", ""+dataModel.getId());
                intent.putExtra("editionNO", ""+dataModel.getName());
                intent.putExtra("essayNO", "يوجد " + Integer.toString(dataModel.getNbOfEssays()) + " مقال في هذا العدد ");
                intent.putExtra("type", "0");
                Archive.this.startActivity(intent);
            }
        });
        lv.setAdapter(archive_main_adapter);
    }

    /**
     * Each recognised item starts its screen without finishing this one. Choosing the archive item
     * stacks another Archive on top. For any item, including unrecognised ones, the drawer is
     * closed and true is returned so the item shows as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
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

    /**
     * One handler for all seven toolbar views bound in the binding class, dispatched on the
     * clicked view's id.
     */
    @OnClick({R.id.menu_button, R.id.main_toolbar_download, R.id.main_search,
            R.id.main_toolbar_logo, R.id.main_toolbar_close, R.id.main_toolbar_share,
            R.id.main_toolbar_pdf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_button:
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.openDrawer(GravityCompat.END);
                break;
            case R.id.main_toolbar_download:
                // This calls Utils.DownloadEdition with the stored edition id. It does not call
                // this class's private DownloadEdition.
                Utils.DownloadEdition(Utils.check_Pref_Edit_Id(this), Archive.this);
                break;
            // Unlike the drawer's search item, this path calls finish(), so Archive leaves the
            // back stack and Back from Search does not return here.
            case R.id.main_search:
                startActivity(new Intent(this, Search.class));
                finish();
                break;
            case R.id.main_toolbar_logo:
                Intent intent_settings = new Intent(getApplicationContext(),MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in this task to the
                // front and finishes the activities above it, this one included.
                intent_settings.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent_settings);
                break;
            case R.id.main_toolbar_close:
                inNewsToolbar.setVisibility(View.GONE);
                break;
            case R.id.main_toolbar_pdf:

                // Opens the last stored PDF address in whatever app handles ACTION_VIEW. Nothing
                // happens when no address is stored.
                if (Utils.check_Pref_last_pdf(this)!=null)
                {
                    Uri webpage = Uri.parse(Utils.check_Pref_last_pdf(this));
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(webIntent);
                }
                break;
            case R.id.main_toolbar_share:
                // Shares a text link built from the stored edition id through the system chooser.
                // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET marks the chosen target to be cleared from
                // this task when the task is reset from the launcher.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                share.putExtra(Intent.EXTRA_SUBJECT, "العدد الحالي");
                share.putExtra(Intent.EXTRA_TEXT, "http://magazine.example/edition.php?id=" + Utils.check_Pref_Edit_Id(this));
                startActivity(Intent.createChooser(share, "العدد الحالي"));
                break;
        }

    }


    /**
     * Starts the asynchronous download, then shows the snackbar immediately without waiting for
     * the file write. Its action has an empty handler, so tapping it only dismisses the snackbar.
     */
    @Override
    public void onDownloadClick(getEditionsModel dataModel) {
        DownloadEdition(dataModel.getId()+"");

        archive_main_coordinator = findViewById(R.id.archive_main_coordinator);
        Snackbar snackBar = Snackbar.make(archive_main_coordinator, "تم تحميل العدد بنجاح",
                Snackbar.LENGTH_LONG)
                .setAction("تم", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setActionTextColor(getResources().getColor(android.R.color.holo_blue_dark));
        snackBar.show();
    }

    /**
     * Opens the PDF address taken from the tapped edition's own model, whereas the toolbar PDF
     * button uses the last address stored through Utils.
     */
    @Override
    public void onDownloadTextClick(getEditionsModel dataModel) {
        Uri webpage = Uri.parse(dataModel.getPdf());
        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(webIntent);
    }


}
