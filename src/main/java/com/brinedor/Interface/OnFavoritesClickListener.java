/*
 * Callback given the article whose favorite action was tapped.
 */
package com.brinedor.Interface;

import com.brinedor.Model.getArticleModel;

public interface OnFavoritesClickListener {
    void onFavoritesClick(getArticleModel article);
}
