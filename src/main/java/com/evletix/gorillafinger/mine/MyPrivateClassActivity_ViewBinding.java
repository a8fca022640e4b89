/*
 * Connects MyPrivateClassActivity's view fields and back button to views in its layout, and undoes
 * that link on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. unbind clears the fields and the click listener, and
 * it may run only once.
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

public class MyPrivateClassActivity_ViewBinding implements Unbinder {
  private MyPrivateClassActivity target;

  private View ibBackView;

  @UiThread
  public MyPrivateClassActivity_ViewBinding(MyPrivateClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPrivateClassActivity_ViewBinding(final MyPrivateClassActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception whose message includes the quoted field description if
    // the id is absent or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    ibBackView = view;
    // ButterKnife's debouncing listener ignores taps that come in quick succession, so a double
    // tap calls viewClick once.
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
    MyPrivateClassActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
