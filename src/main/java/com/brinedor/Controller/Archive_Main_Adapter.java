package com.brinedor.Controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinedor.Fonts.TextAwesome;
import com.brinedor.Interface.OnDownloadClickListener;
import com.brinedor.Model.getEditionsModel;
import com.brinedor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid adapter of the archive: one card per edition with its cover and name, a download icon that
 * saves the edition and a PDF control that opens its PDF. DownloadedPageMainAdapter is its offline
 * twin.
 */
public class Archive_Main_Adapter extends BaseAdapter {

    private final OnDownloadClickListener listener;
    private ArrayList<getEditionsModel> dataList;

    public Archive_Main_Adapter(ArrayList<getEditionsModel> dataList, OnDownloadClickListener listener) {
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return dataList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflate only when no recycled card is offered; a recycled card is rebound in place.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.archive_main_card_view, parent, false);
        }
        final getEditionsModel item = dataList.get(position);

        ImageView imageView = view.findViewById(R.id.archive_main_image_view);
        TextView nameTextView = view.findViewById(R.id.archive_main_name);
        TextAwesome download = view.findViewById(R.id.archive_main_download);
        ImageView textDownload = view.findViewById(R.id.archive_main_text_download);
        final ProgressBar progress = view.findViewById(R.id.archive_main_image_progressBar);

        nameTextView.setText(item.getName());
        // The spinner stays until the cover has loaded; on error the default image shows.
        progress.setVisibility(View.VISIBLE);
        Picasso.with(view.getContext())
                .load(item.getCover())
                .error(R.mipmap.default_img)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {

                    }
                });

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDownloadClick(item);
            }
        });
        textDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDownloadTextClick(item);
            }
        });
        return view;
    }
}
