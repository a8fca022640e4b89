/*
 * Runs the phone sign-up screen, which can also bind an existing account. The member can ask for
 * an SMS code, which starts a 60-second resend countdown, and then submit the form. Submitting
 * posts either a sign-up request or a bind request, depending on the TAG extra. On success the
 * returned profile is stored in spUtils and MainActivity opens. The venue label is filled by an
 * EventBus message, while the company and venue ids sent to the server are read from spUtils,
 * where VenueActivity writes them on save. The activity registers with EventBus during setup and
 * unregisters in onDestroy, which also stops the countdown.
 */
package com.evletix.gorillafinger.regist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.MainActivity;
import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.msg.EventMessage;
import com.evletix.gorillafinger.utils.MatchRule;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.evletix.gorillafinger.view.ClearEditText;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_authCode)
    EditText etAuthCode;
    @BindView(R.id.et_settingPwd)
    EditText etSettingPwd;
    @BindView(R.id.tv_selectCom)
    TextView tvSelectCom;
    @BindView(R.id.btn_getAuthCode)
    Button btnGetAuthCode;
    @BindView(R.id.btn_showPwd)
    Button btnShowPwd;
    @BindView(R.id.btn_registConfirm)
    Button btnRegist;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    /**
     * Read once from the TAG extra during setup: 0 submits through registUser, any other value
     * through boundUser.
     */
    private int tag;
    /**
     * Seconds left before another code may be requested; countdownTask lowers it by one per tick,
     * and the getAuthCode click branch sets it back to 60.
     */
    private int recLen = 60;
    /**
     * Created during field initialisation on the main thread, so countdownTask runs on that thread
     * and may update the button directly.
     */
    Handler handler = new Handler();
    /**
     * One tick per second. From 60, the first run one second after the tap shows 59 and posts
     * itself again; the sixtieth run reaches 0, restores the resend label and enables the button
     * without reposting, which ends the chain. The label keeps its old text during the first
     * second.
     */
    Runnable countdownTask = new Runnable() {

        @Override
        public void run() {
            recLen--;
            if (recLen == 0) {
                handler.removeCallbacks(countdownTask);
                btnGetAuthCode.setText("重发验证码");
                btnGetAuthCode.setEnabled(true);
            } else {
                btnGetAuthCode.setText(recLen + "秒后重发");
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroy; while registered, onShowComVenueEvent
        // receives the venue label posted after a selection.
        EventBus.getDefault().register(this);
        tvTitle.setText("注册");
        // A missing TAG extra yields 0, so the screen defaults to sign-up.
        tag = getIntent().getIntExtra("TAG", 0);
        if (tag == 0) {
            btnRegist.setText("确认注册");
        } else {
            btnRegist.setText("提交资料并绑定");
        }

    }

    /**
     * Single handler for all five clickable views, wired by RegistActivity_ViewBinding; the switch
     * picks the action by view id.
     */
    @OnClick({R.id.tv_selectCom, R.id.btn_getAuthCode, R.id.btn_showPwd, R.id.btn_registConfirm, R.id.ib_back})
    public void viewClick(final View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                appManager.finishActivity();
                break;
            case R.id.btn_registConfirm:
                //注册/绑定账号
                if (!NetUtil.isNetworkConnected(this)) {
                    ToastUtils.showMessage(this, "请检查网络设置");
                    return;
                } else {
                    if (StringUtil.isNullOrEmpty(tvSelectCom.getText().toString())) {
                        ToastUtils.showMessage(this, "请选择场馆");
                        return;
                    }
                    if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                        ToastUtils.showMessage(this, "手机号不能为空");
                        return;
                    }
                    if (!MatchRule.isMobileNO(etPhone.getText().toString())) {
                        ToastUtils.showMessage(this, "请输入正确的手机号");
                        return;
                    }
                    if (StringUtil.isNullOrEmpty(etAuthCode.getText().toString())) {
                        ToastUtils.showMessage(this, "验证码不能为空");
                        return;
                    }
                    if (StringUtil.isNullOrEmpty(etSettingPwd.getText().toString())) {
                        ToastUtils.showMessage(this, "密码不能为空");
                        return;
                    }
                    // Counts characters: a 7-character password is rejected, an 8-character one
                    // passes.
                    if (etSettingPwd.getText().length() < 8) {
                        ToastUtils.showMessage(this, "请输入8位以上的密码");
                        return;
                    }
                    // The keyboard is hidden before the request so it does not cover the progress
                    // dialog.
                    hideSoftInput(etSettingPwd);
                    if (tag == 0) {
                        registUser();
                    } else {
                        boundUser();
                    }
                }
                break;
            case R.id.btn_showPwd:
                // The button's own label records the current mode: while it shows the "show" text
                // the field is masked, so a tap unmasks it and switches the label.
                if (btnShowPwd.getText().equals("显示")) {
                    btnShowPwd.setText("隐藏");
                    etSettingPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    btnShowPwd.setText("显示");
                    etSettingPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // typed text.
                etSettingPwd.setSelection(etSettingPwd.getText().length());
                break;
            case R.id.btn_getAuthCode:
                //获取验证码
                if (!MatchRule.isMobileNO(etPhone.getText().toString())) {
                    ToastUtils.showMessage(this, "请输入正确的手机号");
                    return;
                } else if (!NetUtil.isNetworkConnected(this)) {
                    ToastUtils.showMessage(this, "请检查网络设置");
                    return;
                } else {
                    //请求验证码接口
                    btnGetAuthCode.setEnabled(false);
                    // recLen must be reset here because the previous countdown leaves it at 0. The
                    // button was disabled just above, so a second tap cannot queue a second
                    // countdown while this one runs. The countdown starts before the request's result
                    // and stops if no code can be sent.
                    recLen = 60;
                    handler.postDelayed(countdownTask, 1000);
                    getAuthCode();
                }
                break;
            case R.id.tv_selectCom:
                //点击选择场馆，跳转选择项目场馆
                Intent intent = new Intent(this, ComListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 绑定已有账号
     */
    private void boundUser() {
        // Besides the form values, the request carries the TYPE and OPENID extras from the
        // starting intent. Company and venue ids come from spUtils and are empty strings if no
        // venue was ever saved.
        customDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("type", getIntent().getStringExtra("TYPE"));
        params.put("openId", getIntent().getStringExtra("OPENID"));
        params.put("scenario", "sign");
        params.put("password", etSettingPwd.getText().toString());
        params.put("mobile", etPhone.getText().toString());
        params.put("companyId", spUtils.getString("com_id", ""));
        params.put("venueId", spUtils.getString("venue_id", ""));
        params.put("code", etAuthCode.getText().toString());
        TransportTaskUtils.createRequestTaskAndExecute(false, "/v1/api-member/set-bink-member", params, new TransportCallBack() {
            @Override
            public void onSuccess(String Json) {
                customDialog.dismiss();
                try {
                    // The payload is read from the "data" field as a string; when that is empty
                    // nothing is stored and the screen stays open with the dialog already
                    // dismissed.
                    JSONObject jsonObject = new JSONObject(Json);
                    String dataStr = jsonObject.optString("data");
                    if (!StringUtil.isNullOrEmpty(dataStr)) {
                        JSONObject data = new JSONObject(dataStr);
                        // Any missing key makes getString throw JSONException, caught below; keys
                        // stored before the missing one stay stored, and login_state is not set.
                        spUtils.put("com_id", data.getString("company_id"));
                        spUtils.put("venue_id", data.getString("venue_id"));
                        spUtils.put("userName", data.getString("nickname"));
                        spUtils.put("id", data.getString("id"));
                        spUtils.put("pic", data.getString("pic"));
                        // login_state is set only after all five profile values were read, and
                        // then MainActivity opens and this screen finishes.
                        spUtils.put("login_state", true);
                        Intent intent1 = new Intent(RegistActivity.this, MainActivity.class);
                        startActivity(intent1);
                        appManager.finishActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int i, final String msg) {
                // Callbacks may arrive off the main thread, so the dialog and toast work is posted
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        ToastUtils.showMessage(RegistActivity.this, msg);
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        // A timeout gets its own "try later" toast; every other exception shows a
                        // generic network-error toast.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(RegistActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(RegistActivity.this, "网络错误");
                        }

                    }
                });
            }
        });
    }

    /**
     * 注册账号
     */
    private void registUser() {
        // Unlike boundUser, this sends only the venue ids, phone, password and code, without any
        // intent extras.
        customDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("companyId", spUtils.getString("com_id", ""));
        params.put("venueId", spUtils.getString("venue_id", ""));
        params.put("mobile", etPhone.getText().toString());
        params.put("password", etSettingPwd.getText().toString());
        params.put("code", etAuthCode.getText().toString());
        TransportTaskUtils.createRequestTaskAndExecute(false, "/v1/api-member/sign-up", params, new TransportCallBack() {
            @Override
            public void onSuccess(String Json) {
                customDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(Json);
                    String dataStr = jsonObject.optString("data");
                    String extraStr = jsonObject.optString("extraData");
                    if (!StringUtil.isNullOrEmpty(dataStr)) {
                        JSONObject data = new JSONObject(dataStr);
                        // Nickname and picture come from "extraData", not "data". If extraData is
                        // absent, optString returns an empty string, the JSONObject constructor
                        // throws JSONException, and nothing is stored.
                        JSONObject extraData = new JSONObject(extraStr);
                        spUtils.put("com_id", data.getString("company_id"));
                        spUtils.put("venue_id", data.getString("venue_id"));
                        spUtils.put("userName", extraData.getString("nickname"));
                        spUtils.put("id", data.getString("id"));
                        spUtils.put("pic", extraData.getString("pic"));
                        spUtils.put("login_state", true);
                        Intent intent1 = new Intent(RegistActivity.this, MainActivity.class);
                        startActivity(intent1);
                        appManager.finishActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int i, final String msg) {
                customDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showMessage(RegistActivity.this, msg);
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(RegistActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(RegistActivity.this, "网络错误");
                        }

                    }
                });
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        // Sends only the phone number. A failed request stops the countdown.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString());
        TransportTaskUtils.createRequestTaskAndExecute(false, "/v1/api-member/create-code", params, new TransportCallBack() {
            @Override
            public void onSuccess(String Json) {

            }

            @Override
            public void onFailed(int i, final String msg) {
                // No code is on its way: the countdown stops and the button can ask again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(countdownTask);
                        btnGetAuthCode.setText("重发验证码");
                        btnGetAuthCode.setEnabled(true);
                        ToastUtils.showMessage(RegistActivity.this, msg);
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                // Goes through onFailed so a network error also stops the countdown and re-enables
                // the button; only the toast text depends on whether it was a timeout.
                onFailed(TransportCallBack.NONE_CODE, e instanceof SocketTimeoutException ? "连接超时请稍后再试" : "网络错误");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so countdownTask never touches the button after the activity is
        // destroyed.
        handler.removeCallbacks(countdownTask);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; only type 2 messages, such as the "company  venue" label
     * VenueActivity posts on save, change the venue text.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, priority = 1)
    public void onShowComVenueEvent(EventMessage<String> msg) {
        if (msg.getType() == 2) {
            tvSelectCom.setText(msg.getData());
        }
    }
}
