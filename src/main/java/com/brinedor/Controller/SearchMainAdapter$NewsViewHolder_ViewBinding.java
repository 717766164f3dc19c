/*
 * Links a search row holder's favorites icon, title, image and content fields to the views of the
 * search card and clears them on unbind, following ButterKnife's Unbinder contract. The
 * constructor performs all four lookups together, and a binding can be unbound a single time.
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

public class SearchMainAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private SearchMainAdapter.NewsViewHolder target;

  @UiThread
  public SearchMainAdapter$NewsViewHolder_ViewBinding(SearchMainAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the card and to be of the given class; otherwise it
    // fails with an error quoting the field description.
    target.searchMainCardViewFavorites = Utils.findRequiredViewAsType(source, R.id.search_main_card_view_favorites, "field 'searchMainCardViewFavorites'", TextAwesome.class);
    target.searchMainCardViewTitle = Utils.findRequiredViewAsType(source, R.id.search_main_card_view_title, "field 'searchMainCardViewTitle'", TextView.class);
    target.searchMainCardViewImage = Utils.findRequiredViewAsType(source, R.id.search_main_card_view_image, "field 'searchMainCardViewImage'", ImageView.class);
    target.searchMainCardViewContent = Utils.findRequiredViewAsType(source, R.id.search_main_card_view_content, "field 'searchMainCardViewContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMainAdapter.NewsViewHolder target = this.target;
    // Unbinding twice reaches this check with a null target and throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchMainCardViewFavorites = null;
    target.searchMainCardViewTitle = null;
    target.searchMainCardViewImage = null;
    target.searchMainCardViewContent = null;
  }
}
