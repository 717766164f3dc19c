/*
 * Shows downloaded items held in a JSONArray, one card per element, through the BaseAdapter
 * getView path used by list-style widgets. Each element is read as a JSONObject whose "name",
 * "cover" and "id" strings fill the card. The card's action icon is turned into a trash glyph, and
 * tapping it hands the item's id, row position and context to the injected listener. JSON parse
 * failures are printed and leave the card partly filled rather than stopping the list.
 */
package com.brinedor.Controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinedor.Fonts.TextAwesome;
import com.brinedor.Interface.OnDownloadedPageClickListener;
import com.brinedor.R;
import com.brinedor.Util.ImageWarehouse;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadedPageMainAdapter extends BaseAdapter {

    private final OnDownloadedPageClickListener listener;
    /**
     * Read on every getCount and getView call, so the row count follows the array's current
     * length.
     */
    private JSONArray dataList;


    public DownloadedPageMainAdapter(JSONArray dataList, OnDownloadedPageClickListener listener) {
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public int getCount() {

        return dataList.length();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;

        try {
            // Each element must be a JSONObject; any other type throws ClassCastException, which
            // the JSONException handlers below do not catch.
            final JSONObject item = (JSONObject) dataList.get(position);
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // A recycled row is reused when the list supplies one, so every view below is reset
            // for the new item instead of relying on inflation defaults.
            if (view == null) {
                view = inflater.inflate(R.layout.archive_main_card_view, parent, false);
            }

            ImageView imageView = view.findViewById(R.id.archive_main_image_view);

            TextView nameTextView = view.findViewById(R.id.archive_main_name);

            final TextAwesome downloadWebView = view.findViewById(R.id.archive_main_download);


            try {

                ImageView textDownload = view.findViewById(R.id.archive_main_text_download);
                // Rows here are already downloaded, so the action icon becomes a red trash glyph
                // and the download image and progress spinner are hidden.
                downloadWebView.setText(R.string.fa_trash);
                downloadWebView.setTextColor(downloadWebView.getResources().getColor(R.color.ic_pdf_red_b));
                textDownload.setVisibility(View.GONE);


                final ProgressBar progress = view.findViewById(R.id.archive_main_image_progressBar);

                progress.setVisibility(View.GONE);

                nameTextView.setText(item.getString("name"));

                // The cover is scaled to fill the view and center-cropped; ImageWarehouse receives
                // the item id, the target view and the "profile/" prefix and is called back by
                // Picasso when the load ends.
                Picasso.with(view.getContext()).load(item.getString("cover")).fit().centerCrop().into(imageView, new ImageWarehouse( item.getString( "id"), imageView, "profile/"));

                final View finalView = view;
                downloadWebView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The id is read again from the captured item at click time, and
                            // position is the row index this view was last bound to.
                            listener.onDownloadedClick(item.getString("id"), position, finalView.getContext());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }
}
