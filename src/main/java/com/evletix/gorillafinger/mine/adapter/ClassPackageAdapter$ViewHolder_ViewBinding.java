/*
 * Fills ClassPackageAdapter.ViewHolder's name and number views from one row view and clears both
 * on unbind. unbind may run only once.
 */
package com.evletix.gorillafinger.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class ClassPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassPackageAdapter.ViewHolder target;

  @UiThread
  public ClassPackageAdapter$ViewHolder_ViewBinding(ClassPackageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field is found by id and type-checked against TextView; a missing or mismatched view
    // throws.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassPackageAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNumber = null;
  }
}
