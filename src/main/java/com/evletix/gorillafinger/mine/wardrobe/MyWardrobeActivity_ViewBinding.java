/*
 * Connects MyWardrobeActivity's title, refresh layout and list to its layout and routes
 * back-button taps to viewClick(). The constructor fills the three fields before the activity uses
 * them. It keeps the back view so unbind can remove its listener. unbind nulls everything and
 * works only once.
 */
package com.evletix.gorillafinger.mine.wardrobe;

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

public class MyWardrobeActivity_ViewBinding implements Unbinder {
  private MyWardrobeActivity target;

  private View viewBack;

  @UiThread
  public MyWardrobeActivity_ViewBinding(MyWardrobeActivity target) {
    // The decor view is the search root, so the whole window's view tree is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWardrobeActivity_ViewBinding(final MyWardrobeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names the handler method, so the error for a missing ib_back points to
    // viewClick.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Nothing is passed on, because this screen's viewClick() takes no argument.
        target.viewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWardrobeActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws rather than touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
