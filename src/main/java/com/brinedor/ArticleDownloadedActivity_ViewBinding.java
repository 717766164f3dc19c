/*
 * Connects ArticleDownloadedActivity's fields and click handlers to the views under a root view,
 * and undoes that on unbind. The constructors look up each required view by id, assign the
 * activity's ten view fields and attach a DebouncingOnClickListener to nine clickable views,
 * keeping those views so unbind can detach them. Eight of the listeners forward the tapped View to
 * onViewClicked(View), which switches on its id, while the search view calls the no-argument
 * onViewClicked. unbind may run only once: it clears the target reference first, then nulls the
 * activity's fields and removes every listener.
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

import com.brinedor.Fonts.TextAwesome;

public class ArticleDownloadedActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private ArticleDownloadedActivity target;

  /**
   * This and the following View fields hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View inMainArticleShareView;

  private View mainToolbarDownloadView;

  private View menuButtonView;

  private View mainBookToolbarBackButtonView;

  private View mainToolbarLogoView;

  private View mainToolbarCloseView;

  private View mainToolbarShareView;

  private View mainToolbarPdfView;

  private View mainSearchView;

  @UiThread
  public ArticleDownloadedActivity_ViewBinding(ArticleDownloadedActivity target) {
    // The window's decor view is the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDownloadedActivity_ViewBinding(final ArticleDownloadedActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is absent or the view has the
    // wrong type; the description string names the field in that message.
    target.mainBookToolbar2MainTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_2_main_title, "field 'mainBookToolbar2MainTitle'", TextView.class);
    target.main_book_toolbar_download_button = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_download_button, "field 'main_book_toolbar_download_button'", TextAwesome.class);
    target.mainBookToolbar2SecondaryTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_2_secondary_title, "field 'mainBookToolbar2SecondaryTitle'", TextView.class);
    target.inMainArticleTitle = Utils.findRequiredViewAsType(source, R.id.in_main_article_title, "field 'inMainArticleTitle'", TextView.class);
    target.inMainArticleImageView = Utils.findRequiredViewAsType(source, R.id.in_main_article_image_view, "field 'inMainArticleImageView'", ImageView.class);
    target.inMainArticleDate = Utils.findRequiredViewAsType(source, R.id.in_main_article_date, "field 'inMainArticleDate'", TextView.class);
    target.inMainArticleProgressBar = Utils.findRequiredViewAsType(source, R.id.in_main_article_progress_bar, "field 'inMainArticleProgressBar'", ProgressBar.class);
    target.mainBookTextViewDescription = Utils.findRequiredViewAsType(source, R.id.main_book_text_view_description, "field 'mainBookTextViewDescription'", TextView.class);
    target.inMainArticleFav = Utils.findRequiredViewAsType(source, R.id.in_main_article_fav, "field 'inMainArticleFav'", ToggleButton.class);
    target.inNewsToolbar = Utils.findRequiredViewAsType(source, R.id.in_news_toolbar, "field 'inNewsToolbar'", LinearLayout.class);
    // The local view is reused for each clickable lookup, so each one is saved to its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.in_main_article_share, "method 'onViewClicked'");
    inMainArticleShareView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; its id selects the case in onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.menu_button, "method 'onViewClicked'");
    menuButtonView = view;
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
        // Search maps to the overload without a View, matching the separate @OnClick on
        // main_search.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDownloadedActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.mainBookToolbar2MainTitle = null;
    target.main_book_toolbar_download_button = null;
    target.mainBookToolbar2SecondaryTitle = null;
    target.inMainArticleTitle = null;
    target.inMainArticleImageView = null;
    target.inMainArticleDate = null;
    target.inMainArticleProgressBar = null;
    target.mainBookTextViewDescription = null;
    target.inMainArticleFav = null;
    target.inNewsToolbar = null;

    // Each listener is removed before its view reference is dropped, so a late click can no longer
    // call into the activity.
    inMainArticleShareView.setOnClickListener(null);
    inMainArticleShareView = null;
    mainToolbarDownloadView.setOnClickListener(null);
    mainToolbarDownloadView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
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
