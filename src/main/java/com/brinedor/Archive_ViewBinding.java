/*
 * Connects the Archive activity's annotated fields and handlers to the views in its layout. The
 * constructor finds each required view, casts it and assigns it to the activity. It also attaches
 * listeners that forward spinner selections to onItemSelected and clicks to onViewClicked. The
 * binding keeps its own reference to every view that received a listener, so that unbind can
 * detach those listeners and clear both its references and the activity's fields. unbind may run
 * only once.
 */
package com.brinedor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Archive_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private Archive target;

  /**
   * These views are kept only so unbind can remove the listeners attached to them.
   */
  private View archiveMainYearSpinnerView;
  private View menuButtonView;
  private View mainToolbarDownloadView;
  private View mainSearchView;
  private View mainToolbarLogoView;
  private View mainToolbarCloseView;
  private View mainToolbarShareView;
  private View mainToolbarPdfView;

  @UiThread
  public Archive_ViewBinding(Archive target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Archive_ViewBinding(final Archive target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The quoted description names
    // the field and method that needed it, so the error points to the binding that failed.
    view = Utils.findRequiredView(source, R.id.archive_main_year_spinner, "field 'archiveMainYearSpinner' and method 'onItemSelected'");
    target.archiveMainYearSpinner = Utils.castView(view, R.id.archive_main_year_spinner, "field 'archiveMainYearSpinner'", Spinner.class);
    archiveMainYearSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.gridViewArchiveMain = Utils.findRequiredViewAsType(source, R.id.grid_view_archive_main, "field 'gridViewArchiveMain'", GridView.class);
    target.mainBookTextViewDescription = Utils.findRequiredViewAsType(source, R.id.main_book_text_view_description, "field 'mainBookTextViewDescription'", TextView.class);
    target.mainBookToolbarMainTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_main_title, "field 'mainBookToolbarMainTitle'", TextView.class);
    target.inNewsToolbar = Utils.findRequiredViewAsType(source, R.id.in_news_toolbar, "field 'inNewsToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.menu_button, "method 'onViewClicked'");
    menuButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap reaches onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.main_search, "method 'onViewClicked'");
    mainSearchView = view;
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
  }

  /**
   * Reverses the constructor. It nulls the activity's five view fields, detaches the spinner and
   * the seven click listeners, and drops the stored views, so neither side keeps the views after
   * the call.
   */
  @Override
  @CallSuper
  public void unbind() {
    Archive target = this.target;
    // Fails fast on a second call, because every stored view is already null and removing their
    // listeners again would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.archiveMainYearSpinner = null;
    target.gridViewArchiveMain = null;
    target.mainBookTextViewDescription = null;
    target.mainBookToolbarMainTitle = null;
    target.inNewsToolbar = null;

    ((AdapterView<?>) archiveMainYearSpinnerView).setOnItemSelectedListener(null);
    archiveMainYearSpinnerView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    mainToolbarDownloadView.setOnClickListener(null);
    mainToolbarDownloadView = null;
    mainSearchView.setOnClickListener(null);
    mainSearchView = null;
    mainToolbarLogoView.setOnClickListener(null);
    mainToolbarLogoView = null;
    mainToolbarCloseView.setOnClickListener(null);
    mainToolbarCloseView = null;
    mainToolbarShareView.setOnClickListener(null);
    mainToolbarShareView = null;
    mainToolbarPdfView.setOnClickListener(null);
    mainToolbarPdfView = null;
  }
}
