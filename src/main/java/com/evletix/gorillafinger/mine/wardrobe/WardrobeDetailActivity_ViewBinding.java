/*
 * Binds WardrobeDetailActivity's title and five detail TextViews to its layout and sends
 * back-button taps to viewClick(). Every lookup is required, so a layout lacking any of these ids
 * fails when the binding is built rather than later in showWardrobeDetail. unbind clears the six
 * fields and the back listener, and a second call throws.
 */
package com.evletix.gorillafinger.mine.wardrobe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class WardrobeDetailActivity_ViewBinding implements Unbinder {
  private WardrobeDetailActivity target;

  private View viewBack;

  @UiThread
  public WardrobeDetailActivity_ViewBinding(WardrobeDetailActivity target) {
    // The decor view is the root, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WardrobeDetailActivity_ViewBinding(final WardrobeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each detail lookup also checks that the view is a TextView, so a different widget under that
    // id fails here instead of at setText.
    target.tvWardrobeType = Utils.findRequiredViewAsType(source, R.id.tv_wardrobeType, "field 'tvWardrobeType'", TextView.class);
    target.tvWardrobeNumber = Utils.findRequiredViewAsType(source, R.id.tv_wardrobeNumber, "field 'tvWardrobeNumber'", TextView.class);
    target.tvRentDay = Utils.findRequiredViewAsType(source, R.id.tv_rentDay, "field 'tvRentDay'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_timeLimit, "field 'tvTimeLimit'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    viewBack = view;
    // A tap on ib_back reaches the activity's no-argument viewClick, which closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WardrobeDetailActivity target = this.target;
    // A null target means the binding was already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWardrobeType = null;
    target.tvWardrobeNumber = null;
    target.tvRentDay = null;
    target.tvTimeLimit = null;
    target.tvCash = null;

    // The listener is removed before the reference is dropped, so no click can reach the cleared
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
