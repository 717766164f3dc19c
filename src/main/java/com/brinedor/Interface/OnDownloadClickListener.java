/*
 * Callback for an edition's two download actions, given the tapped edition.
 */
package com.brinedor.Interface;

import com.brinedor.Model.getEditionsModel;

public interface OnDownloadClickListener {
    void onDownloadClick(getEditionsModel item);

    void onDownloadTextClick(getEditionsModel item);
}
