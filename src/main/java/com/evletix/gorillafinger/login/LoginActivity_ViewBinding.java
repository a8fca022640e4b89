/*
 * Connects LoginActivity's fields and click handling to the views under a given root. The
 * constructor looks up each id with a required-view check and stores the views into the activity's
 * fields. It also puts a debouncing listener on the eight clickable views, each forwarding to
 * viewClick. Those eight views are also kept here so unbind can detach their listeners. unbind
 * nulls every field it set and may run only once.
 */
package com.evletix.gorillafinger.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.view.ClearEditText;

/**
 * Holds the activity and the clickable views between construction and unbind; target is null after
 * unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewTvOperator;
  private View viewBtnShowPwd;
  private View viewBtnGetAuthCode;
  private View viewTvChange;
  private View viewTvForgetPwd;
  private View viewBtnLogin;
  private View viewIvWeChatLogin;
  private View viewTvUserProtocol;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOperator' and method 'viewClick'");
    target.tvOperator = Utils.castView(view, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    viewTvOperator = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the main thread. Two taps landing together therefore reach viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_showPwd, "field 'btnShowPwd' and method 'viewClick'");
    target.btnShowPwd = Utils.castView(view, R.id.btn_showPwd, "field 'btnShowPwd'", Button.class);
    viewBtnShowPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_authCode, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getAuthCode, "field 'btnGetAuthCode' and method 'viewClick'");
    target.btnGetAuthCode = Utils.castView(view, R.id.btn_getAuthCode, "field 'btnGetAuthCode'", Button.class);
    viewBtnGetAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'viewClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // tv_forgetPwd, btn_login, iv_weChatLogin and tv_userProtocol have no field in the activity.
    // Only the view is kept, here, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_forgetPwd, "method 'viewClick'");
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'viewClick'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weChatLogin, "method 'viewClick'");
    viewIvWeChatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userProtocol, "method 'viewClick'");
    viewTvUserProtocol = view;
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
    LoginActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tvOperator = null;
    target.etPhone = null;
    target.llPwd = null;
    target.etPwd = null;
    target.btnShowPwd = null;
    target.llCode = null;
    target.etAuthCode = null;
    target.btnGetAuthCode = null;
    target.tvChange = null;

    // Clearing each listener releases the anonymous listeners that captured target, so the views
    // no longer reference the activity.
    viewTvOperator.setOnClickListener(null);
    viewTvOperator = null;
    viewBtnShowPwd.setOnClickListener(null);
    viewBtnShowPwd = null;
    viewBtnGetAuthCode.setOnClickListener(null);
    viewBtnGetAuthCode = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewIvWeChatLogin.setOnClickListener(null);
    viewIvWeChatLogin = null;
    viewTvUserProtocol.setOnClickListener(null);
    viewTvUserProtocol = null;
  }
}
