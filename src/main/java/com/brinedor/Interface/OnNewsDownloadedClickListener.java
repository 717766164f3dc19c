/*
 * Callback for a tapped downloaded news entry as JSON; may throw JSONException.
 */
package com.brinedor.Interface;

import org.json.JSONException;
import org.json.JSONObject;

public interface OnNewsDownloadedClickListener {
    void onNewsDownloadedClick(JSONObject download_click)throws JSONException;
}
