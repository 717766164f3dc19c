/*
 * Binds the Search screen: its titles, search field, button, news bar, a TextAwesome search
 * control and two spinners. The two spinners report selections to the single method
 * spinnerItemSelected, with the spinner and the chosen position. The search button and the toolbar
 * buttons share onViewClicked(View). Views that need both a field and a listener are found once,
 * cast into the field, and also kept uncast for unbind. unbind clears the fields, removes the
 * selection and click listeners, and throws if called again.
 */
package com.brinedor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinedor.Fonts.TextAwesome;

/**
 * Binds Search's views, the toolbar and search button handler, and the selection handler of
 * both spinners; unbind() undoes it.
 */
public class Search_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already gone.
   */
  private Search target;

  private View searchMainYearEditTextView;

  private View searchMainEdditionEditTextView;

  private View searchMainButtonView;

  private View mainToolbarShareView;

  private View mainToolbarLogoView;

  private View mainToolbarPdfView;

  private View mainToolbarDownloadView;

  private View mainToolbarCloseView;

  private View menuButtonView;

  @UiThread
  public Search_ViewBinding(Search target) {
    // Binds against the window's decor view, so it has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required, so a layout missing any of these ids throws during
   * construction.
   */
  @UiThread
  public Search_ViewBinding(final Search target, View source) {
    this.target = target;

    View view;
    target.mainBookToolbarMainTitle = Utils.findRequiredViewAsType(source, R.id.main_book_toolbar_main_title, "field 'mainBookToolbarMainTitle'", TextView.class);
    target.mainBookTextViewDescription = Utils.findRequiredViewAsType(source, R.id.main_book_text_view_description, "field 'mainBookTextViewDescription'", TextView.class);
    // mainSearch is bound here only as a field; no click handler is attached to it in this class.
    target.mainSearch = Utils.findRequiredViewAsType(source, R.id.main_search, "field 'mainSearch'", TextAwesome.class);
    // Found as a plain View first, then cast into the field, so the same object serves as both the
    // field and the listener owner kept for unbind.
    view = Utils.findRequiredView(source, R.id.search_main_year_edit_text, "field 'searchMainYearEditText' and method 'spinnerItemSelected'");
    target.searchMainYearEditText = Utils.castView(view, R.id.search_main_year_edit_text, "field 'searchMainYearEditText'", Spinner.class);
    searchMainYearEditTextView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // castParam turns the AdapterView argument into a Spinner. Both spinners end in the same
        // spinnerItemSelected, which must tell them apart by the spinner it receives; the position
        // p2 is passed on as is.
        target.spinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
      }

      // Losing the selection does nothing.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.search_main_eddition_edit_text, "field 'searchMainEdditionEditText' and method 'spinnerItemSelected'");
    target.searchMainEdditionEditText = Utils.castView(view, R.id.search_main_eddition_edit_text, "field 'searchMainEdditionEditText'", Spinner.class);
    searchMainEdditionEditTextView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Same route as the year spinner, so one handler serves both lists.
        target.spinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.searchMainSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_main_search_edit_text, "field 'searchMainSearchEditText'", EditText.class);
    // The search button goes to the same onViewClicked(View) as the toolbar, so that method's id
    // switch must cover search_main_button.
    view = Utils.findRequiredView(source, R.id.search_main_button, "field 'searchMainButton' and method 'onViewClicked'");
    target.searchMainButton = Utils.castView(view, R.id.search_main_button, "field 'searchMainButton'", Button.class);
    searchMainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after the spinners and the button, but the order here has no effect, since each lookup
    // is independent.
    target.inNewsToolbar = Utils.findRequiredViewAsType(source, R.id.in_news_toolbar, "field 'inNewsToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.main_toolbar_share, "method 'onViewClicked'");
    mainToolbarShareView = view;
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
    view = Utils.findRequiredView(source, R.id.menu_button, "method 'onViewClicked'");
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Search target = this.target;
    // Throwing on a second call prevents calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBookToolbarMainTitle = null;
    target.mainBookTextViewDescription = null;
    target.mainSearch = null;
    target.searchMainYearEditText = null;
    target.searchMainEdditionEditText = null;
    target.searchMainSearchEditText = null;
    target.searchMainButton = null;
    target.inNewsToolbar = null;

    ((AdapterView<?>) searchMainYearEditTextView).setOnItemSelectedListener(null);
    // The spinners get their selection listener removed, not a click listener, which is why the
    // stored views are cast back to AdapterView.
    searchMainYearEditTextView = null;
    ((AdapterView<?>) searchMainEdditionEditTextView).setOnItemSelectedListener(null);
    searchMainEdditionEditTextView = null;
    // The button's click listener is removed like the toolbar buttons' listeners.
    searchMainButtonView.setOnClickListener(null);
    searchMainButtonView = null;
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
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
  }
}
