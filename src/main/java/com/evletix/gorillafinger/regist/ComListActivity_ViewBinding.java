/*
 * Connects ComListActivity's title, refresh layout and list fields to their views, and routes
 * back-button clicks to viewClick. The one-argument constructor uses the window's decor view as
 * the search root. unbind nulls the fields and detaches the click listener.
 */
package com.evletix.gorillafinger.regist;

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

public class ComListActivity_ViewBinding implements Unbinder {
  private ComListActivity target;

  /**
   * The back-button view is kept so unbind can remove the listener set on it.
   */
  private View view2131624372;

  @UiThread
  public ComListActivity_ViewBinding(ComListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComListActivity_ViewBinding(final ComListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    view2131624372 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive before the
    // current one is handled, so rapid taps call viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComListActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view2131624372.setOnClickListener(null);
    view2131624372 = null;
  }
}
