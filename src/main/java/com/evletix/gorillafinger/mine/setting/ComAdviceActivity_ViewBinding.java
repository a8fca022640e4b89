/*
 * Connects ComAdviceActivity's annotated fields to views found in the layout and routes clicks on
 * five views to its viewClick method. The constructor looks up each view, which throws if a
 * required one is absent. It stores each view in the activity's field and, for a clickable view,
 * also in a private field here. unbind later clears the activity's fields and removes the click
 * listeners through those private fields. One instance binds one activity and can be unbound only
 * once.
 */
package com.evletix.gorillafinger.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComAdviceActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, and that is how a second unbind is detected.
   */
  private ComAdviceActivity target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners; for ib_back and
   * ll_hardware, which have no activity field, these are the only references.
   */
  private View view2131624117;

  private View view2131624372;

  private View view2131624120;

  private View view2131624122;

  private View view2131624375;

  @UiThread
  public ComAdviceActivity_ViewBinding(ComAdviceActivity target) {
    // With no root given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComAdviceActivity_ViewBinding(final ComAdviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOperator' and method 'viewClick'");
    target.tvOperator = Utils.castView(view, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    view2131624375 = view;
    // Debouncing listeners filter rapid repeat clicks before passing the view to viewClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewVenue = Utils.findRequiredViewAsType(source, R.id.recyclerView_venue, "field 'recyclerViewVenue'", RecyclerView.class);
    target.recyclerViewDep = Utils.findRequiredViewAsType(source, R.id.recyclerView_dep, "field 'recyclerViewDep'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_serve, "field 'llServe' and method 'viewClick'");
    target.llServe = Utils.castView(view, R.id.ll_serve, "field 'llServe'", LinearLayout.class);
    view2131624117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_memberShip, "field 'llMemberShip' and method 'viewClick'");
    target.llMemberShip = Utils.castView(view, R.id.ll_memberShip, "field 'llMemberShip'", LinearLayout.class);
    view2131624122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.ivMemberShip = Utils.findRequiredViewAsType(source, R.id.iv_memberShip, "field 'ivMemberShip'", ImageView.class);
    target.ivHardware = Utils.findRequiredViewAsType(source, R.id.iv_hardware, "field 'ivHardware'", ImageView.class);
    target.ivServe = Utils.findRequiredViewAsType(source, R.id.iv_serve, "field 'ivServe'", ImageView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    // ib_back and ll_hardware only trigger viewClick, so they are found but not assigned to any
    // activity field.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    view2131624372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hardware, "method 'viewClick'");
    view2131624120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComAdviceActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOperator = null;
    target.refreshLayout = null;
    target.recyclerViewVenue = null;
    target.recyclerViewDep = null;
    target.llServe = null;
    target.llMemberShip = null;
    target.ivMemberShip = null;
    target.ivHardware = null;
    target.ivServe = null;
    target.etMsg = null;

    // The listeners are removed so that the views no longer hold callbacks into the activity.
    view2131624375.setOnClickListener(null);
    view2131624375 = null;
    view2131624117.setOnClickListener(null);
    view2131624117 = null;
    view2131624122.setOnClickListener(null);
    view2131624122 = null;
    view2131624372.setOnClickListener(null);
    view2131624372 = null;
    view2131624120.setOnClickListener(null);
    view2131624120 = null;
  }
}
