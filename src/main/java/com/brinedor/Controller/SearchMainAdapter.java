/*
 * Shows search results in a RecyclerView, one search card per model, with a heading line, a second
 * text line and a cover image. onCreateViewHolder inflates a card and the holder looks up its
 * views and turns on a loading spinner; onBindViewHolder passes the model at that position, the
 * shared listener and the row's context to bind. bind fills both texts, starts an asynchronous
 * Picasso load that hides the spinner on success, and sets a row click that returns the search
 * result to the listener.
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
import com.brinedor.Interface.OnSearchClickListener;
import com.brinedor.Model.getSearchPostModel;
import com.brinedor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SearchMainAdapter extends RecyclerView.Adapter<SearchMainAdapter.NewsViewHolder> {

    private final OnSearchClickListener listener;
    /**
     * Stored as the caller's own list; item count and binding both read it, so changes need a
     * notify call to stay in step.
     */
    private ArrayList<getSearchPostModel> dataList;


    public SearchMainAdapter(ArrayList<getSearchPostModel> dataList, OnSearchClickListener listener) {
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_main_card_view, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {

        // The row's context drives image loading, so the adapter stores none of its own.
        holder.bind(dataList.get(position), listener , holder.itemView.getContext());
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_main_card_view_favorites)
        TextAwesome searchMainCardViewFavorites ;
        @BindView(R.id.search_main_card_view_title)
        TextView searchMainCardViewTitle ;
        @BindView(R.id.search_main_card_view_content)
        TextView searchMainCardViewContent ;
        @BindView(R.id.search_main_card_view_image)
        ImageView searchMainCardViewImage ;
        ProgressBar progressBar ;

        NewsViewHolder(View itemView) {
            super(itemView);

            searchMainCardViewTitle = itemView.findViewById(R.id.search_main_card_view_title);

            searchMainCardViewContent = itemView.findViewById(R.id.search_main_card_view_content);

            searchMainCardViewImage = itemView.findViewById(R.id.search_main_card_view_image);

            // Made visible once at holder creation; after that only a successful cover load hides
            // it.
            progressBar = itemView.findViewById(R.id.search_main_progressBar);
            progressBar.setVisibility(View.VISIBLE);

        }

        public void bind(final getSearchPostModel getCategoryArticles, final OnSearchClickListener listener, Context context) {
            // Unlike the news cards, the heading shows the result's category name and the second
            // line shows the post title rather than a summary.
            searchMainCardViewTitle.setText(getCategoryArticles.getCatName());
            searchMainCardViewContent.setText(getCategoryArticles.getTitle());

            // On a failed load the default image is shown; the empty onError leaves the spinner
            // visible.
            Picasso.with(context).load(getCategoryArticles.getCover()).error(R.mipmap.default_img).into(searchMainCardViewImage, new Callback() {
                @Override
                public void onSuccess() {
                    // The callback may fire after the row is recycled, since the load completes
                    // after bind returns.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError() {

                }
            });

            // Reset on every bind so a reused row reports the result it currently displays.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSearchClick(getCategoryArticles);
                }
            });
        }
    }


}
