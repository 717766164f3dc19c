/*
 * Builds one Retrofit client for the NewsFetch interface, converting JSON with Gson, and hands the
 * same instance back on later calls.
 */
package com.brinedor.Controller;

import android.content.Context;

import com.brinedor.Interface.NewsFetch;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestManager {

    private NewsFetch mNewsService;

    public static String url;

    public RestManager() {
    }


    /**
     * Only the first call builds the service and records its url in the static field; later calls
     * return the cached instance and ignore both arguments.
     */
    public NewsFetch getNewsService(Context context, String url) {

        if (mNewsService == null) {
            RestManager.url = url;
            Retrofit restAdapter = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            mNewsService = restAdapter.create(NewsFetch.class);
        }

        return mNewsService;
    }
}
