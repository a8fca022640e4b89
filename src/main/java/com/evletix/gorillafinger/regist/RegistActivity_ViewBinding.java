/*
 * Binds RegistActivity's views and clicks with Butter Knife. The constructor finds each required
 * view under the source view and stores it in the activity's field. It gives five views a
 * debouncing listener that forwards to viewClick, and keeps each of those views in a field of its
 * own. unbind clears the activity's fields and detaches those listeners, and it can succeed only
 * once per binding.
 */
package com.evletix.gorillafinger.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.view.ClearEditText;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind call throw.
   */
  private RegistActivity target;

  /**
   * The five view fields hold exactly the views given listeners below, so unbind can detach each
   * one.
   */
  private View view2131624074;

  private View view2131624084;

  private View view2131624209;

  private View view2131624211;

  private View view2131624372;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Binds against the activity's decor view, so all ids are searched within the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing or mistyped view fails with
    // a message naming the binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_selectCom, "field 'tvSelectCom' and method 'viewClick'");
    target.tvSelectCom = Utils.castView(view, R.id.tv_selectCom, "field 'tvSelectCom'", TextView.class);
    view2131624209 = view;
    // Each listener forwards to the same viewClick method, which tells the views apart by id;
    // debouncing drops a rapid second click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_authCode, "field 'etAuthCode'", EditText.class);
    target.etSettingPwd = Utils.findRequiredViewAsType(source, R.id.et_settingPwd, "field 'etSettingPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getAuthCode, "field 'btnGetAuthCode' and method 'viewClick'");
    target.btnGetAuthCode = Utils.castView(view, R.id.btn_getAuthCode, "field 'btnGetAuthCode'", Button.class);
    view2131624074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_showPwd, "field 'btnShowPwd' and method 'viewClick'");
    target.btnShowPwd = Utils.castView(view, R.id.btn_showPwd, "field 'btnShowPwd'", Button.class);
    view2131624084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_registConfirm, "field 'btnRegist' and method 'viewClick'");
    target.btnRegist = Utils.castView(view, R.id.btn_registConfirm, "field 'btnRegist'", Button.class);
    view2131624211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // The back button gets a listener but no field, since the activity declares none for it.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    view2131624372 = view;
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
    RegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views so the binding is marked used even if a later step
    // fails.
    this.target = null;

    target.tvTitle = null;
    target.tvSelectCom = null;
    target.etPhone = null;
    target.etAuthCode = null;
    target.etSettingPwd = null;
    target.btnGetAuthCode = null;
    target.btnShowPwd = null;
    target.btnRegist = null;

    // Listeners are detached so the views no longer hold a reference back to the activity.
    view2131624209.setOnClickListener(null);
    view2131624209 = null;
    view2131624074.setOnClickListener(null);
    view2131624074 = null;
    view2131624084.setOnClickListener(null);
    view2131624084 = null;
    view2131624211.setOnClickListener(null);
    view2131624211 = null;
    view2131624372.setOnClickListener(null);
    view2131624372 = null;
  }
}
