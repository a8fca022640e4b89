/*
 * Fills the eight view fields of an OrderAdapter.ItemViewHolder from its row view, and clears them
 * again in unbind. The binding is created when the holder's constructor calls ButterKnife.bind on
 * its item view. After unbind, every listed field of the holder is null, and calling unbind again
 * throws.
 */
package com.evletix.gorillafinger.subscribeclass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class OrderAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ItemViewHolder target;

  @UiThread
  public OrderAdapter$ItemViewHolder_ViewBinding(OrderAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain all eight ids with these widget
    // types: one ImageView and seven TextViews.
    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_coursePic, "field 'ivCoursePic'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_courseName, "field 'tvCourseName'", TextView.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_courseType, "field 'tvCourseType'", TextView.class);
    target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coachName, "field 'tvCoachName'", TextView.class);
    target.tvCourseStartTime = Utils.findRequiredViewAsType(source, R.id.tv_courseStartTime, "field 'tvCourseStartTime'", TextView.class);
    target.tvCourseState = Utils.findRequiredViewAsType(source, R.id.tv_courseState, "field 'tvCourseState'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvChargeNumName = Utils.findRequiredViewAsType(source, R.id.tv_chargeNum_Name, "field 'tvChargeNumName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind is caught by the null check above.
    this.target = null;

    target.ivCoursePic = null;
    target.tvCourseName = null;
    target.tvCourseType = null;
    target.tvCoachName = null;
    target.tvCourseStartTime = null;
    target.tvCourseState = null;
    target.tvEvaluate = null;
    target.tvChargeNumName = null;
  }
}
