/*
 * Connects RecordAdapter.ViewHolder's four text fields to their views by resource id and lets them
 * be cleared once through unbind. A missing or mistyped view throws an exception naming the field
 * while the holder is built, and a second unbind throws IllegalStateException.
 */
package com.evletix.gorillafinger.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class RecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordAdapter.ViewHolder target;

  @UiThread
  public RecordAdapter$ViewHolder_ViewBinding(RecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tvClassName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_courseType, "field 'tvCourseType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.tvDetail = null;
    target.tvTime = null;
    target.tvCourseType = null;
  }
}
