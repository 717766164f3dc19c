/*
 * Renders each object of a JSON array as a card with title, summary and cover image, and reports
 * taps on a card to a listener. onCreateViewHolder inflates the card and the holder finds its
 * views; onBindViewHolder takes the object at the row's position, and the holder's bind fills the
 * views and sets the click handler. The adapter keeps the array given to its constructor and
 * counts rows from its length.
 */
package com.brinedor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brinedor.Fonts.TextAwesome;
import com.brinedor.Interface.OnNewsDownloadedClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDownloadedMainAdapter extends RecyclerView.Adapter<NewsDownloadedMainAdapter.NewsViewHolder> {

    private JSONArray dataList;
    private final OnNewsDownloadedClickListener listener;


    /**
     * Both arguments are stored as given; the final listener is shared by every row.
     */
    public NewsDownloadedMainAdapter(JSONArray newsArrayList, OnNewsDownloadedClickListener listener) {
        this.dataList = newsArrayList;
        this.listener = listener;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_main_card_view, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // getJSONObject or bind throws when the element is not an object or lacks title, summary
        // or cover; the error is printed and the rest of that row's bind is skipped.
        try {
            holder.bind(dataList.getJSONObject(position), listener, holder.itemView.getContext());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // An empty array yields no rows.
        return dataList.length();
    }


    class NewsViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;
        @BindView(R.id.news_main_card_view_favorites)
        TextAwesome newsMainCardViewFavorites;

        @BindView(R.id.news_main_card_view_title)
        TextView newsMainCardViewTitle;

        @BindView(R.id.news_main_card_view_image)
        ImageView newsMainCardViewImage;

        @BindView(R.id.news_main_card_view_content)
        TextView newsMainCardViewContent;


        /**
         * Views are looked up directly here, and the progress bar is hidden as soon as the holder
         * is created.
         */
        NewsViewHolder(View itemView) {
            super(itemView);

            newsMainCardViewTitle = itemView.findViewById(R.id.news_main_card_view_title);
            newsMainCardViewContent = itemView.findViewById(R.id.news_main_card_view_content);
            newsMainCardViewImage = itemView.findViewById(R.id.news_main_card_view_image);
            progressBar = itemView.findViewById(R.id.news_main_progressBar);
            progressBar.setVisibility(View.GONE);

        }


        public void bind(final JSONObject getCategoryArticles,
                         final OnNewsDownloadedClickListener listener, Context context) throws JSONException {
            newsMainCardViewTitle.setText(getCategoryArticles.getString("title"));
            newsMainCardViewContent.setText(getCategoryArticles.getString("summary"));
            // Picasso loads the cover address into the image asynchronously and shows default_img
            // if loading fails; the callback does nothing on either outcome.
            Picasso.with(context)
                    .load(getCategoryArticles.getString("cover"))
                    .error(R.mipmap.default_img)
                    .into(newsMainCardViewImage, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });

            // The listener gets the very object bound to this row; a JSONException it throws is
            // caught and printed here.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        listener.onNewsDownloadedClick(getCategoryArticles);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
