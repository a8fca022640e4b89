/*
 * Binds the settings screen's title and five clickable views to a SettingActivity, sending every
 * click to the activity's single viewClick(View) handler. The constructor must finish before the
 * activity reads tvTitle. It keeps each clickable view so that unbind can later detach its
 * listener. unbind clears all of this and may run only once.
 */
package com.evletix.gorillafinger.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Held only so unbind can remove the listener; the other four view fields below serve the same
   * purpose.
   */
  private View viewAlertPwd;

  private View viewLogOut;

  private View viewBack;

  private View viewComAdvice;

  private View viewChangeVenue;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once with an error that quotes the description string if the id
    // is missing or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alertPwd, "method 'viewClick'");
    viewAlertPwd = view;
    // All five handlers pass the clicked view through, so viewClick must tell the buttons apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logOut, "method 'viewClick'");
    viewLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comAdvice, "method 'viewClick'");
    viewComAdvice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_changeVenue, "method 'viewClick'");
    viewChangeVenue = view;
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
    SettingActivity target = this.target;
    // A null target marks a binding that was already cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listener first stops a late click from reaching an activity whose binding is
    // gone.
    viewAlertPwd.setOnClickListener(null);
    viewAlertPwd = null;
    viewLogOut.setOnClickListener(null);
    viewLogOut = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewComAdvice.setOnClickListener(null);
    viewComAdvice = null;
    viewChangeVenue.setOnClickListener(null);
    viewChangeVenue = null;
  }
}
