/*
 * Binds UpgradeCardActivity's title, refresh layout and list views from a root view and sends
 * back-button taps to its viewClick. unbind clears those fields and the listener, and throws if it
 * is called a second time.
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

public class UpgradeCardActivity_ViewBinding implements Unbinder {
  private UpgradeCardActivity target;

  private View ibBackView;

  @UiThread
  public UpgradeCardActivity_ViewBinding(UpgradeCardActivity target) {
    // The decor view is the root, so the activity's layout must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeCardActivity_ViewBinding(final UpgradeCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws if the view is missing or is not a SmartRefreshLayout; the quoted description names
    // the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    ibBackView = view;
    // The debouncing listener ignores a tap that follows another too quickly.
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
    UpgradeCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener releases the activity it captured.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
