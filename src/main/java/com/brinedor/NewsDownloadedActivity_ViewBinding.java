/*
 * Connects NewsDownloadedActivity's view fields and click handlers to views found under a root
 * view, and undoes that in unbind. The constructor looks up each required view by id and casts it
 * into six fields, then attaches a debouncing click listener to eight views: seven forward the
 * clicked view to onViewClicked(View), which switches on its id, and main_search calls the
 * no-argument onViewClicked(). The view fields keep each listened view so unbind can detach its
 * listener. Binding must follow the layout being set, and unbind may run only once.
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

import com.brinedor.Fonts.TextAwesome;

public class NewsDownloadedActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value marks the binding as live.
   */
  private NewsDownloadedActivity target;

  /**
   * This and the seven fields below each hold one view given a click listener, kept only so unbind
   * can remove it.
   */
  private View view2131296416;

  private View view2131296410;

  private View view2131296403;

  private View view2131296411;

  private View view2131296409;

  private View view2131296413;

  private View view2131296412;

  private View view2131296408;

  @UiThread
  public NewsDownloadedActivity_ViewBinding(NewsDownloadedActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDownloadedActivity_ViewBinding(final NewsDownloadedActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent under source or the
    // view has another type, so a layout lacking any of these views fails at bind time rather than
    // on first use.
    target.mainBookToolbar2MainTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_2_main_title, "field 'mainBookToolbar2MainTitle'", TextView.class);
    target.mainBookToolbar2secondaryTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_2_secondary_title, "field 'mainBookToolbar2secondaryTitle'", TextView.class);
    target.recyclerViewEditionMain = Utils.findRequiredViewAsType(source, R.id.recycler_view_edition_main, "field 'recyclerViewEditionMain'", RecyclerView.class);
    target.main_book_toolbar_download_button = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_download_button, "field 'main_book_toolbar_download_button'", TextAwesome.class);
    target.mainBookTextViewDescription = Utils.findRequiredViewAsType(source, R.id.main_book_text_view_description, "field 'mainBookTextViewDescription'", TextView.class);
    target.inNewsToolbar = Utils.findRequiredViewAsType(source, R.id.in_news_toolbar, "field 'inNewsToolbar'", LinearLayout.class);
    // The local view is reused for each listener target; DebouncingOnClickListener sits between
    // the click and doClick to filter rapid repeat clicks before they reach the activity.
    view = Utils.findRequiredView(source, R.id.menu_button, "method 'onViewClicked'");
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_download, "method 'onViewClicked'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_book_toolbar_back_button, "method 'onViewClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_logo, "method 'onViewClicked'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_close, "method 'onViewClicked'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_share, "method 'onViewClicked'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_pdf, "method 'onViewClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_search, "method 'onViewClicked'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only main_search is routed to the overload without a parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDownloadedActivity target = this.target;
    // Clearing target before anything else means a second unbind throws instead of touching
    // already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBookToolbar2MainTitle = null;
    target.mainBookToolbar2secondaryTitle = null;
    target.recyclerViewEditionMain = null;
    target.main_book_toolbar_download_button = null;
    target.mainBookTextViewDescription = null;
    target.inNewsToolbar = null;

    // Listeners are removed because each anonymous listener holds the activity through the
    // captured target.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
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
