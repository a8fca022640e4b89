/*
 * Binds a SelectSeatActivity's fields to views in its layout with ButterKnife. It wires the hint
 * row, the subscribe button and the back button to the activity's viewClick, which switches on the
 * clicked view's id. Each view that gets a listener is also kept here, so unbind can remove that
 * listener after clearing the activity's fields; a second unbind throws.
 */
package com.evletix.gorillafinger.leagueclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectSeatActivity_ViewBinding implements Unbinder {
  private SelectSeatActivity target;

  private View viewHintLayout;

  private View viewSubscribeNow;

  private View viewBack;

  @UiThread
  public SelectSeatActivity_ViewBinding(SelectSeatActivity target) {
    // The root is the window decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSeatActivity_ViewBinding(final SelectSeatActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venueName, "field 'tvVenueName'", TextView.class);
    target.tvCourseDetail = Utils.findRequiredViewAsType(source, R.id.tv_courseDetail, "field 'tvCourseDetail'", TextView.class);
    target.ivCoach = Utils.findRequiredViewAsType(source, R.id.iv_coachPic, "field 'ivCoach'", ImageView.class);
    target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coachName, "field 'tvCoachName'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    // ll_hint is both a field and a click source, so it is looked up once and then cast. The
    // subscribe and back buttons are only listened to and never stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_hint, "field 'llHint' and method 'viewClick'");
    target.llHint = Utils.castView(view, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    viewHintLayout = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives before the previous tap's
    // handling has re-enabled clicks, which limits bursts of repeated taps reaching viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_subscribeNow, "method 'viewClick'");
    viewSubscribeNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    viewBack = view;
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
    SelectSeatActivity target = this.target;
    // Missing or misnamed ids already failed in the constructor through findRequiredView, so every
    // field and view cleared below was set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.tvVenueName = null;
    target.tvCourseDetail = null;
    target.ivCoach = null;
    target.tvCoachName = null;
    target.gridView = null;
    target.llHint = null;
    target.tvHint = null;

    // Removing the listeners stops the retained views from calling back into the activity through
    // viewClick.
    viewHintLayout.setOnClickListener(null);
    viewHintLayout = null;
    viewSubscribeNow.setOnClickListener(null);
    viewSubscribeNow = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
