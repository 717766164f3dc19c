/*
 * Runs one search with the term and edition id passed in by Search and lists the posts it returns.
 * SetupComponent reads the intent extras, then RecyclerViewInfoGet sends them as multipart parts.
 * On a non-empty reply, generateNewsList fills the RecyclerView and the toolbar titles. An empty
 * or unreadable reply closes the screen with a toast, while a network failure only shows a toast.
 * Tapping a result opens ArticleActivity for that post, and the drawer and toolbar buttons behave
 * as they do in Search.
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

import com.brinedor.Controller.RestManager;
import com.brinedor.Controller.SearchMainAdapter;
import com.brinedor.Fonts.TextAwesome;
import com.brinedor.Interface.OnSearchClickListener;
import com.brinedor.Model.getSearchPostModel;
import com.brinedor.Util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.main_book_toolbar_2_main_title)
    TextView mainBookToolbar2MainTitle;
    @BindView(R.id.main_book_toolbar_2_secondary_title)
    TextView mainBookToolbar2SecondaryTitle;
    @BindView(R.id.in_news_toolbar)
    LinearLayout inNewsToolbar;
    @BindView(R.id.main_book_text_view_description)
    TextView mainBookTextViewDescription;
    @BindView(R.id.main_book_toolbar_download_button)
    TextAwesome main_book_toolbar_download_button;
    @BindView(R.id.recycler_view_edition_main)
    RecyclerView recyclerViewEditionMain;
    private SearchMainAdapter adapter;
    /**
     * newsList is the raw response body; newsArrayList is the copy handed to the adapter.
     */
    ArrayList<getSearchPostModel> newsArrayList;
    List<getSearchPostModel> newsList;
    private RestManager mManager;
/**
 * Both stay null when the intent lacks the "catID" extra.
 */
