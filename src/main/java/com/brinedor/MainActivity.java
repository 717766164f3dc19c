/*
 * Shows the journal's home screen: one main edition cover and four secondary covers, with a side
 * drawer and a toolbar strip of actions. onCreate binds the views, creates the REST manager, wires
 * the drawer and shows five spinners, then asks the user whether to browse online or offline.
 * Choosing online runs FetchMain, which reads entries 0 to 4 of the settings list into the five
 * slots and stores entry 0 in the "com.brinedor" preferences. Choosing offline opens
 * DownloadedActivity instead, and a failed fetch asks again. Clicking a cover or the intro button
 * saves that edition's id under "edition.this.id" and opens EditionActivity with the fields
 * FetchMain filled in.
 */
package com.brinedor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinedor.Controller.RestManager;
import com.brinedor.Model.getSettingsModel;
import com.brinedor.Util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own drawer listener, so onNavigationItemSelected receives drawer clicks once
 * NavigationDrawerSetup registers it.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener

{
    /**
     * PDF address of entry 0. It stays null until a fetch succeeds, and the pdf button does
     * nothing while it is null.
     */
    String linkMainPdf;
    private static final int MY_PERMISSIONS_REQUEST_READ_WRITE = 101;
    /**
     * Id, name and essay-count sentence of entry 0, sent as extras by both the main image and the
     * intro button.
     */
    String MainEditionID, MainEditionTitle, MainEditionEssayTitle;
    /**
     * The same trio for entry 1; the next three rows hold entries 2, 3 and 4 in that order.
     */
    String secondaryimage1, secondaryimage1Title, secondaryimage1EssayTitle;
    String secondaryimage2, secondaryimage2Title, secondaryimage2EssayTitle;
    String secondaryimage3, secondaryimage3Title, secondaryimage3EssayTitle;
    String secondaryimage4, secondaryimage4Title, secondaryimage4EssayTitle;
    /**
     * One spinner per cover slot, its index matching the list entry. Each is made visible at setup
     * and hidden only when Picasso reports that its image loaded.
     */
    ProgressBar progressBar0, progressBar1, progressBar2, progressBar3, progressBar4;
    /**
     * These views are bound by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.main_image)
    ImageView mainImage;
    @BindView(R.id.main_image_title)
    TextView mainImageTitle;
    @BindView(R.id.main_book_text_view_description)
    TextView mainBookTextViewDescription;
    @BindView(R.id.secondary_image_1)
    ImageView secondaryImage1;
    @BindView(R.id.secondary_image_1_title)
    TextView secondaryImage1Title;
    @BindView(R.id.secondary_image_2)
    ImageView secondaryImage2;
    @BindView(R.id.secondary_image_2_title)
    TextView secondaryImage2Title;
    @BindView(R.id.secondary_image_3)
    ImageView secondaryImage3;
    @BindView(R.id.secondary_image_3_title)
    TextView secondaryImage3Title;
    @BindView(R.id.secondary_image_4)
    ImageView secondaryImage4;
    @BindView(R.id.secondary_image_4_title)
    TextView secondaryImage4Title;

    /**
     * Strip that the close button hides; no code in this class shows it again.
     */
    @BindView(R.id.in_news_toolbar)
    LinearLayout inNewsToolbar;
    /**
     * Created once in SetupComponent and reused by every fetch, including retries started from the
     * dialog.
     */
    private RestManager mManager;


    /**
     * Whole body of the last successful response; only entries 0 to 4 are read.
     */
    List<getSettingsModel> newsList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind and the findViewById calls in
        // SetupComponent, because both look up views in this layout. The dialog comes last, so the
        // spinners are already visible behind it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_main);
        ButterKnife.bind(this);
        SetupComponent();
        showDialog();
    }

    /**
     * Prepares the screen without any network call; the fetch waits for the user's answer in the
     * dialog.
     */
    private void SetupComponent() {
        mManager = new RestManager();
        NavigationDrawerSetup();
        ProgressBarSetup();
    }


    /**
     * Two-way choice: the positive button starts FetchMain, the negative one opens
     * DownloadedActivity and calls finish, so going back from there does not return to this
     * screen. Both failure paths of FetchMain show this dialog again.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("هل يوجد لديك انترنت؟");
        builder.setPositiveButton("تصفح مع انترنت", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FetchMain();
            }
        });
        builder.setNegativeButton("تصفح بدون انترنت", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(MainActivity.this, DownloadedActivity.class);
                startActivity(intent);
                finish();
            }
        });
        builder.show();
    }

    /**
     * Installs the layout's toolbar as the action bar and makes this activity the listener for
     * drawer item clicks.
     */
    private void NavigationDrawerSetup() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            finishAffinity();
        }
    }

    /**
     * Looks up the five spinners by id and makes each visible before any cover starts loading.
     */
    private void ProgressBarSetup() {

        progressBar0 = findViewById(R.id.progressBar0);
        progressBar0.setVisibility(View.VISIBLE);
        progressBar1 = findViewById(R.id.progressBar1);
        progressBar1.setVisibility(View.VISIBLE);
        progressBar2 = findViewById(R.id.progressBar2);
        progressBar2.setVisibility(View.VISIBLE);
        progressBar3 = findViewById(R.id.progressBar3);
        progressBar3.setVisibility(View.VISIBLE);
        progressBar4 = findViewById(R.id.progressBar4);
        progressBar4.setVisibility(View.VISIBLE);

    }

    /**
     * Sends the settings request without blocking and fills the screen from the reply. Entry 0
     * goes to the main slot and entries 1 to 4 to secondary slots 1 to 4.
     */
    private void FetchMain() {
        mManager.getNewsService(this, getString(R.string.url_main)).get_settings()
                .enqueue(new Callback<List<getSettingsModel>>() {
                    @Override
                    public void onResponse(Call<List<getSettingsModel>> call, Response<List<getSettingsModel>> response) {
                        if (response.isSuccessful()) {
                            // The body is read by position: entry 0 is treated as the current
                            // edition, and entries 1 to 4 are indexed directly, so the list is
                            // expected to hold at least five items.
                            newsList = response.body();
                            // Only the first entry, the current edition, is saved. These three
                            // keys share the "com.brinedor" file with "edition.this.id", which
                            // the click handlers write.
                            SharedPreferences mPrefs = getSharedPreferences("com.brinedor", Context.MODE_PRIVATE);
                            // The "" + prefix turns the int id into text, so id 42 is stored as
                            // "42". The pdf value goes through the same concatenation, so a null
                            // pdf would be stored as the text "null".
                            mPrefs.edit().putString("edition.id", "" + newsList.get(0).getId()).apply();
                            mPrefs.edit().putString("edition.pdf", "" + newsList.get(0).getPdf()).apply();
                            // The stored description is the same prefix plus name that
                            // mainBookTextViewDescription shows two lines below.
                            mPrefs.edit().putString("edition.description", "العدد الحالي : "  + newsList.get(0).getName()).apply();
                            linkMainPdf = newsList.get(0).getPdf();
                            mainBookTextViewDescription.setText("العدد الحالي : "  + newsList.get(0).getName());
                            MainEditionID = Integer.toString(newsList.get(0).getId());
                            MainEditionTitle = newsList.get(0).getName();
                            // The essay count becomes text and is then wrapped in a fixed
                            // sentence. For example, a count of 7 becomes the digit 7 between the
                            // sentence's prefix and suffix. EditionActivity receives this sentence
                            // as the essayNO extra.
                            MainEditionEssayTitle = Integer.toString(newsList.get(0).getNbOfEssays());
                            MainEditionEssayTitle = "يوجد " + MainEditionEssayTitle + " مقال في هذا العدد ";
                            // Picasso loads the cover into the main image and shows default_img if
                            // loading fails. The callback hides progressBar0 only on success, so
                            // after an error the spinner stays visible over the default image.
                            Picasso.with(getApplicationContext())
                                    .load(newsList.get(0).getCover())
                                    .error(R.mipmap.default_img)
                                    .into(mainImage, new com.squareup.picasso.Callback() {
                                        @Override
                                        public void onSuccess() {
                                            if (progressBar0 != null) {
                                                progressBar0.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                            mainImageTitle.setText(newsList.get(0).getName());

                            Log.v("coverurl", newsList.get(1).getCover() + "");
                            // Entries 1 to 4 repeat the main slot's steps into the secondaryimageN
                            // fields and views. Unlike entry 0, they write nothing to preferences
                            // and set no pdf link.
                            secondaryimage1 = Integer.toString(newsList.get(1).getId());
                            secondaryimage1Title = newsList.get(1).getName();
                            secondaryimage1EssayTitle = Integer.toString(newsList.get(1).getNbOfEssays());
                            secondaryimage1EssayTitle = "يوجد " + secondaryimage1EssayTitle + " مقال في هذا العدد ";
                            Picasso.with(getApplicationContext())
                                    .load(newsList.get(1).getCover())
                                    .error(R.mipmap.default_img)
                                    .into(secondaryImage1, new com.squareup.picasso.Callback() {
                                        @Override
                                        public void onSuccess() {
                                            if (progressBar1 != null) {
                                                progressBar1.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                            secondaryImage1Title.setText(newsList.get(1).getName());

                            secondaryimage2 = Integer.toString(newsList.get(2).getId());
                            secondaryimage2Title = newsList.get(2).getName();
                            secondaryimage2EssayTitle = Integer.toString(newsList.get(2).getNbOfEssays());
                            secondaryimage2EssayTitle = "يوجد " + secondaryimage2EssayTitle + " مقال في هذا العدد ";
                            Picasso.with(getApplicationContext())
                                    .load(newsList.get(2).getCover())
                                    .error(R.mipmap.default_img)
                                    .into(secondaryImage2, new com.squareup.picasso.Callback() {
                                        @Override
                                        public void onSuccess() {
                                            if (progressBar2 != null) {
                                                progressBar2.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });

                            secondaryImage2Title.setText(newsList.get(2).getName());

                            secondaryimage3 = Integer.toString(newsList.get(3).getId());
                            secondaryimage3Title = newsList.get(3).getName();
                            secondaryimage3EssayTitle = Integer.toString(newsList.get(3).getNbOfEssays());
                            secondaryimage3EssayTitle = "يوجد " + secondaryimage3EssayTitle + " مقال في هذا العدد ";
                            Picasso.with(getApplicationContext())
                                    .load(newsList.get(3).getCover())
                                    .error(R.mipmap.default_img)
                                    .into(secondaryImage3, new com.squareup.picasso.Callback() {
                                        @Override
                                        public void onSuccess() {
                                            if (progressBar3 != null) {
                                                progressBar3.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                            secondaryImage3Title.setText(newsList.get(3).getName());

                            // Entry 4 is the last one read; any later entries in newsList are not
                            // shown.
                            secondaryimage4 = Integer.toString(newsList.get(4).getId());
                            secondaryimage4Title = newsList.get(4).getName();
                            secondaryimage4EssayTitle = Integer.toString(newsList.get(4).getNbOfEssays());
                            secondaryimage4EssayTitle = "يوجد " + secondaryimage4EssayTitle + " مقال في هذا العدد ";
                            Picasso.with(getApplicationContext())
                                    .load(newsList.get(4).getCover())
                                    .error(R.mipmap.default_img)
                                    .into(secondaryImage4, new com.squareup.picasso.Callback() {
                                        @Override
                                        public void onSuccess() {
                                            if (progressBar4 != null) {
                                                progressBar4.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                            secondaryImage4Title.setText(newsList.get(4).getName());
                        } else {
                            // On a non-success status the user is told and asked again, to retry
                            // or to read offline.
                            Log.v("isfail", "response fail");
                            Toast.makeText(MainActivity.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                            // The isFinishing check stops the dialog from being built for an
                            // activity that is already closing.
                            if (!isFinishing()) showDialog();
                        }

                    }

                    @Override
                    public void onFailure(Call<List<getSettingsModel>> call, Throwable t) {
                        // A network failure has the same result as an unsuccessful response.
                        Log.v("failure", "Id : ");
                        Toast.makeText(MainActivity.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                        // Because each failure shows the dialog again, the user can keep retrying
                        // until a fetch succeeds or they choose offline.
                        if (!isFinishing()) showDialog();
                    }
                });
    }


    /**
     * Maps each drawer item id to one screen and starts it on top of this one; an id with no
     * branch starts nothing. The drawer closes in every case, and returning true makes
     * NavigationView show the item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.nav_search) {
            Intent toSearch_Activity = new Intent(this, Search.class);
            startActivity(toSearch_Activity);
        } else if (id == R.id.nav_aboutus) {
            Intent toAboutUs_Activity = new Intent(this, AboutUs.class);
            startActivity(toAboutUs_Activity);
        } else if (id == R.id.nav_manage1) {
            Intent toContactUs_Activity = new Intent(this, ContactUs.class);
            startActivity(toContactUs_Activity);
        } else if (id == R.id.nav_archive) {
            Intent toArchive_Activity = new Intent(this, Archive.class);
            startActivity(toArchive_Activity);
        } else if (id == R.id.nav_share_media) {
            Intent toSocialMedia_Activity = new Intent(this, SocialMedia.class);
            startActivity(toSocialMedia_Activity);
        } else if (id == R.id.nav_favorites) {
            Intent toFavorite_Activity = new Intent(this, FavoritesActivity.class);
            startActivity(toFavorite_Activity);
        } else if (id == R.id.nav_downloaded) {
            Intent toDownloaded_Activity = new Intent(this, DownloadedActivity.class);
            startActivity(toDownloaded_Activity);
        } else if (id == R.id.nav_help) {
                Intent toHelpActivity = new Intent(this, HelpActivity.class);
                startActivity(toHelpActivity);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.END);
        return true;
    }

    /**
     * A single ButterKnife handler for eleven views, dispatched by id. The five cover clicks and
     * the intro button follow the same pattern: store the chosen edition id under
     * "edition.this.id" in the shared file, then open EditionActivity with the id, title, essay
     * sentence and type "0", all as strings.
     */
    @OnClick({R.id.menu_button, R.id.main_image, R.id.secondary_image_1, R.id.secondary_image_2, R.id.secondary_image_3, R.id.secondary_image_4, R.id.main_toolbar_close, R.id.main_toolbar_share, R.id.main_toolbar_pdf, R.id.main_toolbar_download, R.id.intro_to_book_fab})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.menu_button:
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                // Opens the drawer from the end side, which is the same side onBackPressed checks
                // and closes.
                drawer.openDrawer(GravityCompat.END);
                break;
            case R.id.main_image:
                // MainEditionID and the other extras come from entry 0 of the last successful
                // fetch, so they are null until one completes.
                SharedPreferences mPrefs1 = getSharedPreferences("com.brinedor", Context.MODE_PRIVATE);
                mPrefs1.edit().putString("edition.this.id", MainEditionID).apply();
                Intent Image_Intent = new Intent(this, EditionActivity.class);
                Image_Intent.putExtra("MainEditionID", MainEditionID);
                Image_Intent.putExtra("editionNO", MainEditionTitle);
                Image_Intent.putExtra("essayNO", MainEditionEssayTitle);
                Image_Intent.putExtra("type", "0");
                startActivity(Image_Intent);
                break;
            case R.id.secondary_image_1:
                SharedPreferences mPrefs2 = getSharedPreferences("com.brinedor", Context.MODE_PRIVATE);
                // Each secondary slot passes the fields filled from its own list entry, so slot 1
                // opens entry 1, and so on.
                mPrefs2.edit().putString("edition.this.id", secondaryimage1).apply();
                Intent Image_Intent1 = new Intent(this, EditionActivity.class);
                Image_Intent1.putExtra("MainEditionID", secondaryimage1);
                Image_Intent1.putExtra("editionNO", secondaryimage1Title);
                Image_Intent1.putExtra("essayNO", secondaryimage1EssayTitle);
                Image_Intent1.putExtra("type", "0");
                startActivity(Image_Intent1);
                break;
            case R.id.secondary_image_2:
                SharedPreferences mPrefs3 = getSharedPreferences("com.brinedor", Context.MODE_PRIVATE);
                mPrefs3.edit().putString("edition.this.id", secondaryimage2).apply();
                Intent Image_Intent2 = new Intent(this, EditionActivity.class);
                Image_Intent2.putExtra("MainEditionID", secondaryimage2);
                Image_Intent2.putExtra("editionNO", secondaryimage2Title);
                Image_Intent2.putExtra("essayNO", secondaryimage2EssayTitle);
                Image_Intent2.putExtra("type", "0");
                startActivity(Image_Intent2);
                break;
            case R.id.secondary_image_3:
                SharedPreferences mPrefs4 = getSharedPreferences("com.brinedor", Context.MODE_PRIVATE);
                mPrefs4.edit().putString("edition.this.id", secondaryimage3).apply();
                Intent Image_Intent3 = new Intent(this, EditionActivity.class);
                Image_Intent3.putExtra("MainEditionID", secondaryimage3);
                Image_Intent3.putExtra("editionNO", secondaryimage3Title);
                Image_Intent3.putExtra("essayNO", secondaryimage3EssayTitle);
                Image_Intent3.putExtra("type", "0");
                startActivity(Image_Intent3);
                break;
            case R.id.secondary_image_4:
                SharedPreferences mPrefs5 = getSharedPreferences("com.brinedor", Context.MODE_PRIVATE);
                mPrefs5.edit().putString("edition.this.id", secondaryimage4).apply();
                Intent Image_Intent4 = new Intent(this, EditionActivity.class);
                Image_Intent4.putExtra("MainEditionID", secondaryimage4);
                Image_Intent4.putExtra("editionNO", secondaryimage4Title);
                Image_Intent4.putExtra("essayNO", secondaryimage4EssayTitle);
                Image_Intent4.putExtra("type", "0");
                startActivity(Image_Intent4);
                break;
            case R.id.main_toolbar_close:
                inNewsToolbar.setVisibility(View.GONE);
                break;
            case R.id.main_toolbar_share:
                // Shares a plain-text edition link ending in the value that
                // Utils.check_Pref_Edit_Id returns for this activity. FLAG_ACTIVITY_NEW_DOCUMENT
                // lets the target open as its own recents entry, and the chooser makes the user
                // pick an app each time.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent
                        .setType("text/plain")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                        .putExtra(Intent.EXTRA_SUBJECT, "العدد الحالي")
                        .putExtra(Intent.EXTRA_TEXT, "http://journal.example/edition.php?id=" + Utils.check_Pref_Edit_Id(MainActivity.this));

                startActivity(Intent.createChooser(intent, "العدد الحالي"));
                break;
            case R.id.main_toolbar_download:
                // Download takes its id from the same Utils.check_Pref_Edit_Id call as share, so
                // both act on the same edition.
                Utils.DownloadEdition(Utils.check_Pref_Edit_Id(MainActivity.this), MainActivity.this);
                break;
            case R.id.main_toolbar_pdf:
                // Does nothing until a successful fetch has set linkMainPdf. Otherwise it asks the
                // system to view the parsed address with whichever app handles it.
                if (linkMainPdf != null) {
                    Uri uri = Uri.parse(linkMainPdf); // missing 'http://' will cause crashed
                    Intent pdfIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(pdfIntent);
                }
                break;
            case R.id.intro_to_book_fab:
                // Behaves the same as the main image click: both store MainEditionID and open
                // entry 0.
                SharedPreferences mPrefs0 = getSharedPreferences("com.brinedor", Context.MODE_PRIVATE);
                mPrefs0.edit().putString("edition.this.id", MainEditionID).apply();
                Intent intent_image = new Intent(this, EditionActivity.class);
                intent_image.putExtra("MainEditionID", MainEditionID);
                intent_image.putExtra("editionNO", MainEditionTitle);
                intent_image.putExtra("essayNO", MainEditionEssayTitle);
                intent_image.putExtra("type", "0");
                startActivity(intent_image);
                break;
        }
    }

    /**
     * Separate no-argument handler for the search button. It opens the same Search screen as the
     * drawer's search item.
     */
    @OnClick(R.id.search_button)
    public void onViewClicked() {
        Intent intent1 = new Intent(MainActivity.this, Search.class);
        startActivity(intent1);
    }

}
