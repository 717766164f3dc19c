/*
 * Callback given the category article that was tapped.
 */
package com.brinedor.Interface;

import com.brinedor.Model.getCategoryArticlesModel;

public interface OnNewsClickListener {
    void onNewsClick(getCategoryArticlesModel item);
}
