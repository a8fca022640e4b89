/*
 * Connects ClassPackageActivity's title, refresh layout and RecyclerView fields to views found by
 * id in a source view, which defaults to the window's decor view. It also sends back-button clicks
 * to viewClick through a debouncing listener. unbind can run only once: it nulls the fields and
 * removes the listener, and a second call throws IllegalStateException.
 */
package com.evletix.gorillafinger.mine;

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

public class ClassPackageActivity_ViewBinding implements Unbinder {
  private ClassPackageActivity target;

  /**
   * Back is the only clickable view, and it is kept only so unbind can remove its listener.
   */
  private View backView;

  @UiThread
  public ClassPackageActivity_ViewBinding(ClassPackageActivity target) {
    // Using the decor view as the source lets every id in the activity's content layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassPackageActivity_ViewBinding(final ClassPackageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each required lookup throws with the given description if its id is missing or has the wrong
    // view type, so a layout mismatch fails when the screen is created.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    backView = view;
    // The debouncing listener filters out quick repeated taps on back before they reach viewClick.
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
    ClassPackageActivity target = this.target;
    // Clearing target first makes any second unbind call fail at this check instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
