/*
 * Binds UpgradeCardDetailActivity's text views and upgrade button from a root view, and sends taps
 * on the upgrade and back buttons to its viewClick. Separate references to both clickable views
 * let unbind remove their listeners after the activity's fields are nulled. unbind throws if the
 * binding was already cleared.
 */
package com.evletix.gorillafinger.mine.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class UpgradeCardDetailActivity_ViewBinding implements Unbinder {
  private UpgradeCardDetailActivity target;

  /**
   * Kept apart from target.btnUpgrade because unbind nulls that field before detaching this view's
   * listener.
   */
  private View btnUpgradeView;

  private View ibBackView;

  @UiThread
  public UpgradeCardDetailActivity_ViewBinding(UpgradeCardDetailActivity target) {
    // The window's decor view is the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeCardDetailActivity_ViewBinding(final UpgradeCardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tvCardName'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_timeLimit, "field 'tvTimeLimit'", TextView.class);
    target.tvLeaveRecordDay = Utils.findRequiredViewAsType(source, R.id.tv_leaveRecordDay, "field 'tvLeaveRecordDay'", TextView.class);
    target.tvServiceSeat = Utils.findRequiredViewAsType(source, R.id.tv_serviceSeat, "field 'tvServiceSeat'", TextView.class);
    target.tvCourseSeat = Utils.findRequiredViewAsType(source, R.id.tv_courseSeat, "field 'tvCourseSeat'", TextView.class);
    // The upgrade button is both a field and a click source. It is found once, cast to Button for
    // the field, and reused for the listener; the description names both uses for the error thrown
    // if it is missing.
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'viewClick'");
    target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", Button.class);
    btnUpgradeView = view;
    // Debouncing drops a tap that follows another too quickly; both listeners call the same
    // viewClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    ibBackView = view;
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
    UpgradeCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCardName = null;
    target.tvTimeLimit = null;
    target.tvLeaveRecordDay = null;
    target.tvServiceSeat = null;
    target.tvCourseSeat = null;
    target.btnUpgrade = null;

    // Detaching the listeners releases the activity they captured.
    btnUpgradeView.setOnClickListener(null);
    btnUpgradeView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
