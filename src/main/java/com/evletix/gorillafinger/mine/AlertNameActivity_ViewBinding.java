/*
 * Connects AlertNameActivity's annotated view fields and its click handler to real views. The
 * constructor looks up each id in a source view, which defaults to the window's decor view. It
 * assigns the tvTitle, tvOperator and etName fields and routes clicks on tv_operator and ib_back
 * to viewClick. unbind undoes this once: it nulls the fields and removes both listeners, and a
 * second call throws IllegalStateException.
 */
package com.evletix.gorillafinger.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class AlertNameActivity_ViewBinding implements Unbinder {
  private AlertNameActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners afterwards.
   */
  private View tvOperatorView;

  private View backView;

  @UiThread
  public AlertNameActivity_ViewBinding(AlertNameActivity target) {
    // Searching the whole decor view lets every id in the activity's content layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertNameActivity_ViewBinding(final AlertNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The required lookup throws with the given description if the id is missing, so a layout
    // without tv_operator fails here rather than later in viewClick.
    view = Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOperator' and method 'viewClick'");
    target.tvOperator = Utils.castView(view, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    tvOperatorView = view;
    // A debouncing listener filters out quick repeated taps before they reach viewClick, which
    // limits duplicate save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    backView = view;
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
    AlertNameActivity target = this.target;
    // Clearing target first makes any second unbind call fail at this check instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOperator = null;
    target.etName = null;

    tvOperatorView.setOnClickListener(null);
    tvOperatorView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
