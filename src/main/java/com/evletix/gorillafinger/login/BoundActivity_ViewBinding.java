/*
 * Connects BoundActivity to its layout. It finds the title text and the back, existing-account and
 * phone-register buttons by id, and routes all three clicks to the single viewClick method, which
 * switches on the view id. Each listener is a ButterKnife debouncing listener, so a rapid repeat
 * tap is dropped. unbind reverses the work: it clears the title field, detaches each listener, and
 * may run only once.
 */
package com.evletix.gorillafinger.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class BoundActivity_ViewBinding implements Unbinder {
  private BoundActivity target;

  private View btnHasRegistView;

  private View btnPhoneRegistView;

  private View ibBackView;

  @UiThread
  public BoundActivity_ViewBinding(BoundActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoundActivity_ViewBinding(final BoundActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_hasRegist, "method 'viewClick'");
    // The button views are kept so unbind can remove their listeners later.
    btnHasRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phoneRegist, "method 'viewClick'");
    btnPhoneRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    ibBackView = view;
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
    BoundActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Each listener is detached before its view reference is dropped, so the view no longer holds
    // a listener that refers to target.
    btnHasRegistView.setOnClickListener(null);
    btnHasRegistView = null;
    btnPhoneRegistView.setOnClickListener(null);
    btnPhoneRegistView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
