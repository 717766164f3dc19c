/*
 * Connects AboutUs to its layout: the constructor finds each required view by id, fills the
 * activity's annotated fields and installs click listeners that forward to the activity's click
 * handlers. The views that carry listeners are kept in this object so unbind can detach them.
 * unbind clears both the activity's fields and these references, and it can run only once.
 */
package com.brinedor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinedor.Fonts.TextAwesome;

public class AboutUs_ViewBinding implements Unbinder {
  private AboutUs target;

  private View mainSearchView;

  private View menuButtonView;

  private View mainToolbarLogoView;

  private View mainToolbarCloseView;

  private View mainToolbarShareView;

  private View mainToolbarPdfView;

  @UiThread
  public AboutUs_ViewBinding(AboutUs target) {
    // The one-argument form searches from the activity window's decor view, so ids anywhere in the
    // content view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUs_ViewBinding(final AboutUs target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has the wrong type, rather than leaving the field null.
    target.mainBookToolbarMainTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_main_title, "field 'mainBookToolbarMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_search, "field 'mainSearch', method 'onViewClicked', and method 'onViewClicked'");
    target.mainSearch = Utils.castView(view, R.id.main_search, "field 'mainSearch'", TextAwesome.class);
    mainSearchView = view;
    // Debouncing ignores further clicks until a re-enable posted to the main thread runs, so a
    // quick double tap calls the handlers once; here both handlers run, the View form first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
    target.about_us_webView = Utils.findRequiredViewAsType(source, R.id.about_us_webView, "field 'about_us_webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.menu_button, "field 'menuButton' and method 'onViewClicked'");
    target.menuButton = Utils.castView(view, R.id.menu_button, "field 'menuButton'", TextAwesome.class);
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inNewsToolbar = Utils.findRequiredViewAsType(source, R.id.in_news_toolbar, "field 'inNewsToolbar'", LinearLayout.class);
    target.mainBookTextViewDescription = Utils.findRequiredViewAsType(source, R.id.main_book_text_view_description, "field 'mainBookTextViewDescription'", TextView.class);
    // The logo, close, share and pdf views have no field on the activity and are held only here,
    // so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.main_toolbar_logo, "method 'onViewClicked'");
    mainToolbarLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_close, "method 'onViewClicked'");
    mainToolbarCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_share, "method 'onViewClicked'");
    mainToolbarShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_pdf, "method 'onViewClicked'");
    mainToolbarPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUs target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBookToolbarMainTitle = null;
    target.mainSearch = null;
    target.about_us_webView = null;
    target.menuButton = null;
    target.inNewsToolbar = null;
    target.mainBookTextViewDescription = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the views stop
    // referencing the activity.
    mainSearchView.setOnClickListener(null);
    mainSearchView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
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
