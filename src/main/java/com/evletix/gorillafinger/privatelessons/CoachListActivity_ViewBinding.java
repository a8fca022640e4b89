/*
 * Connects CoachListActivity's bound fields to their views in the activity's window, and routes
 * clicks on the hint row, the back button and the subscribe button to its viewClick. Each lookup
 * is required, so a layout that lacks one of these ids fails at construction. unbind reverses all
 * of it: it nulls the fields, detaches the three listeners and refuses a second call.
 */
package com.evletix.gorillafinger.privatelessons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class CoachListActivity_ViewBinding implements Unbinder {
  private CoachListActivity target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewLlHint;
  private View viewIbBack;
  private View viewBtnSubscribe;

  @UiThread
  public CoachListActivity_ViewBinding(CoachListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachListActivity_ViewBinding(final CoachListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvCoach = Utils.findRequiredViewAsType(source, R.id.lv_coach, "field 'lvCoach'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_hint, "field 'llHint' and method 'viewClick'");
    target.llHint = Utils.castView(view, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    viewLlHint = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to
    // viewClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_subscribe, "method 'viewClick'");
    viewBtnSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachListActivity target = this.target;
    // target is nulled just below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvCoach = null;
    target.llHint = null;
    target.tvHint = null;

    viewLlHint.setOnClickListener(null);
    viewLlHint = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewBtnSubscribe.setOnClickListener(null);
    viewBtnSubscribe = null;
  }
}
