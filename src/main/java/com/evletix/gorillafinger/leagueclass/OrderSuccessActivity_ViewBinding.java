/*
 * Connects an OrderSuccessActivity to its layout with ButterKnife. The constructor finds the title
 * text, two buttons, a second text view and the back button in the given root view, and stores
 * them in the activity's fields. Taps on the three buttons go to the activity's viewClick through
 * debouncing listeners. unbind undoes this once, clearing the fields and listeners; the three
 * views kept here exist so unbind can detach their listeners.
 */
package com.evletix.gorillafinger.leagueclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
  private OrderSuccessActivity target;

  private View viewLookOrder;

  private View viewBackHome;

  private View viewBack;

  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout without any of these ids fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.btn_lookOrder, "field 'btnLookOrder' and method 'viewClick'");
    target.btnLookOrder = Utils.castView(view, R.id.btn_lookOrder, "field 'btnLookOrder'", Button.class);
    viewLookOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_backHome, "field 'btnBackHome' and method 'viewClick'");
    target.btnBackHome = Utils.castView(view, R.id.btn_backHome, "field 'btnBackHome'", Button.class);
    viewBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    viewBack = view;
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
    OrderSuccessActivity target = this.target;
    // A second call throws, because the first call nulls this.target right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnLookOrder = null;
    target.btnBackHome = null;
    target.textView = null;

    viewLookOrder.setOnClickListener(null);
    viewLookOrder = null;
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
