/*
 * Runs a password-reset screen with four inputs: phone number, SMS code, old password and new
 * password. Asking for a code checks the phone number, disables the button, starts a one-second
 * countdown on the activity's handler and sends the code request; if that request fails, the
 * countdown stops and the button is enabled again. Completing checks every field, then
 * completeAlert posts the reset request behind the progress dialog and closes the screen once the
 * reply is read. Each network callback moves its work onto the main thread with runOnUiThread
 * before it touches views, and onDestroy removes any countdown tick still queued.
 */
package com.evletix.gorillafinger.mine.setting;

import android.os.Bundle;
import android.os.Handler;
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
import com.evletix.gorillafinger.view.ClearEditText;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertPwdActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_authCode)
    EditText etAuthCode;
    @BindView(R.id.et_oldPwd)
    EditText etOldPwd;
    @BindView(R.id.et_newPwd)
    EditText etNewPwd;
    @BindView(R.id.btn_getAuthCode)
    Button btnGetAuthCode;

    /**
     * Seconds left before a new code may be requested. countdownTask decrements before it
     * displays, so the first tick shows 59.
     */
    private int recLen = 60;
    /**
     * Created along with the activity on the main thread, so countdownTask runs on the UI thread
     * and can change the button directly.
     */
    Handler handler = new Handler();



    @Override
    public int getContentViewId() {
        return R.layout.activity_alertpwd;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("重置密码");

    }


    /**
     * One handler serves three views, and AlertPwdActivity_ViewBinding routes their clicks here.
     */
    @OnClick({R.id.btn_getAuthCode, R.id.btn_complete, R.id.ib_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getAuthCode:
                // The phone number is checked before the network, so a bad number sends nothing
                // and leaves the button enabled.
                if (!MatchRule.isMobileNO(etPhone.getText().toString())){
                    ToastUtils.showMessage(this,"请输入正确的手机号");
                    return;
                }
                if (NetUtil.isNetworkConnected(this)) {
                    btnGetAuthCode.setEnabled(false);
                    // Reset before posting so every run starts from 60. The button stays disabled
                    // until the count reaches 0 or the code request fails, so only one countdown chain
                    // is posted at a time.
                    recLen = 60;
                    // The first tick comes one second later. The countdown starts before the code
                    // request's result, and getAuthCode stops it if the request fails.
                    handler.postDelayed(countdownTask, 1000);
                    getAuthCode();
                } else {
                    ToastUtils.showMessage(this, "请检查网络设置");
                }
                break;
            case R.id.btn_complete:
                if (NetUtil.isNetworkConnected(this)) {

                    // The checks run in order, and the first one that fails shows its own message
                    // and returns, so only one toast appears per tap.
                    if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                        ToastUtils.showMessage(this, "手机号不能为空");
                        return;
                    } else if (!MatchRule.isMobileNO(etPhone.getText().toString())) {
                        ToastUtils.showMessage(this, "请输入正确的手机号");
                        return;
                    } else if (StringUtil.isNullOrEmpty(etAuthCode.getText().toString())) {
                        ToastUtils.showMessage(this, "验证码不能为空");
                        return;
                    } else if (StringUtil.isNullOrEmpty(etOldPwd.getText().toString())) {
                        ToastUtils.showMessage(this, "旧密码不能为空");
                        return;
                    } else if (StringUtil.isNullOrEmpty(etNewPwd.getText().toString())) {
                        ToastUtils.showMessage(this, "新密码不能为空");
                        return;
                    } else if (etNewPwd.getText().length() <8) {
                        ToastUtils.showMessage(this, "请输入8位以上的密码");
                        return;
                    }
                    hideSoftInput(etPhone);
                    completeAlert();
                } else {
                    ToastUtils.showMessage(this, "请检查网络设置");
                }
                break;
            case R.id.ib_back:
                appManager.finishActivity();
                break;
        }
    }

    /**
     * 完成之后提交数据
     */
    private void completeAlert() {
        // The dialog stays up until one of the three callbacks dismisses it.
        customDialog.show();
        Map<String, String> params = new HashMap<>();
        // The values are read at the moment of sending, after viewClick's checks have passed.
        params.put("mobile", etPhone.getText().toString());//账号
        params.put("password", etNewPwd.getText().toString());//新密码
        params.put("oldPassword", etOldPwd.getText().toString());//旧密码
        params.put("code", etAuthCode.getText().toString());//验证码
        TransportTaskUtils.createRequestTaskAndExecute(false, "/v1/api-member/reset-password", params,
                new TransportCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // runOnUiThread puts the work on the main thread, where the dialog and
                        // views may be touched.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (customDialog.isShowing()) {
                                        customDialog.dismiss();
                                    }
                                    // The reply's "message" field is shown as a toast and the
                                    // screen closes. If parsing fails or the field is missing, the
                                    // exception is caught after the dialog has gone, and the
                                    // screen stays open.
                                    JSONObject jsonObject = new JSONObject(result);
                                    ToastUtils.showMessage(AlertPwdActivity.this, jsonObject.getString("message"));
                                    appManager.finishActivity();
                                } catch (JSONException e) {
                                    e.printStackTrace();

                                }

                            }
                        });
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (customDialog.isShowing()) {
                                    customDialog.dismiss();
                                }
                                // The fields keep their contents, so the user can correct them and
                                // tap again.
                                ToastUtils.showMessage(AlertPwdActivity.this, message);

                            }
                        });

                    }

                    @Override
                    public void onError(final Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                customDialog.dismiss();
                                if (e instanceof SocketTimeoutException) {
                                    ToastUtils.showMessage(AlertPwdActivity.this, "连接超时请稍后再试");
                                } else {
                                    ToastUtils.showMessage(AlertPwdActivity.this, "网络错误");
                                }
                            }
                        });

                    }
                });

    }

    /**
     * Each run decrements recLen and then either ends or posts itself again one second later.
     * Starting from 60, the run at 59 s shows "1秒后重发" and the run at 60 s reaches 0 and re-enables
     * the button, so the wait is 60 seconds.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            recLen--;
            if (recLen == 0) {
                // The chain ends here because this branch posts nothing new, and the removal drops
                // any tick still queued.
                handler.removeCallbacks(countdownTask);
                btnGetAuthCode.setText("重发验证码");
                btnGetAuthCode.setEnabled(true);
            } else {
                btnGetAuthCode.setText(recLen + "秒后重发");
                handler.postDelayed(this, 1000);
            }

        }
    };

    /**
     * 获取验证码
     */
    private void getAuthCode() {

        Map<String, String> params = new HashMap<>();
        // Only the phone number is sent. The other fields are not needed until the reset request.
        params.put("mobile", etPhone.getText().toString());//账号
        TransportTaskUtils.createRequestTaskAndExecute(false, "/v1/api-member/create-code", params, new TransportCallBack() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(int code, final String message) {
                // No code is on its way: the countdown stops and the button can ask again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(countdownTask);
                        btnGetAuthCode.setText("重发验证码");
                        btnGetAuthCode.setEnabled(true);
                        ToastUtils.showMessage(AlertPwdActivity.this, message);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                // Errors go through onFailed, so the countdown and button are reset the same way,
                // with a timeout told apart from other failures.
                onFailed(TransportCallBack.NONE_CODE, e instanceof SocketTimeoutException ? "连接超时请稍后再试" : "网络错误");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a queued tick so countdownTask does not run against the button after the screen is
        // destroyed.
        handler.removeCallbacks(countdownTask);
    }
}
