/*
 * Binds MemberCardDetailActivity's text fields and three clickable views to views found under a
 * root view, and later releases them. The constructor fills the activity's fields and attaches
 * click listeners that all forward to the activity's viewClick, keeping its own references to the
 * clickable views. unbind reverses this and may run only once per binding.
 */
package com.evletix.gorillafinger.mine.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class MemberCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; it is null after unbind, which is how a second
   * unbind is detected.
   */
  private MemberCardDetailActivity target;

  /**
   * Kept so unbind can remove the click listener; the activity has no field for this view, and the
   * same holds for the two views below.
   */
  private View ibBackView;

  private View llCourseSetMealView;

  private View llServiceSetMealView;

  @UiThread
  public MemberCardDetailActivity_ViewBinding(MemberCardDetailActivity target) {
    // The window's decor view is the root, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCardDetailActivity_ViewBinding(final MemberCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not a TextView; the
    // quoted description appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tvCardName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvCardCreateAt = Utils.findRequiredViewAsType(source, R.id.tv_cardCreateAt, "field 'tvCardCreateAt'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_timeLimit, "field 'tvTimeLimit'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_lastTime, "field 'tvLastTime'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    target.tvLeaveRecordDay = Utils.findRequiredViewAsType(source, R.id.tv_leaveRecordDay, "field 'tvLeaveRecordDay'", TextView.class);
    target.tvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_activeTime, "field 'tvActiveTime'", TextView.class);
    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venueName, "field 'tvVenueName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    ibBackView = view;
    // The debouncing listener ignores a tap that follows another too quickly. All three listeners
    // call the same viewClick, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_courseSetMeal, "method 'viewClick'");
    llCourseSetMealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_serviceSetMeal, "method 'viewClick'");
    llServiceSetMealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind reaches the exception above.
    this.target = null;

    target.tvTitle = null;
    target.tvCardName = null;
    target.tvCardNumber = null;
    target.tvCardCreateAt = null;
    target.tvTimeLimit = null;
    target.tvLastTime = null;
    target.tvBalance = null;
    target.tvSurplus = null;
    target.tvLeaveRecordDay = null;
    target.tvActiveTime = null;
    target.tvVenueName = null;

    // Removing the listeners drops their hold on the captured activity, so these views no longer
    // keep it reachable.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    llCourseSetMealView.setOnClickListener(null);
    llCourseSetMealView = null;
    llServiceSetMealView.setOnClickListener(null);
    llServiceSetMealView = null;
  }
}
