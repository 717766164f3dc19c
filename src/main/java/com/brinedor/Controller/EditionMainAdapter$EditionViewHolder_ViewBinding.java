/*
 * Wires the two text fields of an edition row holder to their views by id and nulls them again on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.brinedor.Controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinedor.R;

public class EditionMainAdapter$EditionViewHolder_ViewBinding implements Unbinder {
  private EditionMainAdapter.EditionViewHolder target;

  @UiThread
  public EditionMainAdapter$EditionViewHolder_ViewBinding(EditionMainAdapter.EditionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from the row or the
    // view is not a TextView.
    target.editionMainNameText = Utils.findRequiredViewAsType(source, R.id.edition_main_name_text, "field 'editionMainNameText'", TextView.class);
    target.editionMainNameText2 = Utils.findRequiredViewAsType(source, R.id.edition_main_name_text_2, "field 'editionMainNameText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditionMainAdapter.EditionViewHolder target = this.target;
    // Dropping the target on the first unbind makes a second call fail fast here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editionMainNameText = null;
    target.editionMainNameText2 = null;
  }
}
