/*
 * Static helpers for sharing, a progress dialog, saved edition preferences, favorite articles in
 * SharedPreferences, edition lists in a file, a connectivity probe, and DownloadEdition.
 * DownloadEdition fetches an edition bundle through NewsFetch and writes it as JSON under the
 * app's external files directory. Favorites are stored through ObjectSerializer, so the stored
 * value is letter-encoded Java serialization, not JSON. DownloadEdition returns before its request
 * finishes, and its callback writes the shared static fields.
 */
package com.brinedor.Util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.brinedor.Controller.RestManager;
import com.brinedor.Model.getArticleModel;
import com.brinedor.Model.getEditionCategories2Model;
import com.brinedor.Model.get_edition_and_categories_and_articles_model;
import com.brinedor.R;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static helpers. The static fields are shared by every caller and are overwritten on each
 * DownloadEdition call.
 */
public class Utils {

    private static final String PREFS_NAME = "brinedor";
    private static final String FAVORITES = "Brinedor_Favorite";
    private static ArrayList<getEditionCategories2Model> EditionArray;
    private static RestManager mManager;
    private static File cacheDir;
    /**
     * Text of the last successful DownloadEdition body, taken from the model's toString.
     */
    static String ResponseBody;
    /**
     * Download file name: reset to "0" at call time, then set to the response id.
     */
    static String filename;
    static File myExternalFile;
    static ArrayList<getEditionCategories2Model> savedEditionsList;
    static ArrayList<String> DownloadedList;

    public Utils() {
    }

    /**
     * Opens a share chooser with a store link built from this app's package name.
     */
    public static void shareTextUrl(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);

        share.setType("text/plain");