String catID,searchtext;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edition_main);
        ButterKnife.bind(this);
        // This screen reuses the edition layout but hides its download button.
        main_book_toolbar_download_button.setVisibility(View.GONE);
        SetupComponent();
    }

    private void SetupComponent() {
        // Search puts both extras together, so the search text is read only when "catID" is
        // present.
        if (getIntent().hasExtra("catID")) {
            catID = getIntent().getStringExtra("catID");
            searchtext = getIntent().getStringExtra("searchtext");
        }
        Log.e("newsid", catID + "/"+searchtext);
        mainBookTextViewDescription.setText(Utils.check_Pref_last_description(this));
        mManager = new RestManager();
        NavigationDrawerSetup();
        // Must come after mManager is created on the line above.
        RecyclerViewInfoGet();

    }
    /**
     * Sets the main and secondary toolbar titles; generateNewsList puts the search term in the
     * first and the result count in the second.
     */
    private void setMainTollbarTitles(String year, String editionNo) {
        mainBookToolbar2MainTitle.setText(year);
        mainBookToolbar2SecondaryTitle.setText(editionNo);

    }
    private void RecyclerViewInfoGet() {


        RequestBody searchstringBody =  Utils.createPartFromString(searchtext);
        RequestBody catBody =  Utils.createPartFromString(catID);
        HashMap<String,RequestBody> map = new HashMap<>();
        // The server receives the search text under "term" and the edition id under "category".
        map.put("term",searchstringBody);
        map.put("category",catBody);


        // A fresh list for each request, so results never pile up across calls.
        newsArrayList = new ArrayList<getSearchPostModel>();
        mManager.getNewsService(SearchActivity.this, getString(R.string.url_main)).
                search_post(map).
                enqueue(new Callback<List<getSearchPostModel>>() {
                    @Override
                    public void onResponse(Call<List<getSearchPostModel>> call, Response<List<getSearchPostModel>> response) {
                        // Retrofit gives a null body for an unsuccessful status, so server errors
                        // take the "No Results" path below.
                        newsList = response.body();
                        if (newsList != null && !newsList.isEmpty()) {
                            for (int i = 0; i < newsList.size(); i++) {
                                // Inserting at index i into a list that started empty appends, so
                                // the server's order is kept.
                                newsArrayList.add(i, newsList.get(i));
                            }
                            generateNewsList(newsArrayList);
                        } else {
                            Toast.makeText(SearchActivity.this, "No Results", Toast.LENGTH_LONG).show();
                            // Closing the screen returns the user to whatever started it, normally
                            // Search.
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<getSearchPostModel>> call, Throwable t) {
                        // The activity stays open with an empty list and no retry.
                        Toast.makeText(SearchActivity.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();

                    }
                });

    }

    private void NavigationDrawerSetup() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


    }


    private void generateNewsList(ArrayList<getSearchPostModel> newsArrayList) {


        // The click listener captures this newsArrayList, so the count sent to the article matches
        // the list being shown.
        adapter = new SearchMainAdapter(newsArrayList,new OnSearchClickListener() {
            @Override
            public void onSearchClick(getSearchPostModel selectedObject) {
                Intent intent = new Intent(SearchActivity.this, ArticleActivity.class);
                intent.putExtra("MainNewsID", ""+selectedObject.getId());
                intent.putExtra("newsTitle", "نتائج البحث");
                // The count is the total number of results, not a per-edition figure.
                intent.putExtra("newsViewsNO", "يوجد "+Integer.toString(newsArrayList.size())+" مقال في هذا العدد ");
                startActivity(intent);
            }
        });

        // The main title carries the search term and the secondary title the result count, e.g. 12
        // results gives a count of 12.
        setMainTollbarTitles("نتائج البحث عن الكلمة: "+searchtext, "يوجد "+Integer.toString(newsArrayList.size())+" مقال في هذا العدد ");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewEditionMain.setLayoutManager(layoutManager);
        recyclerViewEditionMain.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.END))
            drawer.closeDrawer(Gravity.END);
        else
            super.onBackPressed();

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_search) {
            Intent intent = new Intent(SearchActivity.this, Search.class);
            startActivity(intent);
        } else if (id == R.id.nav_aboutus) {
            Intent intent = new Intent(SearchActivity.this, AboutUs.class);
            startActivity(intent);
        } else if (id == R.id.nav_manage1) {
            Intent intent = new Intent(SearchActivity.this, ContactUs.class);
            startActivity(intent);
        }else if (id == R.id.nav_archive) {
            Intent intent = new Intent(SearchActivity.this, Archive.class);
            startActivity(intent);
        } else if (id == R.id.nav_share_media) {
            Intent intent = new Intent(SearchActivity.this, SocialMedia.class);
            startActivity(intent);
        } else if (id == R.id.nav_favorites) {
            Intent intent = new Intent(SearchActivity.this, FavoritesActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_downloaded) {
            Intent intent = new Intent(SearchActivity.this, DownloadedActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_help) {
            Intent intent = new Intent(SearchActivity.this, HelpActivity.class);
            startActivity(intent);
        }

        DrawerLayout drawer =  findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.END);
        return true;
    }
    @OnClick({R.id.main_toolbar_share, R.id.main_toolbar_logo, R.id.main_toolbar_pdf,R.id.main_toolbar_download, R.id.main_toolbar_close, R.id.main_book_toolbar_back_button, R.id.menu_button})
    public void onViewClicked(View view) {
        // Looked up once so the back and menu cases share the same drawer.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        switch (view.getId()) {

            case R.id.main_book_toolbar_back_button:
                // Does the drawer check here, then calls the superclass directly, which leaves the
                // screen without this class's own back handling.
                if(drawer.isDrawerOpen(Gravity.END))
                    drawer.closeDrawer(Gravity.END);
                else
                    super.onBackPressed();
                break;

            case R.id.menu_button:

                drawer.openDrawer(Gravity.END);
                break;
            case R.id.main_toolbar_logo: {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            }
            case R.id.main_toolbar_pdf:
                if (Utils.check_Pref_last_pdf(this) != null) {
                    Uri webpage = Uri.parse(Utils.check_Pref_last_pdf(this));
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                }
                break;
            case R.id.main_toolbar_download:
                Utils.DownloadEdition(Utils.check_Pref_Edit_Id(this),this);

                break;
            case R.id.main_toolbar_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "العدد الحالي");
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "http://editions.example/edition.php?id=" + Utils.check_Pref_Edit_Id(this));
                startActivity(Intent.createChooser(sendIntent, "العدد الحالي"));
                break;
            case R.id.main_toolbar_close:
                inNewsToolbar.setVisibility(View.GONE);
                break;


        }
    }

    @OnClick(R.id.main_search)
    public void onViewClicked() {
        Intent intent = new Intent(SearchActivity.this, Search.class);
        startActivity(intent);
        finish();

    }
}
