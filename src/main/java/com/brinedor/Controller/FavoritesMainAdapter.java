/*
 * Lists favorite articles in a RecyclerView using the news card layout, showing each article's
 * title, summary and cover image. onCreateViewHolder inflates a card and the holder looks up its
 * views and shows a loading spinner; onBindViewHolder hands the model at that position, the shared
 * listener and the row's context to bind. bind fills the texts, starts an asynchronous Picasso
 * load that hides the spinner on success, and sets a row click that passes the article back to the
 * listener.
 */
package com.brinedor.Controller;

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
import com.brinedor.Interface.OnFavoritesClickListener;
import com.brinedor.Model.getArticleModel;
import com.brinedor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FavoritesMainAdapter extends RecyclerView.Adapter<FavoritesMainAdapter.NewsViewHolder> {

    private final OnFavoritesClickListener listener;
    /**
     * Held by the caller's reference; getItemCount and onBindViewHolder both read it, so its size
     * must not shrink without notifying the adapter.
     */
    private ArrayList<getArticleModel> dataList;


    public FavoritesMainAdapter(ArrayList<getArticleModel> dataList, OnFavoritesClickListener listener) {
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_main_card_view, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {

        // The context comes from the row itself, so Picasso is tied to the hosting screen rather
        // than to a stored context.
        holder.bind(dataList.get(position), listener , holder.itemView.getContext());
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_main_card_view_favorites)
        TextAwesome newsMainCardViewFavorites ;
        @BindView(R.id.news_main_card_view_title)
        TextView newsMainCardViewTitle ;
        @BindView(R.id.news_main_card_view_content)
        TextView newsMainCardViewContent ;
        @BindView(R.id.news_main_card_view_image)
        ImageView newsMainCardViewImage ;
        ProgressBar progressBar ;

        NewsViewHolder(View itemView) {
            super(itemView);

            newsMainCardViewTitle = itemView.findViewById(R.id.news_main_card_view_title);

            newsMainCardViewContent = itemView.findViewById(R.id.news_main_card_view_content);

            newsMainCardViewImage = itemView.findViewById(R.id.news_main_card_view_image);

            // The spinner is made visible once when the holder is created; only a successful image
            // load hides it.
            progressBar = itemView.findViewById(R.id.news_main_progressBar);
            progressBar.setVisibility(View.VISIBLE);

        }

        public void bind(final getArticleModel getCategoryArticles, final OnFavoritesClickListener listener, Context context) {
            newsMainCardViewTitle.setText(getCategoryArticles.getTitle());
            newsMainCardViewContent.setText(getCategoryArticles.getSummary());

            // If the cover URL fails to load, the default image is shown in place of the cover;
            // onError leaves the spinner as it is.
            Picasso.with(context).load(getCategoryArticles.getCover()).error(R.mipmap.default_img).into(newsMainCardViewImage, new Callback() {
                @Override
                public void onSuccess() {
                    // The callback runs after bind returns, possibly after the row is recycled, so
                    // it touches only this holder's own spinner field.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError() {

                }
            });

            // Replaced on every bind so a reused row reports the article it currently displays.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFavoritesClick(getCategoryArticles);
                }
            });
        }
    }


}