        String shareBodyText = "https://play.app.goo.gl/?link=https://play.google.com/store/apps/details?id=" + context.getPackageName();

        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.putExtra(Intent.EXTRA_SUBJECT, "تطبيق بقية الله");
        share.putExtra(Intent.EXTRA_TEXT, shareBodyText);
        context.startActivity(Intent.createChooser(share, "Share link!"));
    }

    /**
     * If the window token is gone, show throws BadTokenException, which is swallowed; the dialog
     * is still configured and returned, unshown. ColorDrawable(0) makes the window background
     * fully transparent.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.progressdialog);
        return dialog;
    }

    /**
     * These four readers use the "com.brinedor" preferences file, not PREFS_NAME, and return
     * "0" when the key is absent.
     */
    public static String check_Pref_Edit_Id(Activity activity) {
        SharedPreferences settings = activity.getSharedPreferences("com.brinedor", Context.MODE_PRIVATE);
        return settings.getString("edition.id", "0");
    }

    public static String check_Pref_this_Id(Activity activity) {
        SharedPreferences settings = activity.getSharedPreferences("com.brinedor", Context.MODE_PRIVATE);
        return settings.getString("edition.this.id", "0");
    }

    public static String check_Pref_last_description(Activity activity) {
        SharedPreferences settings = activity.getSharedPreferences("com.brinedor", Context.MODE_PRIVATE);
        return settings.getString("edition.description", "0");
    }

    public static String check_Pref_last_pdf(Activity activity) {
        SharedPreferences settings = activity.getSharedPreferences("com.brinedor", Context.MODE_PRIVATE);
        return settings.getString("edition.pdf", "0");
    }

    public static RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }

    /**
     * The parameters shadow the class constants, so the caller picks both the file and the key. If
     * serialization throws, apply commits an empty edit and the old value stays.
     */
    public static void addJsonFavorite(Context context, ArrayList<getArticleModel> favorites, String PREFS_NAME, String FAVORITES) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        try {
            editor.putString(FAVORITES, ObjectSerializer.serialize(favorites));
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    /**
     * Appends to the caller's list, and the item stays appended even if writing fails. The whole
     * list is then written to the path given in PREFS_NAME, replacing any earlier file.
     */
    public static void addJsonEdition(Context context, getEditionCategories2Model favorites, ArrayList<getEditionCategories2Model> mNewsArray2, String PREFS_NAME, String FAVORITES) {
        mNewsArray2.add(favorites);

        try (FileOutputStream f = new FileOutputStream(PREFS_NAME);
             ObjectOutputStream s = new ObjectOutputStream(f)) {
            s.writeObject(mNewsArray2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static void removeAllJson(Context context, String PREFS_NAME, String FAVORITES) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(FAVORITES);
        editor.apply();
    }

    /**
     * A missing key falls back to a serialized empty list. A stored empty string, which
     * addJsonFavorite writes for a null list, comes back as null. On IO or class errors the empty
     * list made here is returned.
     */
    public static ArrayList<getArticleModel> retrieveJsonFavorite(Context context, String PREFS_NAME, String FAVORITES) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        ArrayList<getArticleModel> favorites = new ArrayList<>();
        try {
            favorites = (ArrayList<getArticleModel>) ObjectSerializer.deserialize(settings.getString(FAVORITES, ObjectSerializer.serialize(new ArrayList<getArticleModel>())));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return favorites;
    }

    /**
     * Unlike retrieveJsonFavorite, this returns null on any failure, including a missing file
     * before the first addJsonEdition, so callers must check for null.
     */
    public static ArrayList<getEditionCategories2Model> retrieveJsonEdition(Context context, String PREFS_NAME, String FAVORITES) {
        ArrayList<getEditionCategories2Model> apps = new ArrayList<>();

        try (FileInputStream fileInputStream = new FileInputStream(PREFS_NAME);
             ObjectInputStream ois = new ObjectInputStream(fileInputStream)) {

            apps = (ArrayList<getEditionCategories2Model>) ois.readObject();

        } catch (IOException e) {
            e.printStackTrace();
            apps = null;
        } catch (ClassNotFoundException e) {
            System.out.println("Class not found");
            e.printStackTrace();
            apps = null;
        }

        return apps;
    }

    public static boolean isInternetAvailable() {
        try {
            // Blocking DNS lookup; on the main thread Android throws NetworkOnMainThreadException,
            // and the catch turns that, like an unknown host, into false.
            InetAddress ipAddr = InetAddress.getByName("google.com");

            // An InetAddress never equals a String, so every lookup that succeeds yields true.
            return !ipAddr.equals("");

        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Queues the request and returns at once; the file is written later, in onResponse.
     */
    public static void DownloadEdition(String id, Context context) {
        mManager = new RestManager();

        filename = "0";

        Log.e("archieveget", "onResponse: " + id);
        savedEditionsList = new ArrayList<>();
        DownloadedList = new ArrayList<>();

        mManager.getNewsService(context, context.getString(R.string.url_main)).get_edition_and_categories_and_articles(id).enqueue(new Callback<get_edition_and_categories_and_articles_model>() {
            @Override
            public void onResponse(Call<get_edition_and_categories_and_articles_model> call, Response<get_edition_and_categories_and_articles_model> response) {
                // Retrofit leaves the body null for non-2xx responses, so an HTTP error stops here
                // after logging its code.
                if (response.body() == null) {
                    Log.e("searchResult", "onResponse: " + response.code());
                    Toast.makeText(context, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                    return;
                }
                ResponseBody = response.body().toString();
                // The server's id becomes the file name, so downloading the same edition again
                // replaces its earlier file.
                filename = response.body().getId();

                String es = Environment.getExternalStorageState();

                if (Environment.MEDIA_MOUNTED.equals(es) && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(es)) {

                    File storageDir = context.getExternalFilesDir("MyFileStorage");
                    File target = new File(storageDir, filename);
                    // Rejects an id whose canonical path leaves storageDir, such as "../x". This
                    // exit only logs, with no failure toast.
                    if (storageDir != null && !isInsideDir(storageDir, target)) {
                        Log.e("searchResult", "invalid file name: " + filename);
                        return;
                    }
                    myExternalFile = target;

                } else {
                    // Nothing is written while storage is not mounted read-write, not even to the
                    // file of an earlier call.
                    Log.e("searchResult", "onFailure: ");
                    Toast.makeText(context, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e("searchResult", "" + response.raw().request().url());
                // Gson re-serializes the parsed model, so the file holds the model's fields as
                // JSON rather than the raw response bytes.
                String json = new Gson().toJson(response.body());

                // try-with-resources closes the stream even if write throws; getBytes uses the
                // platform default charset, UTF-8 on Android.
                try (FileOutputStream f = new FileOutputStream(myExternalFile)) {
                    f.write(json.getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<get_edition_and_categories_and_articles_model> call, Throwable t) {
                Log.e("searchResult", "onFailure: " + t.getMessage());
                Toast.makeText(context, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
            }
        });
        // Shown as soon as the request is queued; a download that then fails is told by a second
        // toast.
        Toast.makeText(context, "تم التحميل بنجاح!", Toast.LENGTH_LONG).show();
    }

    /**
     * Canonical paths resolve "." and ".." before comparing. The trailing separator stops a
     * sibling such as dirX from matching dir, and dir itself does not count as inside. A
     * canonicalization failure rejects the name.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }
}
