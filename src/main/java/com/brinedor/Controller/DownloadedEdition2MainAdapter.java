package com.brinedor.Controller;

import com.brinedor.Interface.OnDownloadedItemClickListener;

import org.json.JSONArray;

/**
 * The sub-category list of a saved edition: the same rows as DownloadedEditionMainAdapter.
 */
public class DownloadedEdition2MainAdapter extends DownloadedEditionMainAdapter {

    public DownloadedEdition2MainAdapter(JSONArray dataList, OnDownloadedItemClickListener listener) {
        super(dataList, listener);
    }
}
