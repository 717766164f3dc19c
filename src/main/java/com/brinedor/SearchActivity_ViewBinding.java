/*
 * Binds SearchActivity's two titles, description, news bar, download button and recycler view, and
 * routes eight clickable views to the activity. Seven of them, including the back button, go to
 * onViewClicked(View), which must recognise each id. The search button alone calls the no-argument
 * overload. Each clicked view is kept in a private field so unbind can detach its listener after
 * clearing the activity's fields. Every lookup is required, so the layout must contain all of
 * these ids or the constructor throws.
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

/**
 * Binds SearchActivity's views and toolbar handlers; unbind() undoes it.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SearchActivity target;

  private View mainToolbarShareView;

  private View mainToolbarLogoView;

  private View mainToolbarPdfView;

  private View mainToolbarDownloadView;

  private View mainToolbarCloseView;

  private View mainBookToolbarBackButtonView;

  private View menuButtonView;

  private View mainSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, so it has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned before any listener is set, so a handler never sees an unbound field.
   */
  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mainBookToolbar2MainTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_2_main_title, "field 'mainBookToolbar2MainTitle'", TextView.class);
    target.mainBookToolbar2SecondaryTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_2_secondary_title, "field 'mainBookToolbar2SecondaryTitle'", TextView.class);
    target.inNewsToolbar = Utils.findRequiredViewAsType(source, R.id.in_news_toolbar, "field 'inNewsToolbar'", LinearLayout.class);
    target.mainBookTextViewDescription = Utils.findRequiredViewAsType(source, R.id.main_book_text_view_description, "field 'mainBookTextViewDescription'", TextView.class);
    // The download button must be a TextAwesome in the layout, or the typed lookup throws.
    target.main_book_toolbar_download_button = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_download_button, "field 'main_book_toolbar_download_button'", TextAwesome.class);
    // The recycler view is only bound here; its adapter and layout manager are set elsewhere.
    target.recyclerViewEditionMain = Utils.findRequiredViewAsType(source, R.id.recycler_view_edition_main, "field 'recyclerViewEditionMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.main_toolbar_share, "method 'onViewClicked'");
    mainToolbarShareView = view;
    // A burst of taps on this button triggers the handler once, because of the debouncing
    // listener.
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
    view = Utils.findRequiredView(source, R.id.main_toolbar_pdf, "method 'onViewClicked'");
    mainToolbarPdfView = view;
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
    view = Utils.findRequiredView(source, R.id.main_toolbar_close, "method 'onViewClicked'");
    mainToolbarCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button shares onViewClicked(View) with the toolbar, so the activity's switch must
    // include its id.
    view = Utils.findRequiredView(source, R.id.main_book_toolbar_back_button, "method 'onViewClicked'");
    mainBookToolbarBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_button, "method 'onViewClicked'");
    menuButtonView = view;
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
        // Only the search button calls the no-argument overload.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Checked before anything is cleared, so a second call throws and leaves nothing half-done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBookToolbar2MainTitle = null;
    target.mainBookToolbar2SecondaryTitle = null;
    target.inNewsToolbar = null;
    target.mainBookTextViewDescription = null;
    target.main_book_toolbar_download_button = null;
    target.recyclerViewEditionMain = null;

    // Each stored view loses its listener and is then dropped, releasing the references to the
    // activity.
    mainToolbarShareView.setOnClickListener(null);
    mainToolbarShareView = null;
    mainToolbarLogoView.setOnClickListener(null);
    mainToolbarLogoView = null;
    mainToolbarPdfView.setOnClickListener(null);
    mainToolbarPdfView = null;
    mainToolbarDownloadView.setOnClickListener(null);
    mainToolbarDownloadView = null;
    mainToolbarCloseView.setOnClickListener(null);
    mainToolbarCloseView = null;
    mainBookToolbarBackButtonView.setOnClickListener(null);
    mainBookToolbarBackButtonView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    mainSearchView.setOnClickListener(null);
    mainSearchView = null;
  }
}
