/*
 * Shows an about-us page: on creation it binds its views, sets up the toolbar and the end-side
 * navigation drawer, then requests the about-us content through Retrofit. On success it puts the
 * returned title in the toolbar and renders the returned HTML in a web view styled by a stylesheet
 * from the app assets. Drawer menu items and toolbar buttons start other screens, and the back key
 * first closes an open drawer before leaving. SetupComponent creates the RestManager before
 * aboutusSetup uses it, so that order must be kept.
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
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinedor.Controller.RestManager;
import com.brinedor.Fonts.TextAwesome;
import com.brinedor.Model.getAboutUsModel;
import com.brinedor.Util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUs extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{

    @BindView(R.id.main_book_toolbar_main_title)
    TextView mainBookToolbarMainTitle;
    @BindView(R.id.main_search)
    TextAwesome mainSearch;
    @BindView(R.id.about_us_webView)
    WebView about_us_webView;
    @BindView(R.id.menu_button)
    TextAwesome menuButton;

    /**
     * Set in SetupComponent before aboutusSetup dereferences it; it is null until then.
     */
    RestManager mManager;
    @BindView(R.id.in_news_toolbar)
    LinearLayout inNewsToolbar;
    @BindView(R.id.main_book_text_view_description)
    TextView mainBookTextViewDescription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_main);
        // Binding must follow setContentView, because it looks the annotated views up in the
        // layout just set, and SetupComponent then relies on those fields being non-null.
        ButterKnife.bind(this);
        SetupComponent();
    }

    private void SetupComponent()
    {
        mManager = new RestManager();
        NavigationDrawerSetup();
        about_us_webView.getSettings().setJavaScriptEnabled(true);
        // Shows the last stored description read from preferences through Utils, whatever the
        // network result turns out to be.
        mainBookTextViewDescription.setText(Utils.check_Pref_last_description(AboutUs.this));
        // zero alpha: the web view is transparent over the layout background
        about_us_webView.setBackgroundColor(0xFFFFFF);
        // The request goes last, so the web view settings and background are already applied when
        // content arrives.
        aboutusSetup();
    }

    private void aboutusSetup()
    {
        // Builds the service against the main URL string resource; enqueue runs the call in the
        // background, and on Android Retrofit delivers the callbacks on the main thread, so the
        // views can be touched inside them.
        Call<getAboutUsModel> call = mManager.getNewsService(this,getString(R.string.url_main)).get_aboutus();
        call.enqueue(new Callback<getAboutUsModel>()
        {
            @Override
            public void onResponse(Call<getAboutUsModel> call, Response<getAboutUsModel> response)
            {
                // Only HTTP 2xx counts as success; any other status is just logged and leaves the
                // title and web view as they were, with no toast, unlike onFailure.
                if (response.isSuccessful())
                {
                    Log.v("requesturl", "onResponse: " + response.raw().request().url());
                    mainBookToolbarMainTitle.setText(response.body().getTitle());
                    final String base="file:///android_asset/";
                    final String mimeType="text/html";
                    final String encoding="utf-8";
                    String content="<link rel=\"stylesheet\" type=\"text/css\" href=\"css/style.css\" />"+response.body().getContent();
                    about_us_webView.loadDataWithBaseURL(base, content, mimeType, encoding, null);

                }
                else
                {
                    Log.v("aboutUsFail", "response fail" );
                }
            }

            @Override
            public void onFailure(Call<getAboutUsModel> call, Throwable t)
            {
                // Reached on transport errors such as a lost connection, not on HTTP error codes;
                // the user sees a short toast and the page keeps its layout defaults.
                Log.v("failure", "Id : " + t.getMessage());
                t.fillInStackTrace();
                Toast.makeText(AboutUs.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Makes the layout toolbar the action bar and sends drawer menu taps to
     * onNavigationItemSelected; the drawer itself is looked up by id each time it is opened or
     * closed.
     */
    private void NavigationDrawerSetup()
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        NavigationView navigationView = findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);

    }

    @Override
    public void onBackPressed()
    {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer opens from the end edge, so the check and the close use GravityCompat.END to
        // match openDrawer in onViewClicked.
        if (drawer.isDrawerOpen(GravityCompat.END))
        {
            drawer.closeDrawer(GravityCompat.END);
        }
        else
        {
            super.onBackPressed();
        }
    }



    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item)
    {
        // Each known item starts its screen on top of this one without finishing it; an unmatched
        // id starts nothing but still closes the drawer below.
        switch (item.getItemId())
        {
            case R.id.nav_aboutus:
            {

                // Choosing about-us here starts another instance of this activity rather than
                // staying on the current one.
                Intent i = new Intent(AboutUs.this, AboutUs.class);
                startActivity(i);
                break;
            }

            case R.id.nav_favorites:
            {
                Intent i = new Intent(this, FavoritesActivity.class);
                startActivity(i);
                break;
            }
            case R.id.nav_archive:
            {
                Intent i = new Intent(this, Archive.class);
                startActivity(i);
                break;
            }
            case R.id.nav_search:
            {
                Intent i = new Intent(this, Search.class);
                startActivity(i);
                break;
            }
            case R.id.nav_manage1:
            {
                Intent i = new Intent(this, ContactUs.class);
                startActivity(i);
                break;
            }
            case R.id.nav_share_media:
            {
                Intent i = new Intent(this, SocialMedia.class);
                startActivity(i);
                break;
            }
            case R.id.nav_downloaded:
            {
                Intent i = new Intent(this, DownloadedActivity.class);
                startActivity(i);
                break;
            }
            case R.id.nav_help:
            {
                Intent i = new Intent(this, HelpActivity.class);
                startActivity(i);
                break;
            }
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.END);

        // Returning true marks the tapped item as the selected one in the navigation view.
        return true;
    }

    /**
     * Receives taps from the listed views and switches on the id of the view that was tapped.
     */
    @OnClick({R.id.main_search, R.id.menu_button, R.id.main_toolbar_logo, R.id.main_toolbar_close, R.id.main_toolbar_share, R.id.main_toolbar_pdf})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.menu_button:
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.openDrawer(GravityCompat.END);
                break;
                case R.id.main_toolbar_logo:
                    Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                    // With CLEAR_TOP, if MainActivity is already in the task, the activities above
                    // it, this one included, are finished instead of a new copy being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
            case R.id.main_toolbar_close:
                // Hides the in-news toolbar for the life of this activity instance; nothing here
                // shows it again.
                inNewsToolbar.setVisibility(View.GONE);
                break;
            case R.id.main_toolbar_download:
                Utils.DownloadEdition(Utils.check_Pref_Edit_Id(AboutUs.this),AboutUs.this);
                break;
            case R.id.main_toolbar_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"العدد الحالي");
                // The shared text is the edition page address with the stored edition id appended
                // as the id query parameter.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "http://publisher.example/edition.php?id="+ Utils.check_Pref_Edit_Id(AboutUs.this));
                startActivity(Intent.createChooser(sendIntent, "العدد الحالي"));
                break;
            case R.id.main_toolbar_pdf:
                // Does nothing when no last PDF location is stored; otherwise the stored string is
                // parsed and handed to an app that can view it.
                if (Utils.check_Pref_last_pdf(AboutUs.this) != null)
                {
                    Uri uri = Uri.parse(Utils.check_Pref_last_pdf(AboutUs.this));
                    Intent openIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(openIntent);
                }
                break;
        }
    }

    /**
     * Also bound to main_search, so a search tap first runs onViewClicked(View), where no case
     * matches, and then this method, which opens Search and finishes this activity so it leaves
     * the back stack.
     */
    @OnClick(R.id.main_search)
    public void onViewClicked()
    {
        Intent i = new Intent(this, Search.class);
        startActivity(i);
        finish();
    }
}
