/*
 * Turns a JSON array of categories into RecyclerView rows, one row per array element.
 * onBindViewHolder takes the element at the row's position and hands it to EditionViewHolder.bind.
 * bind writes the category name and a count of its children, then sets a click that passes the
 * same JSON object to the listener.
 */
package com.brinedor.Controller;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinedor.Interface.OnDownloadedItemClickListener;
import com.brinedor.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter over the categories of a saved edition, the offline twin of
 * EditionMainAdapter. A tap on a row passes that row's JSON object to the listener.
 */
public class DownloadedEditionMainAdapter extends RecyclerView.Adapter<DownloadedEditionMainAdapter.EditionViewHolder> {

    /**
     * Receives the tapped row's category object; the same listener serves every row.
     */
    private final OnDownloadedItemClickListener listener;
    private JSONArray dataList;

    public DownloadedEditionMainAdapter(JSONArray dataList, OnDownloadedItemClickListener listener) {
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public EditionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edition_main_card_view, parent, false);
        return new EditionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EditionViewHolder holder, int position) {
        try {
            // If a row cannot be read or is missing a key, the error is only printed, and a
            // recycled holder keeps whatever it showed before.
            holder.bind(dataList.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per array element, with no header or footer rows.
        return dataList.length();
    }

    class EditionViewHolder extends RecyclerView.ViewHolder {

        TextView editionMainNameText;
        TextView editionMainNameText2;

        EditionViewHolder(View itemView) {
            super(itemView);
            editionMainNameText = itemView.findViewById(R.id.edition_main_name_text);
            editionMainNameText2 = itemView.findViewById(R.id.edition_main_name_text_2);
        }

        /**
         * Throws when name, content or the chosen child array is missing. For example, content
         * "categories" with a data array of three entries puts 3 into the fixed label.
         */
        void bind(final JSONObject category, final OnDownloadedItemClickListener listener) throws JSONException {
            editionMainNameText.setText(category.getString("name"));
            // A "categories" row counts its sub-categories, an "articles" row its articles.
            String children = "categories".equals(category.getString("content")) ? "data" : "articleData";
            editionMainNameText2.setText("يوجد " + category.getJSONArray(children).length() + " مواضيع ");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Errors the listener raises while reading the object are printed and
                        // dropped, so a failed tap does nothing visible.
                        listener.onItemClick(category);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
