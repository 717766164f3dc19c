/*
 * Connects ContactUs's bound fields and click handlers to the views of its layout and disconnects
 * them in unbind. The constructor finds each view under a root and type-checks it, throwing at
 * once if any id is missing. Every clickable view is stored and given a DebouncingOnClickListener.
 * The toolbar views forward to onViewClicked(View), and the send button calls the no-argument
 * onViewClicked. unbind nulls the fields, detaches the listeners and can run only once.
 */
package com.brinedor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ContactUs's views, its toolbar handler and the send button; unbind() undoes it.
 */
public class ContactUs_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so it also records whether the bindings are still live.
   */
  private ContactUs target;

  /**
   * Each clickable view is held only so unbind can detach its listener.
   */
  private View menuButtonView;

  private View mainSearchView;

  private View mainToolbarDownloadView;

  private View mainToolbarShareView;

  private View mainToolbarCloseView;

  private View mainToolbarLogoView;

  private View mainToolbarPdfView;

  private View contBtnContactUsView;

  @UiThread
  public ContactUs_ViewBinding(ContactUs target) {
    // Binds against the window's decor view, so it has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUs_ViewBinding(final ContactUs target, View source) {
    this.target = target;

    View view;
    // The six fields bound here have no click handler: two toolbar texts, three input fields and
    // the secondary toolbar.
    target.mainBookToolbarMainTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_main_title, "field 'mainBookToolbarMainTitle'", TextView.class);
    target.mainBookTextViewDescription = Utils.findRequiredViewAsType(source, R.id.main_book_text_view_description, "field 'mainBookTextViewDescription'", TextView.class);
    target.usernameContactUs = Utils.findRequiredViewAsType(source, R.id.username_contact_us, "field 'usernameContactUs'", EditText.class);
    target.emailContactUs = Utils.findRequiredViewAsType(source, R.id.email_contact_us, "field 'emailContactUs'", EditText.class);
    target.contentContactUs = Utils.findRequiredViewAsType(source, R.id.content_contact_us, "field 'contentContactUs'", EditText.class);
    target.inNewsToolbar = Utils.findRequiredViewAsType(source, R.id.in_news_toolbar, "field 'inNewsToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.menu_button, "method 'onViewClicked'");
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here main_search goes to onViewClicked(View) with the other toolbar views, not to a separate
    // overload.
    view = Utils.findRequiredView(source, R.id.main_search, "method 'onViewClicked'");
    mainSearchView = view;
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
    // The send button is the only view routed to the no-argument onViewClicked.
    view = Utils.findRequiredView(source, R.id.cont_btn_contact_us, "method 'onViewClicked'");
    contBtnContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUs target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be released even while the activity object is still
    // referenced.
    target.mainBookToolbarMainTitle = null;
    target.mainBookTextViewDescription = null;
    target.usernameContactUs = null;
    target.emailContactUs = null;
    target.contentContactUs = null;
    target.inNewsToolbar = null;

    // Removing each listener drops the tree's hold on the anonymous listeners, which reference
    // target.
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    mainSearchView.setOnClickListener(null);
    mainSearchView = null;
    mainToolbarDownloadView.setOnClickListener(null);
    mainToolbarDownloadView = null;
    mainToolbarShareView.setOnClickListener(null);
    mainToolbarShareView = null;
    mainToolbarCloseView.setOnClickListener(null);
    mainToolbarCloseView = null;
    mainToolbarLogoView.setOnClickListener(null);
    mainToolbarLogoView = null;
    mainToolbarPdfView.setOnClickListener(null);
    mainToolbarPdfView = null;
    contBtnContactUsView.setOnClickListener(null);
    contBtnContactUsView = null;
  }
}
