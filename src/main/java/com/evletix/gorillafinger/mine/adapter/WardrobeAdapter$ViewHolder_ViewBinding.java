/*
 * Looks up a locker row's type, number and status views, stores them in its holder and clears them
 * on unbind. The target field doubles as the flag that the bindings are live.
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
 * Fills the three text views of a locker row (item_wardrobe).
 */
public class WardrobeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WardrobeAdapter.ViewHolder target;

  @UiThread
  public WardrobeAdapter$ViewHolder_ViewBinding(WardrobeAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view, or one that is not a TextView, fails here with an error that names the
    // field.
    target.tvWardrobeType = Utils.findRequiredViewAsType(source, R.id.tv_wardrobeType, "field 'tvWardrobeType'", TextView.class);
    target.tvWardrobeNumber = Utils.findRequiredViewAsType(source, R.id.tv_wardrobeNumber, "field 'tvWardrobeNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WardrobeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling it first makes a repeat unbind throw.
    this.target = null;

    target.tvWardrobeType = null;
    target.tvWardrobeNumber = null;
    target.tvStatus = null;
  }
}
