/*
 * Shows a contact form inside the same toolbar-and-drawer screen as the article page and sends its
 * three fields to the server. onCreate binds the views and then sets up the toolbar, the drawer
 * listener and the titles; toolbar clicks go to onViewClicked(View) and drawer picks to
 * onNavigationItemSelected. The send button runs onViewClicked(), which checks name, email and
 * content in that order and shows a toast for the first empty one. Only when all three hold text
 * does submitContactUs post them through RestManager; a successful reply shows the server's
 * message and clears the form, while failures are only logged.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinedor.Controller.RestManager;
import com.brinedor.Model.getSubmitPostModel;
import com.brinedor.Util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUs extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.main_book_toolbar_main_title)
    TextView mainBookToolbarMainTitle;
    @BindView(R.id.main_book_text_view_description)
    TextView mainBookTextViewDescription;
    @BindView(R.id.username_contact_us)
    EditText usernameContactUs;
    @BindView(R.id.email_contact_us)
    EditText emailContactUs;
    @BindView(R.id.content_contact_us)
    EditText contentContactUs;

    /**
     * Created again on every submit rather than once in onCreate.
     */
    RestManager mManager;
    @BindView(R.id.in_news_toolbar)
    LinearLayout inNewsToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        // Runs after binding because it writes to the bound title and description views.
        NavigationDrawerSetup();
    }

    private void NavigationDrawerSetup() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The main title is a fixed string resource, while the description below is whatever
        // Utils.check_Pref_last_description returns.
        mainBookToolbarMainTitle.setText(R.string.contact_us_main_toolbar_title);

        mainBookTextViewDescription.setText(Utils.check_Pref_last_description(ContactUs.this));

    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer opens from the END edge; back first closes it and only otherwise leaves the
        // form, discarding any typed text.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();

        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each known menu id starts its screen; nav_manage1 opens ContactUs, the same class as
        // this screen. Other ids start nothing but still close the drawer and return true.
        if (id == R.id.nav_search) {
            startActivity(new Intent(ContactUs.this, Search.class));
        } else if (id == R.id.nav_aboutus) {
            startActivity(new Intent(ContactUs.this, AboutUs.class));
        } else if (id == R.id.nav_manage1) {
            startActivity(new Intent(ContactUs.this, ContactUs.class));
        } else if (id == R.id.nav_archive) {
            startActivity(new Intent(ContactUs.this, Archive.class));
        } else if (id == R.id.nav_share_media) {
            startActivity(new Intent(ContactUs.this, SocialMedia.class));
        } else if (id == R.id.nav_favorites) {
            startActivity(new Intent(ContactUs.this, FavoritesActivity.class));
        } else if (id == R.id.nav_downloaded) {
            startActivity(new Intent(ContactUs.this, DownloadedActivity.class));
        } else if (id == R.id.nav_help) {
            startActivity(new Intent(ContactUs.this, HelpActivity.class));
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.END);
        return true;
    }

    @OnClick({R.id.menu_button, R.id.main_search, R.id.main_toolbar_download, R.id.main_toolbar_share, R.id.main_toolbar_close, R.id.main_toolbar_logo, R.id.main_toolbar_pdf})
    public void onViewClicked(View view) {
        // Unlike the article screen, main_search is handled inside this switch and there is no
        // back-button case.
        switch (view.getId()) {
            case R.id.menu_button:
                // The drawer is looked up only in the case that needs it.
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.openDrawer(GravityCompat.END);
                break;
            case R.id.main_toolbar_logo:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.main_toolbar_share:
                Intent BookShare = new Intent(Intent.ACTION_SEND);
                BookShare.setType("text/plain");
                BookShare.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                BookShare.putExtra(Intent.EXTRA_SUBJECT, "العدد الحالي");
                // Shares a plain-text link to the current edition, built from the edition id Utils
                // reads from preferences.
                BookShare.putExtra(Intent.EXTRA_TEXT, "http://magazine.example/edition.php?id=" + Utils.check_Pref_Edit_Id(ContactUs.this));
                startActivity(Intent.createChooser(BookShare, "العدد الحالي"));
                break;
            case R.id.main_toolbar_download:
                // Downloading is left entirely to Utils.DownloadEdition with the stored edition
                // id.
                Utils.DownloadEdition(Utils.check_Pref_Edit_Id(ContactUs.this), ContactUs.this);

                break;
            case R.id.main_toolbar_pdf:

                // The stored PDF address is read twice; when none is stored the click does
                // nothing, otherwise the URI goes to whatever app handles ACTION_VIEW.
                if(Utils.check_Pref_last_pdf(ContactUs.this) != null) {

                    Uri uri = Uri.parse(Utils.check_Pref_last_pdf(ContactUs.this));
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            case R.id.main_toolbar_close:
                inNewsToolbar.setVisibility(View.GONE);
                break;
            case R.id.main_search:
                startActivity(new Intent(ContactUs.this, Search.class));
                // Finishing removes the form from the back stack, so any typed text is lost.
                finish();
                break;
        }
    }

    @OnClick(R.id.cont_btn_contact_us)
    public void onViewClicked() {
        // Fields are checked in order name, email, content, and only the first empty one gets a
        // toast, so a fully empty form reports just the name; spaces count as text because isEmpty
        // does not trim.
        if (!usernameContactUs.getText().toString().isEmpty()) {
            if (!emailContactUs.getText().toString().isEmpty()) {
                if (!contentContactUs.getText().toString().isEmpty()) {

                    submitContactUs(usernameContactUs.getText().toString(), emailContactUs.getText().toString(), contentContactUs.getText().toString());

                } else {
                    Toast.makeText(this, "الرجاء ملء خانة محتوى اقتراحك!", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "الرجاء ملء خانة بريدك!", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "الرجاء ملء خانة اسمك!", Toast.LENGTH_LONG).show();
        }
    }

    private void submitContactUs(String user_name, String email, String content) {
        mManager = new RestManager();

        // The base URL comes from the url_main string resource; enqueue runs the request in the
        // background and Retrofit delivers the callbacks on the Android main thread, so they may
        // update views.
        mManager.getNewsService(this, getString(R.string.url_main)).
                submit_post(user_name, email, content)
                .enqueue(new Callback<getSubmitPostModel>() {
                    @Override
                    public void onResponse(Call<getSubmitPostModel> call, Response<getSubmitPostModel> response) {
                        // isSuccessful means an HTTP status from 200 to 299; the form is cleared
                        // only then, so on any other reply the user keeps the typed text.
                        if (response.isSuccessful()) {

                            Toast.makeText(ContactUs.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                            usernameContactUs.setText("");
                            emailContactUs.setText("");
                            contentContactUs.setText("");
                        } else {
                            // Non-2xx replies are only logged; no toast tells the user.
                            Log.v("ContactUsFail", "response fail");
                        }
                    }

                    @Override
                    public void onFailure(Call<getSubmitPostModel> call, Throwable t) {

                        // Network and conversion failures are only logged, with the throwable's
                        // message.
                        Log.v("failure", "Error : " + t.getMessage());

                    }
                });
    }
}
