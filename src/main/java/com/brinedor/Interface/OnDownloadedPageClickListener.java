/*
 * Callback for a tapped downloaded page: JSON array string, position, Context.
 */
package com.brinedor.Interface;

import android.content.Context;

public interface OnDownloadedPageClickListener {
    void onDownloadedClick(String Input_array_json, int positionClicked,Context context);
}
