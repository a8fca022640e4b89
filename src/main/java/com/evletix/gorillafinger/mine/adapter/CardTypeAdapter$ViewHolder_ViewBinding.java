/*
 * Looks up the row's name view in the row and stores it in the holder, and clears it again on
 * unbind. Unbind may run only once, because the nulled target marks the bindings as cleared.
 */
package com.evletix.gorillafinger.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

/**
 * Binds the one text view of a card type row (item_coursetype), which is the row itself.
 */
public class CardTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardTypeAdapter.ViewHolder target;

  @UiThread
  public CardTypeAdapter$ViewHolder_ViewBinding(CardTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails at once, naming the field, if the layout has no tv_typeName view or that view is not a
    // TextView.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tvTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
  }
}
