/*
 * Shows the magazine's social media links and the common toolbar and drawer. SetupComponent
 * creates the REST manager, fills the title and description, wires the drawer and starts one
 * asynchronous get_contactus request. When that request succeeds it stores the links, and until
 * then the three link buttons do nothing. Every click is dispatched by view id in
 * onViewClicked(View), except the search control, which opens Search and closes this screen. The
 * back key closes an open drawer before leaving.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinedor.Controller.RestManager;
import com.brinedor.Model.getMediaUrlModel;
import com.brinedor.Util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The magazine's social media: each button opens its link from get_contactus, and the share button
 * shares the app.
 */
public class SocialMedia extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.main_book_toolbar_main_title)
    TextView mainBookToolbarMainTitle;
    @BindView(R.id.main_book_text_view_description)
    TextView mainBookTextViewDescription;
    @BindView(R.id.in_news_toolbar)
    LinearLayout inNewsToolbar;
    /**
     * Created in SetupComponent before MediaUrlGet, which uses it at once.
     */
    RestManager mManager;
    /**
     * Null until get_contactus has answered; the link buttons do nothing before that.
     */
    getMediaUrlModel mediaUrls;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_media);
        ButterKnife.bind(this);
        SetupComponent();
    }

    private void SetupComponent() {
        mManager = new RestManager();
        mainBookToolbarMainTitle.setText("تواصل اجتماعي");
        // Shows the description text that the other screens read from the same preference.
        mainBookTextViewDescription.setText(Utils.check_Pref_last_description(this));
        NavigationDrawerSetup();
        MediaUrlGet();
    }

    private void MediaUrlGet() {
        // Retrofit runs the request in the background and calls back on the main thread, so
        // mediaUrls is written on the thread that reads it in the click handlers.
        mManager.getNewsService(this, getString(R.string.url_main)).get_contactus()
                .enqueue(new Callback<getMediaUrlModel>() {
                    @Override
                    public void onResponse(Call<getMediaUrlModel> call, Response<getMediaUrlModel> response) {
                        // A response that is not successful leaves mediaUrls null without any
                        // message, so the link buttons stay inert.
                        if (response.isSuccessful()) {
                            mediaUrls = response.body();
                        }
                    }

                    @Override
                    public void onFailure(Call<getMediaUrlModel> call, Throwable t) {
                        // Only a transport failure shows this toast; mediaUrls stays null.
                        Toast.makeText(SocialMedia.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void openLink(String link) {
        // The link is used exactly as received; whichever installed app handles its scheme opens
        // it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private void NavigationDrawerSetup() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open end-side drawer takes the back press; otherwise the screen closes.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes after any item, matched or not, and returning true marks the item as
        // handled.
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
            // Choosing this screen again starts a new copy on top of this one.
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

    @OnClick({R.id.social_media_facebook, R.id.social_media_twitter, R.id.social_media_youtube, R.id.social_media_share,
            R.id.menu_button, R.id.main_toolbar_download, R.id.main_toolbar_logo, R.id.main_toolbar_close, R.id.main_toolbar_share, R.id.main_toolbar_pdf})
    public void onViewClicked(View view) {
        // The four social buttons and the six toolbar buttons share this switch, keyed by view id.
        switch (view.getId()) {
            case R.id.social_media_facebook:
                // Guards the window before get_contactus answers, so a tap then does nothing.
                if (mediaUrls != null) {
                    openLink(mediaUrls.getFacebook());
                }
                break;
            case R.id.social_media_twitter:
                if (mediaUrls != null) {
                    openLink(mediaUrls.getTwitter());
                }
                break;
            case R.id.social_media_youtube:
                if (mediaUrls != null) {
                    openLink(mediaUrls.getYoutube());
                }
                break;
            case R.id.social_media_share:
                // Shares the app, not an edition.
                Utils.shareTextUrl(this);
                break;
            case R.id.menu_button:
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.openDrawer(GravityCompat.END);
                break;
            case R.id.main_toolbar_download:
                // Downloads the edition whose id is stored in preferences.
                Utils.DownloadEdition(Utils.check_Pref_Edit_Id(this), SocialMedia.this);
                break;
            case R.id.main_toolbar_logo:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in the task.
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
                // The shared link ends with the stored current edition id.
                share.putExtra(Intent.EXTRA_TEXT, "http://magazine.example/edition.php?id=" + Utils.check_Pref_Edit_Id(this));
                startActivity(Intent.createChooser(share, "العدد الحالي"));
                break;
            case R.id.main_toolbar_pdf:
                // Only a stored PDF link is opened; the preference is read once to check and once
                // to parse.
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
        // Finishing here means back from Search does not return to this screen.
        finish();
    }
}
