/*
 * Assigns a NewsViewHolder's four view fields from views found under a given root, throwing an
 * exception that names the field when a required view is missing or has the wrong type. unbind
 * nulls those fields and may run only once, since target is cleared first and a second call
 * throws.
 */
package com.brinedor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinedor.Fonts.TextAwesome;

public class NewsDownloadedMainAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private NewsDownloadedMainAdapter.NewsViewHolder target;

  @UiThread
  public NewsDownloadedMainAdapter$NewsViewHolder_ViewBinding(
      NewsDownloadedMainAdapter.NewsViewHolder target, View source) {
    this.target = target;

    target.newsMainCardViewFavorites = Utils.findRequiredViewAsType(source, R.id.news_main_card_view_favorites, "field 'newsMainCardViewFavorites'", TextAwesome.class);
    target.newsMainCardViewTitle = Utils.findRequiredViewAsType(source, R.id.news_main_card_view_title, "field 'newsMainCardViewTitle'", TextView.class);
    target.newsMainCardViewImage = Utils.findRequiredViewAsType(source, R.id.news_main_card_view_image, "field 'newsMainCardViewImage'", ImageView.class);
    target.newsMainCardViewContent = Utils.findRequiredViewAsType(source, R.id.news_main_card_view_content, "field 'newsMainCardViewContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDownloadedMainAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the card's views.
    target.newsMainCardViewFavorites = null;
    target.newsMainCardViewTitle = null;
    target.newsMainCardViewImage = null;
    target.newsMainCardViewContent = null;
  }
}
