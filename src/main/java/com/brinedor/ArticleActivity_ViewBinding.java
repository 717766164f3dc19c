/*
 * Connects ArticleActivity's bound fields and click handlers to the views of its layout and
 * disconnects them in unbind. The constructor finds each view under a root, type-checks it and
 * assigns the field. Each clickable view is kept in a private field and given a
 * DebouncingOnClickListener that forwards to the activity. Every click goes to onViewClicked(View)
 * except main_search, which calls the no-argument overload. unbind clears the activity's fields,
 * detaches the listeners and can run only once.
 */
package com.brinedor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ArticleActivity's views, the favourite toggle and the toolbar handlers; unbind() undoes it.
 */
public class ArticleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so it also records whether the bindings
   * are still live.
   */
  private ArticleActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the text, image and progress fields need
   * no such reference because they have no click handler.
   */
  private View inMainArticleFavView;

  private View inMainArticleShareView;

  private View menuButtonView;

  private View mainToolbarDownloadView;

  private View mainBookToolbarDownloadButtonView;

  private View mainBookToolbarBackButtonView;

  private View mainToolbarShareView;

  private View mainToolbarCloseView;

  private View mainToolbarLogoView;

  private View mainToolbarPdfView;

  private View mainSearchView;

  @UiThread
  public ArticleActivity_ViewBinding(ArticleActivity target) {
    // Binds against the window's decor view, so it has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. A missing id or wrong view type throws at once with
   * the field or method named in the message, so the layout has to contain all of them.
   */
  @UiThread
  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view before it is stored in its own field.
    View view;
    target.mainBookToolbar2SecondaryTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_2_secondary_title, "field 'mainBookToolbar2SecondaryTitle'", TextView.class);
    target.mainBookToolbar2MainTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_2_main_title, "field 'mainBookToolbar2MainTitle'", TextView.class);
    target.inMainArticleTitle = Utils.findRequiredViewAsType(source, R.id.in_main_article_title, "field 'inMainArticleTitle'", TextView.class);
    target.inMainArticleImageView = Utils.findRequiredViewAsType(source, R.id.in_main_article_image_view, "field 'inMainArticleImageView'", ImageView.class);
    target.inMainArticleDate = Utils.findRequiredViewAsType(source, R.id.in_main_article_date, "field 'inMainArticleDate'", TextView.class);
    target.inMainArticleProgressBar = Utils.findRequiredViewAsType(source, R.id.in_main_article_progress_bar, "field 'inMainArticleProgressBar'", ProgressBar.class);
    target.mainBookTextViewDescription = Utils.findRequiredViewAsType(source, R.id.main_book_text_view_description, "field 'mainBookTextViewDescription'", TextView.class);
    // The toggle is both a field and a click target, so it is found once as a plain View, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.in_main_article_fav, "field 'inMainArticleFav' and method 'onViewClicked'");
    target.inMainArticleFav = Utils.castView(view, R.id.in_main_article_fav, "field 'inMainArticleFav'", ToggleButton.class);
    inMainArticleFavView = view;
    // Each debouncing listener ignores further clicks on any debounced view until the main thread
    // has run again, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.inNewsToolbar = Utils.findRequiredViewAsType(source, R.id.in_news_toolbar, "field 'inNewsToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.in_main_article_share, "method 'onViewClicked'");
    inMainArticleShareView = view;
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
    view = Utils.findRequiredView(source, R.id.main_toolbar_download, "method 'onViewClicked'");
    mainToolbarDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_book_toolbar_download_button, "method 'onViewClicked'");
    mainBookToolbarDownloadButtonView = view;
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
    view = Utils.findRequiredView(source, R.id.main_toolbar_share, "method 'onViewClicked'");
    mainToolbarShareView = view;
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
    view = Utils.findRequiredView(source, R.id.main_search, "method 'onViewClicked'");
    mainSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // main_search alone calls the no-argument overload, which opens search and finishes the
        // activity.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be released even while the activity object is still
    // referenced.
    target.mainBookToolbar2SecondaryTitle = null;
    target.mainBookToolbar2MainTitle = null;
    target.inMainArticleTitle = null;
    target.inMainArticleImageView = null;
    target.inMainArticleDate = null;
    target.inMainArticleProgressBar = null;
    target.mainBookTextViewDescription = null;
    target.inMainArticleFav = null;
    target.inNewsToolbar = null;

    // Removing each listener drops the tree's hold on the anonymous listeners, which reference
    // target.
    inMainArticleFavView.setOnClickListener(null);
    inMainArticleFavView = null;
    inMainArticleShareView.setOnClickListener(null);
    inMainArticleShareView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    mainToolbarDownloadView.setOnClickListener(null);
    mainToolbarDownloadView = null;
    mainBookToolbarDownloadButtonView.setOnClickListener(null);
    mainBookToolbarDownloadButtonView = null;
    mainBookToolbarBackButtonView.setOnClickListener(null);
    mainBookToolbarBackButtonView = null;
    mainToolbarShareView.setOnClickListener(null);
    mainToolbarShareView = null;
    mainToolbarCloseView.setOnClickListener(null);
    mainToolbarCloseView = null;
    mainToolbarLogoView.setOnClickListener(null);
    mainToolbarLogoView = null;
    mainToolbarPdfView.setOnClickListener(null);
    mainToolbarPdfView = null;
    mainSearchView.setOnClickListener(null);
    mainSearchView = null;
  }
}
