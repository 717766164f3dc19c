/*
 * Connects EditionActivity's bound fields and click handlers to views found under a root view, and
 * undoes that in unbind. The constructor fills the five view fields on the activity, keeps nine
 * clickable views in its own fields and gives each one a listener that calls back into the
 * activity. unbind clears the activity's fields, detaches those listeners and drops its
 * references. The views must already exist when a binding is built, and a binding can be unbound
 * only once.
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
 * Implements ButterKnife's Unbinder; an instance stays tied to one target until unbind sets target
 * to null.
 */
public class EditionActivity_ViewBinding implements Unbinder {
  private EditionActivity target;

  /**
   * Each of the nine view fields keeps a clicked view so that unbind can detach its listener
   * later.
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

  @UiThread
  public EditionActivity_ViewBinding(EditionActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditionActivity_ViewBinding(final EditionActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing or its view has a different type, the lookup fails with the quoted field
    // or method name in its message, so layout mismatches show up at bind time.
    target.mainBookToolbar2MainTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_2_main_title, "field 'mainBookToolbar2MainTitle'", TextView.class);
    target.mainBookToolbar2secondaryTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_2_secondary_title, "field 'mainBookToolbar2secondaryTitle'", TextView.class);
    target.recyclerViewEditionMain = Utils.findRequiredViewAsType(source, R.id.recycler_view_edition_main, "field 'recyclerViewEditionMain'", RecyclerView.class);
    target.mainBookTextViewDescription = Utils.findRequiredViewAsType(source, R.id.main_book_text_view_description, "field 'mainBookTextViewDescription'", TextView.class);
    target.inNewsToolbar = Utils.findRequiredViewAsType(source, R.id.in_news_toolbar, "field 'inNewsToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.menu_button, "method 'onViewClicked'");
    view2131296416 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_book_toolbar_download_button, "method 'onViewClicked'");
    view2131296404 = view;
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
        // main_search calls the no-argument overload, which opens Search and finishes the
        // activity.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields leaves it no references to the bound views.
    target.mainBookToolbar2MainTitle = null;
    target.mainBookToolbar2secondaryTitle = null;
    target.recyclerViewEditionMain = null;
    target.mainBookTextViewDescription = null;
    target.inNewsToolbar = null;

    // Each listener captures the activity, so removing the listeners stops the views from
    // referring to it.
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
