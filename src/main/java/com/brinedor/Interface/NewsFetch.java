/*
 * Declares the Retrofit service for the news backend: each method maps to a PHP endpoint under
 * api/, relative to the service's base URL, and returns a Call that the caller runs with execute
 * or enqueue. Most reads are GET requests with an optional id query. submit_post sends
 * form-encoded fields, search_post and register send multipart part maps, and downloadImage
 * fetches any given URL as a stream.
 */
package com.brinedor.Interface;

import com.brinedor.Model.Operator;
import com.brinedor.Model.getAboutUsModel;
import com.brinedor.Model.getArticleModel;
import com.brinedor.Model.getCategoriesModel;
import com.brinedor.Model.getCategoryArticlesModel;
import com.brinedor.Model.getEditionsModel;
import com.brinedor.Model.getMediaUrlModel;
import com.brinedor.Model.getSearchPostModel;
import com.brinedor.Model.getSettingsModel;
import com.brinedor.Model.getSubmitPostModel;
import com.brinedor.Model.getYearsModel;
import com.brinedor.Model.get_edition_and_categories_and_articles_model;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NewsFetch {

    @GET("api/get_categories.php")
    Call<List<getCategoriesModel>> get_categories(@Query("id") String str);

    @GET("api/get_editions.php")
    Call<List<getEditionsModel>> get_editions(@Query("id") String str);

    @GET("api/get_category_articles.php")
    Call<List<getCategoryArticlesModel>> get_category_articles(@Query("id") String str);

    @GET("api/get_article.php")
    Call<getArticleModel> get_article(@Query("id") String str);

    @GET("api/get_aboutus.php")
    Call<getAboutUsModel> get_aboutus();

    @GET("api/get_contactus.php")
    Call<getMediaUrlModel> get_contactus();

    @GET("api/get_help.php")
    Call<getArticleModel> help();

    @GET("api/get_settings.php")
    Call<List<getSettingsModel>> get_settings();

    @GET("api/get_years.php")
    Call<List<getYearsModel>> get_years();

    @FormUrlEncoded
    @POST("api/submit_post.php")
    Call<getSubmitPostModel> submit_post(@Field("name") String str, @Field("mail") String str2, @Field("message") String str3);

    /**
     * Each map key becomes a multipart part name; Utils.createPartFromString builds matching
     * values.
     */
    @Multipart
    @POST("api/search.php")
    Call<List<getSearchPostModel>> search_post(@PartMap Map<String, RequestBody> map);

    /**
     * Same endpoint as search_post, but queried by GET with a txtsearch parameter and mapped to a
     * different model list.
     */
    @GET("api/search.php")
    Call<List<getSettingsModel>> search(@Query("txtsearch") String str);

    @GET("api/get_years_and_categories.php")
    Call<List<getSettingsModel>> get_years_and_categories();

    @GET("api/get_edition_and_categories_and_articles.php")
    Call<get_edition_and_categories_and_articles_model> get_edition_and_categories_and_articles(@Query("id") String str);

    @Multipart
    @POST("api/push/android/androidregister.php")
    Call<Operator> register(@PartMap Map<String, RequestBody> map);

    @GET
    @Streaming
    Call<ResponseBody> downloadImage(@Url String url);
}
