/*
 * Connects a MainActivity instance to views in its layout. The constructor looks up each required
 * view by ID, stores the typed ones in the activity's fields, and attaches click listeners that
 * forward to the activity's onViewClicked overloads. Each view that gets a listener is also kept
 * in a private field here, so unbind can later detach that listener. unbind clears the activity's
 * fields, the listeners and those private references, and can run only once per instance.
 */
package com.brinedor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity until unbind, so a second unbind can be detected.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; each View field below does the
   * same for its own view.
   */
  private View view2131296406;

  private View view2131296497;

  private View view2131296499;

  private View view2131296501;

  private View view2131296503;

  private View view2131296410;

  private View view2131296416;

  private View view2131296385;

  private View view2131296411;

  private View view2131296409;

  private View view2131296413;

  private View view2131296412;

  private View view2131296408;

  /**
   * Uses the window's decor view as the root to search, so every ID must already be in the
   * activity's content; call it only after setContentView.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. target is final because each anonymous listener captures
   * it, so the listeners keep the activity reachable until unbind detaches them.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the ID is not under source; the
    // description string only feeds that error message. The found view is then cast and stored, so
    // one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.main_image, "field 'mainImage' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so changing the widget type in the
    // layout fails here at bind time instead of later.
    target.mainImage = Utils.castView(view, R.id.main_image, "field 'mainImage'", ImageView.class);
    view2131296406 = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // re-enabled, so a quick double tap reaches onViewClicked once. The clicked view is passed
    // through so the activity can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Title views get no listener, so this class keeps no private reference to them.
    target.mainImageTitle = Utils.findRequiredViewAsType(source, R.id.main_image_title, "field 'mainImageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.secondary_image_1, "field 'secondaryImage1' and method 'onViewClicked'");
    target.secondaryImage1 = Utils.castView(view, R.id.secondary_image_1, "field 'secondaryImage1'", ImageView.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.secondaryImage1Title = Utils.findRequiredViewAsType(source, R.id.secondary_image_1_title, "field 'secondaryImage1Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.secondary_image_2, "field 'secondaryImage2' and method 'onViewClicked'");
    target.secondaryImage2 = Utils.castView(view, R.id.secondary_image_2, "field 'secondaryImage2'", ImageView.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.secondaryImage2Title = Utils.findRequiredViewAsType(source, R.id.secondary_image_2_title, "field 'secondaryImage2Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.secondary_image_3, "field 'secondaryImage3' and method 'onViewClicked'");
    target.secondaryImage3 = Utils.castView(view, R.id.secondary_image_3, "field 'secondaryImage3'", ImageView.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.secondaryImage3Title = Utils.findRequiredViewAsType(source, R.id.secondary_image_3_title, "field 'secondaryImage3Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.secondary_image_4, "field 'secondaryImage4' and method 'onViewClicked'");
    target.secondaryImage4 = Utils.castView(view, R.id.secondary_image_4, "field 'secondaryImage4'", ImageView.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.secondaryImage4Title = Utils.findRequiredViewAsType(source, R.id.secondary_image_4_title, "field 'secondaryImage4Title'", TextView.class);
    target.mainBookTextViewDescription = Utils.findRequiredViewAsType(source, R.id.main_book_text_view_description, "field 'mainBookTextViewDescription'", TextView.class);
    // Only bound, not clicked; the activity hides this container from its close action.
    target.inNewsToolbar = Utils.findRequiredViewAsType(source, R.id.in_news_toolbar, "field 'inNewsToolbar'", LinearLayout.class);
    // From here on, views are not copied into activity fields; only a listener is attached, and
    // the activity tells them apart by the View argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.main_toolbar_download, "method 'onViewClicked'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_button, "method 'onViewClicked'");
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.intro_to_book_fab, "method 'onViewClicked'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_logo, "method 'onViewClicked'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_close, "method 'onViewClicked'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_share, "method 'onViewClicked'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_toolbar_pdf, "method 'onViewClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The search view is wired to the no-argument onViewClicked overload, not the one that takes a
    // View.
    view = Utils.findRequiredView(source, R.id.main_search, "method 'onViewClicked'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Calling unbind twice throws IllegalStateException at the first check, because this.target is
   * cleared at the start of the first call, before any field is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.mainImage = null;
    target.mainImageTitle = null;
    target.secondaryImage1 = null;
    target.secondaryImage1Title = null;
    target.secondaryImage2 = null;
    target.secondaryImage2Title = null;
    target.secondaryImage3 = null;
    target.secondaryImage3Title = null;
    target.secondaryImage4 = null;
    target.secondaryImage4Title = null;
    target.mainBookTextViewDescription = null;
    target.inNewsToolbar = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity, before this class drops its own reference.
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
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
