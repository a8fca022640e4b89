/*
 * Binds BuyCardListActivity's views and clicks. The constructor finds tv_title, tv_operator,
 * refreshLayout and recyclerView in the source view and stores them in the activity's fields. It
 * routes clicks on tv_operator and ib_back to viewClick, which tells them apart by id. unbind
 * clears those fields and listeners.
 */
package com.evletix.gorillafinger.mine.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyCardListActivity_ViewBinding implements Unbinder {
  private BuyCardListActivity target;

  private View tvOperatorView;

  private View ibBackView;

  @UiThread
  public BuyCardListActivity_ViewBinding(BuyCardListActivity target) {
    // The one-argument form searches the window's decor view, so it must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCardListActivity_ViewBinding(final BuyCardListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Required lookups throw if the id is missing from the layout, so a mismatch fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOperator' and method 'viewClick'");
    target.tvOperator = Utils.castView(view, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    tvOperatorView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    ibBackView = view;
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
    BuyCardListActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOperator = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    tvOperatorView.setOnClickListener(null);
    tvOperatorView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
