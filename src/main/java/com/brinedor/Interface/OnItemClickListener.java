/*
 * Callback given the edition that was tapped in a list.
 */
package com.brinedor.Interface;

import com.brinedor.Model.getEditionsModel;

public interface OnItemClickListener {
    void onItemClick(getEditionsModel item);
}
