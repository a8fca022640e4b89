/*
 * Connects SubscribeClassFragment to its inflated layout. The constructor looks up the refresh
 * layout and the list, and sets debounced click listeners on three views that all forward to
 * viewClick. unbind undoes all of this. The three clickable views are kept in fields only so
 * unbind can remove their listeners. A binding can be released once, because a second unbind finds
 * target null and throws.
 */
package com.evletix.gorillafinger.subscribeclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubscribeClassFragment_ViewBinding implements Unbinder {
  private SubscribeClassFragment target;

  private View viewAllOrder;

  private View viewCancel;

  private View viewNoUse;

  @UiThread
  public SubscribeClassFragment_ViewBinding(final SubscribeClassFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if its view is missing or has the wrong type, so the source
    // layout must contain all five ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_allOrder, "method 'viewClick'");
    viewAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'viewClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noUse, "method 'viewClick'");
    viewNoUse = view;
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
    SubscribeClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the fragment's views are then nulled through the local copy.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewNoUse.setOnClickListener(null);
    viewNoUse = null;
  }
}
