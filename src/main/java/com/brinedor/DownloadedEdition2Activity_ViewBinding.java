/*
 * Connects DownloadedEdition2Activity to its layout: the constructor looks up six views into the
 * activity's fields and puts click listeners on eight views, routing seven to onViewClicked(View)
 * and main_search to onViewClicked(). Each clicked view is kept in a field so that unbind can
 * detach its listener and clear the activity's view fields. It must be built after setContentView,
 * as ButterKnife.bind in onCreate does, because all lookups search the given root view.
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

public class DownloadedEdition2Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private DownloadedEdition2Activity target;

  /**
   * These view references exist only so unbind can remove their click listeners.
   */
  private View menuButtonView;
  private View mainToolbarDownloadView;
  private View mainBookToolbarBackButtonView;
  private View mainToolbarLogoView;
  private View mainToolbarCloseView;
  private View mainToolbarShareView;
  private View mainToolbarPdfView;
  private View mainSearchView;

  @UiThread
  public DownloadedEdition2Activity_ViewBinding(DownloadedEdition2Activity target) {
    // Using the window's decor view as root lets the lookups reach every view in the activity,
    // including the toolbar and drawer contents.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadedEdition2Activity_ViewBinding(final DownloadedEdition2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and its
    // message names the field given in the description string.
    target.mainBookToolbar2MainTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_2_main_title, "field 'mainBookToolbar2MainTitle'", TextView.class);
    target.main_book_toolbar_download_button = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_download_button, "field 'main_book_toolbar_download_button'", TextAwesome.class);
    target.mainBookToolbar2secondaryTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_2_secondary_title, "field 'mainBookToolbar2secondaryTitle'", TextView.class);
    target.recyclerViewEditionMain = Utils.findRequiredViewAsType(source, R.id.recycler_view_edition_main, "field 'recyclerViewEditionMain'", RecyclerView.class);
    target.mainBookTextViewDescription = Utils.findRequiredViewAsType(source, R.id.main_book_text_view_description, "field 'mainBookTextViewDescription'", TextView.class);
    target.inNewsToolbar = Utils.findRequiredViewAsType(source, R.id.in_news_toolbar, "field 'inNewsToolbar'", LinearLayout.class);
    // The description string names the handler method so that a missing view yields a readable
    // error.
    view = Utils.findRequiredView(source, R.id.menu_button, "method 'onViewClicked'");
    menuButtonView = view;
    // The debouncing wrapper filters rapid repeat taps before calling onViewClicked(p0), which
    // then switches on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_download, "method 'onViewClicked'");
    mainToolbarDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_book_toolbar_back_button, "method 'onViewClicked'");
    mainBookToolbarBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_logo, "method 'onViewClicked'");
    mainToolbarLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_close, "method 'onViewClicked'");
    mainToolbarCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_share, "method 'onViewClicked'");
    mainToolbarShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_pdf, "method 'onViewClicked'");
    mainToolbarPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_search, "method 'onViewClicked'");
    mainSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only main_search goes to the no-argument overload, which opens Search and finishes the
        // activity.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedEdition2Activity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after unbind.
    target.mainBookToolbar2MainTitle = null;
    target.main_book_toolbar_download_button = null;
    target.mainBookToolbar2secondaryTitle = null;
    target.recyclerViewEditionMain = null;
    target.mainBookTextViewDescription = null;
    target.inNewsToolbar = null;

    // Removing each listener drops the listener's reference to the activity, and nulling the field
    // releases the view itself.
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    mainToolbarDownloadView.setOnClickListener(null);
    mainToolbarDownloadView = null;
    mainBookToolbarBackButtonView.setOnClickListener(null);
    mainBookToolbarBackButtonView = null;
    mainToolbarLogoView.setOnClickListener(null);
    mainToolbarLogoView = null;
    mainToolbarCloseView.setOnClickListener(null);
    mainToolbarCloseView = null;
    mainToolbarShareView.setOnClickListener(null);
    mainToolbarShareView = null;
    mainToolbarPdfView.setOnClickListener(null);
    mainToolbarPdfView = null;
    mainSearchView.setOnClickListener(null);
    mainSearchView = null;
  }
}
