/*
 * Wires a SocialMedia activity to its layout. It looks up three views by id and stores them in the
 * activity's fields. It also gives eleven more views a debounced click listener that forwards to
 * the activity's onViewClicked. Those eleven clickable views are kept in this object's own fields
 * so that unbind() can detach their listeners later. The constructor must run once the layout is
 * in place, because every lookup is required and fails when an id is absent. unbind() may then be
 * called once; a second call throws.
 */
package com.brinedor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SocialMedia's views, its link buttons and the toolbar handlers; unbind() undoes it.
 */
public class SocialMedia_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets it to null and uses that null to detect a
   * second call.
   */
  private SocialMedia target;

  /**
   * Each View field holds one clickable view, so unbind() can clear its listener without searching
   * the tree again.
   */
  private View socialMediaFacebookView;

  private View socialMediaTwitterView;

  private View socialMediaYoutubeView;

  private View socialMediaShareView;

  private View menuButtonView;

  private View mainToolbarDownloadView;

  private View mainToolbarLogoView;

  private View mainToolbarCloseView;

  private View mainToolbarShareView;

  private View mainToolbarPdfView;

  private View mainSearchView;

  @UiThread
  public SocialMedia_ViewBinding(SocialMedia target) {
    // Binds against the window's decor view, so it has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The views may come from any tree that holds every required id. The quoted names passed with
   * each lookup appear only in the error raised when an id is missing or has the wrong type.
   */
  @UiThread
  public SocialMedia_ViewBinding(final SocialMedia target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts, so a view of another class at this id makes binding fail
    // instead of leaving a wrong type in the field.
    target.mainBookToolbarMainTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_main_title, "field 'mainBookToolbarMainTitle'", TextView.class);
    target.mainBookTextViewDescription = Utils.findRequiredViewAsType(source, R.id.main_book_text_view_description, "field 'mainBookTextViewDescription'", TextView.class);
    target.inNewsToolbar = Utils.findRequiredViewAsType(source, R.id.in_news_toolbar, "field 'inNewsToolbar'", LinearLayout.class);
    // The one local view is reused for every lookup; only the fields keep each result.
    view = Utils.findRequiredView(source, R.id.social_media_facebook, "method 'onViewClicked'");
    socialMediaFacebookView = view;
    // ButterKnife shares its debounce across every DebouncingOnClickListener. After any click,
    // clicks on the other views are ignored too until the main looper runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Ten of the eleven views call this same one-argument handler with the clicked view, which
        // is how onViewClicked can tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_media_twitter, "method 'onViewClicked'");
    socialMediaTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_media_youtube, "method 'onViewClicked'");
    socialMediaYoutubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_media_share, "method 'onViewClicked'");
    socialMediaShareView = view;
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
        // Unlike the other ten, the search view calls the no-argument onViewClicked, so the
        // clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so a later call finds null and
    // throws instead of touching released views.
    SocialMedia target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to the views bound above.
    target.mainBookToolbarMainTitle = null;
    target.mainBookTextViewDescription = null;
    target.inNewsToolbar = null;

    // Each listener is removed before its field is nulled, since afterwards the reference to the
    // view is gone.
    socialMediaFacebookView.setOnClickListener(null);
    socialMediaFacebookView = null;
    socialMediaTwitterView.setOnClickListener(null);
    socialMediaTwitterView = null;
    socialMediaYoutubeView.setOnClickListener(null);
    socialMediaYoutubeView = null;
    socialMediaShareView.setOnClickListener(null);
    socialMediaShareView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    mainToolbarDownloadView.setOnClickListener(null);
    mainToolbarDownloadView = null;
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
