/*
 * Callback for a tapped downloaded item as JSON; may throw JSONException.
 */
package com.brinedor.Interface;

import org.json.JSONException;
import org.json.JSONObject;

public interface OnDownloadedItemClickListener {
    void onItemClick(JSONObject str)throws JSONException;
}
