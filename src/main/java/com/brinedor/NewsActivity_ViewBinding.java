/*
 * Connects a NewsActivity to its layout. The constructor stores five typed views in the activity's
 * fields and gives nine views click listeners that forward to the activity's onViewClicked
 * overloads, keeping each of those views in a private field. unbind undoes both steps and can run
 * only once per instance.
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

/**
 * Holds the activity until unbind; null afterwards marks the bindings as cleared.
 */
public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * Held only so unbind can detach the listener; each View field below serves the same purpose for
   * its own view.
   */
  private View view2131296416;

  private View view2131296404;

  private View view2131296410;

  private View view2131296403;

  private View view2131296411;

  private View view2131296409;

  private View view2131296413;

  private View view2131296412;

  private View view2131296408;

  /**
   * Searches the window's decor view, so the layout must already be set; NewsActivity.onCreate
   * binds after setContentView.
   */
  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the ID is missing under source or the view is
    // not of the given type; the quoted text only names the field in that message.
    target.mainBookToolbar2MainTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_2_main_title, "field 'mainBookToolbar2MainTitle'", TextView.class);
    target.mainBookToolbar2secondaryTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_2_secondary_title, "field 'mainBookToolbar2secondaryTitle'", TextView.class);
    target.recyclerViewEditionMain = Utils.findRequiredViewAsType(source, R.id.recycler_view_edition_main, "field 'recyclerViewEditionMain'", RecyclerView.class);
    target.mainBookTextViewDescription = Utils.findRequiredViewAsType(source, R.id.main_book_text_view_description, "field 'mainBookTextViewDescription'", TextView.class);
    target.inNewsToolbar = Utils.findRequiredViewAsType(source, R.id.in_news_toolbar, "field 'inNewsToolbar'", LinearLayout.class);
    // Views bound only for clicks are not copied into the activity; it tells them apart by the
    // View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.menu_button, "method 'onViewClicked'");
    view2131296416 = view;
    // The debouncing listener lets one click through and ignores others that arrive before it is
    // re-enabled, so a double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_book_toolbar_download_button, "method 'onViewClicked'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_download, "method 'onViewClicked'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_book_toolbar_back_button, "method 'onViewClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_logo, "method 'onViewClicked'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_close, "method 'onViewClicked'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_share, "method 'onViewClicked'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_pdf, "method 'onViewClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound to the no-argument overload, which opens Search and finishes the activity.
    view = Utils.findRequiredView(source, R.id.main_search, "method 'onViewClicked'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Checks and clears target first, so a second call throws IllegalStateException instead of
   * failing on view fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBookToolbar2MainTitle = null;
    target.mainBookToolbar2secondaryTitle = null;
    target.recyclerViewEditionMain = null;
    target.mainBookTextViewDescription = null;
    target.inNewsToolbar = null;

    // Detaching each listener drops the view's reference to a listener that captures the activity.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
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
