/*
 * Connects FavoritesActivity's annotated fields and click handlers to the views of a layout, and
 * later removes those connections. The constructor looks up each required view by id and stores
 * the four bound views in the target's fields. For the seven clickable views it installs a
 * listener that forwards to the matching onViewClicked overload, and keeps each view so unbind can
 * detach it. unbind may run only once; afterwards the target's bound fields are null and the views
 * hold no listeners.
 */
package com.brinedor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavoritesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private FavoritesActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296412;

  private View view2131296408;

  private View view2131296416;

  private View view2131296410;

  private View view2131296411;

  private View view2131296409;

  private View view2131296413;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity content.
   */
  @UiThread
  public FavoritesActivity_ViewBinding(FavoritesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType and findRequiredView throw when an id is missing or the view has the
   * wrong type, and the description string names the field or method in that error.
   */
  @UiThread
  public FavoritesActivity_ViewBinding(final FavoritesActivity target, View source) {
    this.target = target;

    View view;
    target.mainBookToolbarMainTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_main_title, "field 'mainBookToolbarMainTitle'", TextView.class);
    target.mainBookTextViewDescription = Utils.findRequiredViewAsType(source, R.id.main_book_text_view_description, "field 'mainBookTextViewDescription'", TextView.class);
    target.inNewsToolbar = Utils.findRequiredViewAsType(source, R.id.in_news_toolbar, "field 'inNewsToolbar'", LinearLayout.class);
    target.recyclerViewFavoritesMain = Utils.findRequiredViewAsType(source, R.id.recycler_view_favorites_main, "field 'recyclerViewFavoritesMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.menu_button, "method 'onViewClicked'");
    view2131296416 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_download, "method 'onViewClicked'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_logo, "method 'onViewClicked'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_close, "method 'onViewClicked'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_share, "method 'onViewClicked'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_pdf, "method 'onViewClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search view is the only one routed to the no-argument overload, which opens Search and
    // finishes the activity.
    view = Utils.findRequiredView(source, R.id.main_search, "method 'onViewClicked'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. The target's view fields are nulled and each
   * listener is cleared, so these views no longer point back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    FavoritesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBookToolbarMainTitle = null;
    target.mainBookTextViewDescription = null;
    target.inNewsToolbar = null;
    target.recyclerViewFavoritesMain = null;

    // Listeners are cleared before each reference is dropped; otherwise the view would keep its
    // listener, and the activity with it.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
  }
}
