/*
 * Callback given the search result that was tapped.
 */
package com.brinedor.Interface;

import com.brinedor.Model.getSearchPostModel;

public interface OnSearchClickListener {
    void onSearchClick(getSearchPostModel item);
}
