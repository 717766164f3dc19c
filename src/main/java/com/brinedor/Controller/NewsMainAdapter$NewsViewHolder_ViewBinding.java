/*
 * Connects a news row holder's favorites icon, title, image and summary fields to the views in its
 * card and releases them on unbind, following ButterKnife's Unbinder contract. All four lookups
 * happen in the constructor, and unbind may run once per instance.
 */
package com.brinedor.Controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinedor.Fonts.TextAwesome;
import com.brinedor.R;

public class NewsMainAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private NewsMainAdapter.NewsViewHolder target;

  @UiThread
  public NewsMainAdapter$NewsViewHolder_ViewBinding(NewsMainAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail with an error quoting the
    // field description given here.
    target.newsMainCardViewFavorites = Utils.findRequiredViewAsType(source, R.id.news_main_card_view_favorites, "field 'newsMainCardViewFavorites'", TextAwesome.class);
    target.newsMainCardViewTitle = Utils.findRequiredViewAsType(source, R.id.news_main_card_view_title, "field 'newsMainCardViewTitle'", TextView.class);
    target.newsMainCardViewImage = Utils.findRequiredViewAsType(source, R.id.news_main_card_view_image, "field 'newsMainCardViewImage'", ImageView.class);
    target.newsMainCardViewContent = Utils.findRequiredViewAsType(source, R.id.news_main_card_view_content, "field 'newsMainCardViewContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMainAdapter.NewsViewHolder target = this.target;
    // A null target shows unbind already ran; throwing here prevents a silent double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsMainCardViewFavorites = null;
    target.newsMainCardViewTitle = null;
    target.newsMainCardViewImage = null;
    target.newsMainCardViewContent = null;
  }
}
