/*
 * Lets the user narrow a text search by year and edition, then hands the search to SearchActivity.
 * On creation it loads the year list from the server into one spinner. Picking a year loads that
 * year's editions into a second spinner, which stays disabled until a load succeeds. Each
 * spinner's rows are mirrored by a parallel list of Operator entries, so a selected position can
 * be turned into a server id. The search button passes the chosen edition id and the typed text on
 * as extras, while the toolbar and drawer handle navigation, sharing, the current edition's PDF
 * and its download.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.brinedor.Controller.RestManager;
import com.brinedor.Controller.spinnerAdapter;
import com.brinedor.Fonts.TextAwesome;
import com.brinedor.Model.Operator;
import com.brinedor.Model.getCategoriesModel;
import com.brinedor.Model.getYearsModel;
import com.brinedor.Util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as its own drawer listener in NavigationDrawerSetup; every handler here opens and
 * closes the drawer at Gravity.END.
 */
public class Search extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.main_book_toolbar_main_title)
    TextView mainBookToolbarMainTitle;
    @BindView(R.id.main_book_text_view_description)
    TextView mainBookTextViewDescription;
    @BindView(R.id.main_search)
    TextAwesome mainSearch;
    @BindView(R.id.search_main_year_edit_text)
    Spinner searchMainYearEditText;
    @BindView(R.id.search_main_eddition_edit_text)
    Spinner searchMainEdditionEditText;
    @BindView(R.id.search_main_search_edit_text)
    EditText searchMainSearchEditText;
    @BindView(R.id.search_main_button)
    Button searchMainButton;
    @BindView(R.id.in_news_toolbar)
    LinearLayout inNewsToolbar;
    List<getYearsModel> YearsList;
    List<getCategoriesModel> EditionsList;
    /**
     * operatorsList holds the year rows in spinner order, so for year rows spinner position i maps
     * to operatorsList.get(i); operatorsEditionList does the same for edition rows. Each
     * successful response replaces its list wholesale.
     */
    ArrayList<Operator> operatorsList,operatorsEditionList;
    /**
     * Rebuilt by each response callback and shared by both spinners, so it holds whichever list
     * was loaded last.
     */
    private List<String> spinnerValue;
    /**
     * Created in SetupComponent before either fetch, and reused by both the year and the edition
     * requests.
     */
    private RestManager mManager;
    /**
     * catEditionId starts at 0, is set when an edition row is picked and goes back to 0 when a
     * year or "all years" is picked. It is what the search sends as "catID".
     */
    int catId,catEditionId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_main);
        // Must run before SetupComponent, which writes to the bound title and description views
        // and to the spinners.
        ButterKnife.bind(this);
        SetupComponent();
        mainSearch.setVisibility(View.GONE);
        // Starts disabled because it has no rows yet; only a successful edition response in
        // EditionsSpinnerValue enables it.
        searchMainEdditionEditText.setEnabled(false);
    }


    private void SetupComponent() {
        mManager = new RestManager();
        mainBookToolbarMainTitle.setText("البحث");
        mainBookTextViewDescription.setText(Utils.check_Pref_last_description(this));
        Log.e("isfailsizef", "/" + Utils.check_Pref_Edit_Id(this));
        NavigationDrawerSetup();
        // Asynchronous: the year spinner gets its adapter only when the response arrives.
        YearsSpinnerValue();

    }

    private void YearsSpinnerValue() {
        mManager.getNewsService(Search.this, getString(R.string.url_main)).
                get_years().
                enqueue(new Callback<List<getYearsModel>>() {
                    @Override
                    public void onResponse(Call<List<getYearsModel>> call, Response<List<getYearsModel>> response) {
                        if (response.isSuccessful()) {

                            YearsList = response.body();
                            spinnerValue = new ArrayList<>();
                            operatorsList = new ArrayList<Operator>();

                            spinnerAdapter adapter = new spinnerAdapter(Search.this,
                                    android.R.layout.simple_list_item_1
                            );

                            // Walks the response backwards, so the server's last year becomes the
                            // first row. Example: a reply of [2016, 2017] gives rows 2017, 2016,
                            // and operatorsList holds the same two entries in the same order.
                            for (int i = YearsList.size() - 1; i >= 0; i--) {
                                spinnerValue.add(YearsList.get(i).getName());
                                Operator operator = new Operator();
                                operator.name = YearsList.get(i).getName();
                                operator.id = YearsList.get(i).getId();
                                operatorsList.add(operator);
                            }
                            // The "all years" row and then the prompt row are appended after the
                            // year rows and have no Operator entry. For that reason
                            // spinnerItemSelected matches their text before it indexes
                            // operatorsList.
                            spinnerValue.add(getString(R.string.search_all_main_year_edit_in_text));
                            spinnerValue.add(getString(R.string.search_main_year_edit_in_text));
                            if (spinnerValue != null) {
                                adapter.addAll(spinnerValue);
                            }
                            searchMainYearEditText.setAdapter(adapter);
                            searchMainYearEditText.setSelection(adapter.getCount());

                        } else Log.v("isfail", "response fail");

                    }

                    @Override
                    public void onFailure(Call<List<getYearsModel>> call, Throwable t) {
                        // On failure the year spinner never gets an adapter, so no year can be
                        // picked and no edition list is loaded.
                        Log.v("failure", "Id : ");
                    }
                });
    }

    private void NavigationDrawerSetup() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_search) {
            Intent intent = new Intent(Search.this, Search.class);
            startActivity(intent);
        } else if (id == R.id.nav_aboutus) {
            Intent intent = new Intent(Search.this, AboutUs.class);
            startActivity(intent);
        } else if (id == R.id.nav_manage1) {
            Intent intent = new Intent(Search.this, ContactUs.class);
            startActivity(intent);
        }else if (id == R.id.nav_archive) {
            Intent intent = new Intent(Search.this, Archive.class);
            startActivity(intent);
        } else if (id == R.id.nav_share_media) {
            Intent intent = new Intent(Search.this, SocialMedia.class);
            startActivity(intent);
        } else if (id == R.id.nav_favorites) {
            Intent intent = new Intent(Search.this, FavoritesActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_downloaded) {
            Intent intent = new Intent(Search.this, DownloadedActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_help) {
            Intent intent = new Intent(Search.this, HelpActivity.class);
            startActivity(intent);
        }

        DrawerLayout drawer =  findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.END);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.END))
            drawer.closeDrawer(Gravity.END);
        else
            super.onBackPressed();
    }

    @OnItemSelected({R.id.search_main_eddition_edit_text, R.id.search_main_year_edit_text})
    public void spinnerItemSelected(Spinner spinner, int position) {
        switch (spinner.getId()) {

            case R.id.search_main_year_edit_text:
                if (getString(R.string.search_main_year_edit_in_text).equals(searchMainYearEditText.getSelectedItem())) {
                    Log.v("searchMainYearEditText", "Id : " + searchMainYearEditText.getSelectedItem());
                } else if (getString(R.string.search_all_main_year_edit_in_text).equals(searchMainYearEditText.getSelectedItem())) {
                    // "0" means no year filter. EditionsSpinnerValue makes no request for it and
                    // only disables the edition spinner, so the edition filter is cleared here.
                    catEditionId=0;
                    EditionsSpinnerValue("0");//all the mags
                }
                else
                {
                    // Example: with rows 2017, 2016, all years and prompt, position 1 gives
                    // operatorsList.get(1), the entry for 2016.
                    Operator  item = operatorsList.get(position);
                    // Used only to request that year's editions; the search itself sends
                    // catEditionId.
                    catId=item.id;
                    // An edition picked under an earlier year no longer applies.
                    catEditionId=0;
                    EditionsSpinnerValue(Integer.toString(catId));
                }
                break;
            case R.id.search_main_eddition_edit_text:
                // Picking the edition prompt changes nothing, so catEditionId keeps its current
                // value.
                if (getString(R.string.search_main_eddition_edit_in_text).equals(searchMainEdditionEditText.getSelectedItem())) {
                    Log.v("searchMainYearEditText", "Idfff : " + searchMainYearEditText.getSelectedItem());
                }
                else if (getString(R.string.search_all_main_year_edit_in_text).equals(searchMainYearEditText.getSelectedItem())) {
                    catEditionId=0;
                } else{
                    // Edition rows come before the single prompt row, so any position that gets
                    // past the prompt check indexes a real entry.
                    catEditionId = operatorsEditionList.get(position ).id;

                }
                break;
        }

    }

    /**
     * Fetches the editions of one year. For "0" no request is made: the spinner is disabled while
     * its old adapter stays as it was.
     */
    private void EditionsSpinnerValue(String catId) {
        // Matches the "0" that spinnerItemSelected passes for "all years".
        if(catId.equals("0"))
        {
            searchMainEdditionEditText.setEnabled(false);

        }
        else {
            mManager.getNewsService(Search.this, getString(R.string.url_main)).
                    get_categories(catId).
                    enqueue(new Callback<List<getCategoriesModel>>() {
                        @Override
                        public void onResponse(Call<List<getCategoriesModel>> call, Response<List<getCategoriesModel>> response) {
                            if (response.isSuccessful()) {
                                // The whole list is replaced, so positions used later in
                                // spinnerItemSelected always refer to the newest edition list.
                                EditionsList = response.body();
                                spinnerValue = new ArrayList<>();
                                operatorsEditionList = new ArrayList<Operator>();
                                spinnerAdapter adapter = new spinnerAdapter(Search.this,
                                        android.R.layout.simple_list_item_1
                                );
                                Log.v("isfailedition", "/" + spinnerValue.size() + "response fail" + adapter.getCount());
                                // Reversed like the years: the last edition in the response
                                // becomes the first row.
                                for (int i = EditionsList.size() - 1; i >= 0; i--) {
                                    spinnerValue.add(EditionsList.get(i).getName());
                                    Operator operator = new Operator();
                                    operator.name = EditionsList.get(i).getName();
                                    operator.id = EditionsList.get(i).getId();
                                    operatorsEditionList.add(operator);
                                }
                                // The edition spinner gets only a prompt row, with no "all" row,
                                // unlike the year spinner.
                                spinnerValue.add(getString(R.string.search_main_eddition_edit_in_text));


                                if (spinnerValue != null) {
                                    adapter.addAll(spinnerValue);
                                }
                                searchMainEdditionEditText.setAdapter(adapter);
                                searchMainEdditionEditText.setSelection(adapter.getCount());
                                // Enabled only here; a failed or unsuccessful request leaves the
                                // spinner as it was.
                                searchMainEdditionEditText.setEnabled(true);

                            } else Log.v("isfail", "response fail");

                        }

                        @Override
                        public void onFailure(Call<List<getCategoriesModel>> call, Throwable t) {
                            Log.v("failure", "Id : ");
                        }
                    });
        }
    }

    @OnClick({R.id.main_toolbar_share, R.id.main_toolbar_logo, R.id.main_toolbar_pdf,R.id.search_main_button, R.id.main_toolbar_download, R.id.main_toolbar_close, R.id.menu_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_main_button:
                // Only an empty field is rejected. Text made only of spaces still passes.
                if (!searchMainSearchEditText.getText().toString().isEmpty()&&searchMainSearchEditText.getText().toString().length()!=0&&!searchMainSearchEditText.getText().toString().equals("") ) {
                    String txtsearch=searchMainSearchEditText.getText().toString();
                    Intent intent = new Intent(Search.this, SearchActivity.class);
                    // Sent as a string. Example: if no edition was picked, or a year or "all
                    // years" was picked after one, the value is "0".
                    intent.putExtra("catID", ""+catEditionId);
                    intent.putExtra("searchtext",txtsearch);
                    startActivity(intent);
                }
                else
                {
                    Log.v("isEmpty", "Empty record");
                }
                break;

            case R.id.menu_button:

                DrawerLayout d = findViewById(R.id.drawer_layout);
                d.openDrawer(Gravity.END);
                break;
            case R.id.main_toolbar_logo: {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity in this task back to the front and
                // closes the activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            }
            case R.id.main_toolbar_pdf:
                // Opens the stored PDF address in a viewer; nothing happens when no address is
                // stored.
                if (Utils.check_Pref_last_pdf(this) != null) {
                    Uri webpage = Uri.parse(Utils.check_Pref_last_pdf(this));
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                }
                break;
            case R.id.main_toolbar_download:
                // Downloads the edition whose id is stored in preferences, not one picked on this
                // screen.
                Utils.DownloadEdition(Utils.check_Pref_Edit_Id(this),this);

                break;
            case R.id.main_toolbar_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // NEW_DOCUMENT lets the chooser's target open as its own task entry.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "العدد الحالي");
                // The shared link ends with the stored edition id.
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "http://editions.example/edition.php?id=" + Utils.check_Pref_Edit_Id(this));
                startActivity(Intent.createChooser(sendIntent, "العدد الحالي"));
                break;
            case R.id.main_toolbar_close:
                // Hides the strip only for this activity instance; the change is not saved.
                inNewsToolbar.setVisibility(View.GONE);
                break;


        }
    }
}
