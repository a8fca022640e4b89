/*
 * Runs the forgot-password screen: the user enters a phone number, asks for a verification code,
 * types a new password and submits all three to the server. Every button goes through viewClick,
 * which checks the input and the network before calling getAuthCode or reSetPwd. Asking for a code
 * disables its button and starts a one-second countdown on handler, and recLen holds the seconds
 * left. A failed code request stops that countdown early, and onDestroy removes any pending tick.
 */
package com.evletix.gorillafinger.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.utils.MatchRule;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity{
    /**
     * These view fields are filled in by ForgetPwdActivity_ViewBinding from the layout, and unbind
     * sets them back to null.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_authCode)
    EditText etAuthCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_getAuthCode)
    Button btnGetAuthCode;
    @BindView(R.id.btn_showPwd)
    Button btnShowPwd;

    /**
     * Seconds left before another code can be requested. It is reset to 60 on each request and
     * counted down by countdownRunnable.
     */
    private int recLen = 60;

    @Override
    public int getContentViewId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        //设置标题
        tvTitle.setText("忘记密码");
    }


    @OnClick({R.id.ib_back,R.id.btn_confirmFind,R.id.btn_getAuthCode,R.id.btn_showPwd})
    public void viewClick(View v){
        switch (v.getId()){
            case R.id.btn_getAuthCode://获取验证码
                if (!MatchRule.isMobileNO(etPhone.getText().toString())){
                    ToastUtils.showMessage(this,"请输入正确的手机号");
                    return;
                }
                if (NetUtil.isNetworkConnected(this)){
                    // Disabling the button before the request is sent keeps a second tap from
                    // sending another code while the countdown runs.
                    btnGetAuthCode.setEnabled(false);
                    recLen=60;
                    //发2次验证码间隔60秒
                    handler.postDelayed(countdownRunnable,1000);
                    getAuthCode();
                }else {
                    ToastUtils.showMessage(this,"请检查网络设置");
                }
                break;
            case R.id.btn_showPwd://显示密码开关
                // The button's own label holds the toggle state, so the label and the input type
                // are always switched together.
                if (btnShowPwd.getText().equals("显示")){
                    btnShowPwd.setText("隐藏");
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    btnShowPwd.setText("显示");
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // This puts the cursor back at the end of the typed password after the input type
                // changes.
                etPwd.setSelection(etPwd.getText().length());
                break;
            case R.id.btn_confirmFind://找回密码
                // The checks run in order and only the first one that fails shows a toast, so an
                // empty phone reports empty rather than malformed.
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())){
                    ToastUtils.showMessage(this,"手机号不能为空");
                }else if (!MatchRule.isMobileNO(etPhone.getText().toString())){
                    ToastUtils.showMessage(this,"请输入正确的手机号");
                }else if (StringUtil.isNullOrEmpty(etAuthCode.getText().toString())){
                    ToastUtils.showMessage(this,"验证码不能为空");
                }else if (StringUtil.isNullOrEmpty(etPwd.getText().toString())){
                    ToastUtils.showMessage(this,"密码不能为空");
                }else if (etPwd.getText().length() < 8){
                    ToastUtils.showMessage(this,"请输入8位以上的密码");
                }else {
                    this.hideSoftInput(etPwd);
                    if (NetUtil.isNetworkConnected(this)){
                        reSetPwd();
                    }else {
                        ToastUtils.showMessage(this,"请检查网络设置");
                    }
                }
                break;
            case R.id.ib_back://返回

                appManager.finishActivity();
                break;
        }
    }

    /**
     * 设置密码
     */
    private void reSetPwd(){
        // The dialog stays up until one of the three callbacks dismisses it. Each callback does
        // its UI work inside runOnUiThread.
        customDialog.show();
        Map<String,String> params = new HashMap<>();
        params.put("mobile",etPhone.getText().toString());
        params.put("password",etPwd.getText().toString());
        params.put("code",etAuthCode.getText().toString());
        TransportTaskUtils.createRequestTaskAndExecute(false, "/v1/api-member/retrieve-password", params, new TransportCallBack() {
            @Override
            public void onSuccess(final String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (customDialog.isShowing()){
                                customDialog.dismiss();
                            }
                            // If result is not JSON or has no "message", the catch only logs it.
                            // The dialog is already gone, but the screen stays open.
                            JSONObject jsonObject = new JSONObject(result);
                            ToastUtils.showMessage(ForgetPwdActivity.this, jsonObject.getString("message"));
                            appManager.finishActivity();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailed(int statusCode, final String errMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()){
                            customDialog.dismiss();
                        }
                        ToastUtils.showMessage(ForgetPwdActivity.this, errMsg);
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the other two callbacks, this one dismisses without first
                        // checking isShowing.
                        customDialog.dismiss();
                        if (e instanceof SocketTimeoutException){
                            ToastUtils.showMessage(ForgetPwdActivity.this,"连接超时请稍后再试");
                        }else {
                            ToastUtils.showMessage(ForgetPwdActivity.this,"网络错误");
                        }
                    }
                });
            }
        });
    }

    //获取验证码函数
    private void getAuthCode(){
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString());
        params.put("password",etPwd.getText().toString());
        params.put("code",etAuthCode.getText().toString());
        // A failed request stops the countdown.
        TransportTaskUtils.createRequestTaskAndExecute(false, "/v1/api-member/create-code", params, new TransportCallBack() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(int statusCode, final String errMsg) {
                // No code is on its way: the countdown stops and the button can ask again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(countdownRunnable);
                        btnGetAuthCode.setText("重发验证码");
                        btnGetAuthCode.setEnabled(true);
                        ToastUtils.showMessage(ForgetPwdActivity.this, errMsg);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                // Network errors reuse the failure path, so they stop the countdown the same way.
                // A timeout gets its own message.
                onFailed(TransportCallBack.NONE_CODE, e instanceof SocketTimeoutException ? "连接超时请稍后再试" : "网络错误");
            }
        });
    }

    //验证码倒计时
    Handler handler = new Handler();
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // The count starts at 60 and the first tick comes one second after the tap. That tick
            // shows "59秒后重发", and the tick that takes recLen from 1 to 0 re-enables the button
            // after 60 seconds in all.
            recLen--;
            if (recLen == 0){
                handler.removeCallbacks(countdownRunnable);
                btnGetAuthCode.setText("重发验证码");
                btnGetAuthCode.setEnabled(true);
            }else {
                btnGetAuthCode.setText(recLen+"秒后重发");
                //延时1秒
                handler.postDelayed(this,1000);
            }

        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes any pending tick so countdownRunnable never runs against views of a
        // destroyed activity.
        handler.removeCallbacks(countdownRunnable);
    }
}
