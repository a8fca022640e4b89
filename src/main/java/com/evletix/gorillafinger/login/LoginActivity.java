/*
 * Drives a phone-number login screen with two modes, password or SMS code, plus WeChat sign-in
 * through ShareSDK, and forwards straight to MainActivity when a stored login flag is set. Taps
 * arrive in viewClick, which checks the input and connectivity and then hands off to methods that
 * post a form map to a server path through TransportTaskUtils. Each successful login parses the
 * response's "data" object, writes the same five user fields plus login_state into spUtils, and
 * opens MainActivity. The active mode exists only as the text of tvChange, which both the toggle
 * and the login button read. The code-request button is throttled by a Handler-driven countdown
 * that shares the recLen field.
 */
package com.evletix.gorillafinger.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.evletix.gorillafinger.MainActivity;
import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.UserProtocolActivity;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.regist.RegistActivity;
import com.evletix.gorillafinger.utils.MatchRule;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.evletix.gorillafinger.view.ClearEditText;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PlatformActionListener so ShareSDK reports the WeChat authorization outcome back
 * through onComplete, onError and onCancel.
 */
public class LoginActivity extends BaseActivity implements PlatformActionListener {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_showPwd)
    Button btnShowPwd;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_authCode)
    EditText etAuthCode;
    @BindView(R.id.btn_getAuthCode)
    Button btnGetAuthCode;
    @BindView(R.id.tv_change)
    TextView tvChange;
    /**
     * Seconds left before the code button re-enables. viewClick resets it to 60 on each request,
     * and countdownRunnable lowers it by one per tick, so the first tick shows 59 and the button
     * re-enables at 0.
     */
    private int recLen = 60;
    /**
     * Set only when the WeChat icon is tapped. The callbacks in login() call removeAccount on it,
     * so they rely on that tap having happened first.
     */
    Platform shareSdkPlatform;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        if (spUtils.getBoolean("login_state", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            appManager.finishActivity();
        } else {
            ibBack.setVisibility(View.GONE);
            tvTitle.setText("登录");
            tvOperator.setVisibility(View.VISIBLE);
            tvOperator.setText("注册");
        }
    }

    @OnClick({R.id.tv_forgetPwd, R.id.btn_getAuthCode, R.id.btn_showPwd, R.id.btn_login, R.id.iv_weChatLogin, R.id.tv_operator,R.id.tv_userProtocol,R.id.tv_change})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forgetPwd:
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_getAuthCode://调取验证码接口
                // The format check runs before the network check, so an invalid number gets only
                // the format toast, even when offline.
                if (!MatchRule.isMobileNO(etPhone.getText().toString())) {
                    ToastUtils.showMessage(this, "请输入正确的手机号");
                } else {
                    if (NetUtil.isNetworkConnected(this)) {
                        // Disabling the button stops a second tap from starting a second countdown
                        // chain. It stays disabled until recLen reaches 0 or the code request fails.
                        btnGetAuthCode.setEnabled(false);
                        // Resets the count for each request. The countdown starts before the code
                        // request and does not wait for its result; a failure stops it.
                        recLen = 60;
                        // The first tick comes one second after the tap; from then on the runnable
                        // reschedules itself.
                        handler.postDelayed(countdownRunnable, 1000);// 打开定时器，执行操作
                        getAuthCode();
                    } else {
                        ToastUtils.showMessage(this, "请检查网络设置");
                    }
                }
                break;
            case R.id.btn_showPwd:
                // The button's own label holds the visibility state. "显示" means the password is
                // hidden now, so a tap reveals it and flips the label to "隐藏"; any other label
                // hides it again.
                if (btnShowPwd.getText().equals("显示")) {
                    btnShowPwd.setText("隐藏");
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    btnShowPwd.setText("显示");
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                etPwd.setSelection(etPwd.getText().length());//光标定位至末尾
                break;
            case R.id.btn_login: //调取登录接口
                // The mode is read from tvChange's label, which names the other mode: "验证码登录" on
                // screen means password mode is active. If the label matches neither string, the
                // tap does nothing.
                if (TextUtils.equals(tvChange.getText().toString(), "验证码登录")) {
                    pwdLogin();
                } else if (TextUtils.equals(tvChange.getText().toString(), "密码登录")) {
                    codeLogin();
                }

                break;
            case R.id.tv_change:
                // 密码登录与验证码登录切换
                if (tvChange.getText().equals("验证码登录")) {
                    llCode.setVisibility(View.VISIBLE);
                    llPwd.setVisibility(View.GONE);
                    tvChange.setText("密码登录");
                } else {
                    llCode.setVisibility(View.GONE);
                    llPwd.setVisibility(View.VISIBLE);
                    tvChange.setText("验证码登录");
                }
                break;
            case R.id.iv_weChatLogin:
                if (NetUtil.isNetworkConnected(this)) {
                    customDialog.show();
                    // Keeps the platform in shareSdkPlatform so the callbacks in login() can clear
                    // its stored account afterwards.
                    shareSdkPlatform = ShareSDK.getPlatform(Wechat.NAME);
                    authorize(shareSdkPlatform);
                    customDialog.dismiss();
                }
                break;
            case R.id.tv_userProtocol:
                Intent intent1 = new Intent(this, UserProtocolActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_operator:
                Intent intent2 = new Intent(this, RegistActivity.class);
                intent2.putExtra("TAG", 0);
                startActivity(intent2);
                break;
        }

    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        Map<String, String> map = new HashMap<>();
        String phoneNumber = etPhone.getText().toString();
        map.put("mobile", phoneNumber);
        TransportTaskUtils.createRequestTaskAndExecute(false, "/v1/api-member/create-code", map, new TransportCallBack() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed(int errorCode, final String msg) {
                // No code is on its way: the countdown stops and the button can ask again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Removing the pending tick stops the chain mid-count, for example at
                        // "57秒后重发". recLen stays where it stopped until the next tap resets it to
                        // 60.
                        handler.removeCallbacks(countdownRunnable);
                        btnGetAuthCode.setText("重发验证码");
                        btnGetAuthCode.setEnabled(true);
                        ToastUtils.showMessage(LoginActivity.this, msg);
                    }
                });
            }

            @Override
            public void onError(Exception ex) {
                // Funnels into onFailed with NONE_CODE, so the button reset lives in one place. A
                // SocketTimeoutException gets the timeout message; any other exception gets the
                // generic network message.
                onFailed(TransportCallBack.NONE_CODE, ex instanceof SocketTimeoutException ? "连接超时请稍后再试" : "网络错误");
            }
        });
    }

    /**
     * 密码登录
     */
    private void pwdLogin() {
        if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
            ToastUtils.showMessage(this, "手机号不能为空");
        } else if (!MatchRule.isMobileNO(etPhone.getText().toString())) {
            ToastUtils.showMessage(this, "请输入正确的手机号");
        } else if (StringUtil.isNullOrEmpty(etPwd.getText().toString())) {
            ToastUtils.showMessage(this, "密码不能为空");
        } else {
            hideSoftInput(etPwd);
            if (NetUtil.isNetworkConnected(this)) {
                loginPwd();
            } else {
                ToastUtils.showMessage(this, "请检查网络设置");
            }
        }
    }

    /**
     * 验证码登录
     */
    private void codeLogin() {
        if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
            ToastUtils.showMessage(this, "手机号不能为空");
        } else if (!MatchRule.isMobileNO(etPhone.getText().toString())) {
            ToastUtils.showMessage(this, "请输入正确的手机号");
        } else if (StringUtil.isNullOrEmpty(etAuthCode.getText().toString())) {
            ToastUtils.showMessage(this, "验证码不能为空");
        } else {
            hideSoftInput(etAuthCode);
            if (NetUtil.isNetworkConnected(this)) {
                loginCode();
            } else {
                ToastUtils.showMessage(this, "请检查网络设置");
            }
        }
    }

    /**
     * 验证码登录
     */
    private void loginCode() {
        customDialog.show();
        Map<String, String> map = new HashMap<>();
        String phoneNumber = etPhone.getText().toString();
        map.put("mobile", phoneNumber);
        String authCode = etAuthCode.getText().toString();
        map.put("code", authCode);
        TransportTaskUtils.createRequestTaskAndExecute(false, "/v1/api-member/login-code", map, new TransportCallBack() {
            @Override
            public void onSuccess(String response) {
                customDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    JSONObject object2 = new JSONObject(object.getString("data"));
                    spUtils.put("com_id" , object2.getString("company_id"));
                    spUtils.put("venue_id", object2.getString("venue_id"));
                    spUtils.put("userName", object2.getString("nickname"));
                    spUtils.put("id", object2.getString("id"));
                    spUtils.put("pic", object2.getString("pic"));
                    // login_state is written last. A JSONException on any missing field above
                    // leaves the flag unchanged and the screen open, although fields written
                    // before the failure stay saved. initAllMembersView checks this flag on the
                    // next launch.
                    spUtils.put("login_state", true);
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    appManager.finishActivity();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, final String msg) {
                customDialog.dismiss();
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showMessage(LoginActivity.this, msg);
                    }
                });
            }

            @Override
            public void onError(final Exception ex) {
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        if (ex instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(LoginActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(LoginActivity.this, "网络错误");
                        }
                    }
                });
            }
        });
    }

    /**
     * 密码登录
     */
    private void loginPwd() {
        customDialog.show();
        Map<String, String> map = new HashMap<>();
        String phoneNumber = etPhone.getText().toString();
        map.put("mobile", phoneNumber);
        String password = etPwd.getText().toString();
        map.put("password", password);
        TransportTaskUtils.createRequestTaskAndExecute(false, "/v1/api-member/login", map, new TransportCallBack() {
            @Override
            public void onSuccess(String response) {
                customDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    JSONObject object2 = new JSONObject(object.getString("data"));
                    spUtils.put("com_id" , object2.getString("company_id"));
                    spUtils.put("venue_id", object2.getString("venue_id"));
                    spUtils.put("userName", object2.getString("nickname"));
                    spUtils.put("id", object2.getString("id"));
                    spUtils.put("pic", object2.getString("pic"));
                    spUtils.put("login_state", true);
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    appManager.finishActivity();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, final String msg) {
                customDialog.dismiss();
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showMessage(LoginActivity.this, msg);
                    }
                });
            }

            @Override
            public void onError(final Exception ex) {
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        if (ex instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(LoginActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(LoginActivity.this, "网络错误");
                        }
                    }
                });
            }
        });
    }

    /**
     * 授权开始调用，用于绑定
     *
     * @param plat 要授权的平台
     */
    private void authorize(Platform plat) {
        if (plat.isAuthValid()) {
            String userId = plat.getDb().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                login(userId);
                return;
            }
        }
        plat.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(true);
        //获取用户资料
        plat.showUser(null);
    }

    /**
     * 第三方登录，未绑定时跳转绑定页面
     */
    private void login(final String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "wx");
        map.put("openId", userId);
        map.put("scenario", "login");
        TransportTaskUtils.createRequestTaskAndExecute(false, "/v1/api-member/set-party-landing", map, new TransportCallBack() {
            @Override
            public void onSuccess(String response) {
                customDialog.dismiss();
                shareSdkPlatform.removeAccount(true);
                try {
                    JSONObject object = new JSONObject(response);
                    // optInt returns 0 when "code" is absent or not numeric, so such a response
                    // counts as not logged in. The user then stays on this screen with no message.
                    boolean loginState = object.optInt("code") == 1;
                    if (loginState) {
                        JSONObject object2 = new JSONObject(object.optString("data"));
                        spUtils.put("com_id" , object2.getString("company_id"));
                        spUtils.put("venue_id", object2.getString("venue_id"));
                        spUtils.put("userName", object2.getString("nickname"));
                        spUtils.put("id", object2.getString("id"));
                        spUtils.put("pic", object2.getString("pic"));
                        spUtils.put("login_state", true);
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        appManager.finishActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                customDialog.dismiss();
                Intent intent = new Intent(LoginActivity.this, BoundActivity.class);
                intent.putExtra("OPENID", userId);
                intent.putExtra("TYPE", "wx");
                startActivity(intent);
                shareSdkPlatform.removeAccount(true);
            }

            @Override
            public void onError(final Exception ex) {
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        if (ex instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(LoginActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(LoginActivity.this, "网络错误");
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(countdownRunnable);// 关闭定时器处理
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        login(platform.getDb().getUserId());
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        platform.removeAccount(true);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        platform.removeAccount(true);
    }

    /**
     * Created with no arguments while the activity is built on the main thread, so posted ticks
     * run on that thread and can update the button directly.
     */
    Handler handler = new Handler();
    /**
     * Each run lowers recLen and then either reschedules itself one second later with the label
     * "N秒后重发", or at 0 restores "重发验证码" and re-enables the button. Starting from 60, the label
     * runs 59, 58 … 1, and the 60th tick, about a minute after the tap, re-enables it.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            if (recLen == 0) {
                handler.removeCallbacks(countdownRunnable);// 关闭定时器处理
                btnGetAuthCode.setText("重发验证码");
                btnGetAuthCode.setEnabled(true);
            } else {
                btnGetAuthCode.setText(recLen + "秒后重发");
                handler.postDelayed(this, 1000);
            }
        }
    };
}
