/*
 * Links an existing phone-number account to the login identity passed in the TYPE and OPENID
 * extras. The bind button checks the phone number and password, hides the keyboard and, only when
 * the network is up, posts type, openId, mobile, password and a fixed scenario to the
 * member-binding endpoint. On a response with a non-empty data field, it stores the returned
 * company, venue, nickname, id and picture in spUtils. It then marks the user logged in, opens
 * MainActivity and closes this screen. Failures and errors dismiss the progress dialog and show a
 * toast. A separate button toggles the password field between hidden and visible.
 */
package com.evletix.gorillafinger.login;

import android.content.Intent;
import android.os.Bundle;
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
import com.evletix.gorillafinger.utils.MatchRule;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.evletix.gorillafinger.view.ClearEditText;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BoundPhoneActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_showPwd)
    Button btnShowPwd;

    @Override
    public int getContentViewId() {
        return R.layout.activity_boundphone;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("绑定手机号");

    }

    @OnClick({R.id.ib_back, R.id.btn_showPwd, R.id.btn_bound})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back://返回
                appManager.finishActivity();
                break;
            case R.id.btn_showPwd://显示密码
                // The button's label holds the state: "显示" means the password is hidden, so a tap
                // reveals it and flips the label; any other label hides it again.
                if (btnShowPwd.getText().equals("显示")) {
                    btnShowPwd.setText("隐藏");
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    btnShowPwd.setText("显示");
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                }
                // After the input type changes, the cursor is put after the last character so
                // further typing appends.
                etPwd.setSelection(etPwd.getText().length());
                break;
            case R.id.btn_bound://绑定
                // The checks run in order and each returns at its first failure with its own
                // toast, so only one message shows per tap.
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    ToastUtils.showMessage(BoundPhoneActivity.this, "手机号不能为空");
                    return;
                }
                if (!MatchRule.isMobileNO(etPhone.getText().toString())) {
                    ToastUtils.showMessage(BoundPhoneActivity.this, "请输入正确的手机号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etPwd.getText().toString())) {
                    ToastUtils.showMessage(BoundPhoneActivity.this, "密码不能为空");
                    return;
                }
                // The keyboard is hidden before the network check, so it is gone even when no
                // request is sent.
                hideSoftInput(etPwd);
                if (NetUtil.isNetworkConnected(BoundPhoneActivity.this)) {

                    boundPhone();

                } else {
                    ToastUtils.showMessage(BoundPhoneActivity.this, "请检查网络设置");
                }
                break;
        }
    }

    private void boundPhone() {
        // The dialog is shown before the request, and every callback path dismisses it; onSuccess
        // does so even when the body cannot be parsed.
        customDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("type", getIntent().getStringExtra("TYPE"));
        params.put("openId", getIntent().getStringExtra("OPENID"));
        params.put("mobile", etPhone.getText().toString());
        params.put("password", etPwd.getText().toString());
        // The scenario is the fixed value "bink", the same word the endpoint path carries.
        params.put("scenario", "bink");
        TransportTaskUtils.createRequestTaskAndExecute(false, "/v1/api-member/set-bink-member", params, new TransportCallBack() {
            @Override
            public void onSuccess(String result) {
                customDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString yields an empty string when data is missing, so such a response
                    // leaves the user on this screen with no message.
                    String infoStr = jsonObject.optString("data");
                    if (!StringUtil.isNullOrEmpty(infoStr)) {
                        JSONObject info = new JSONObject(infoStr);

                        // getString throws JSONException for a missing key, and that exception is
                        // caught below. The writes run one by one, so earlier values may already
                        // be stored when a later key fails.
                        spUtils.put("com_id", info.getString("company_id"));
                        spUtils.put("venue_id", info.getString("venue_id"));
                        spUtils.put("userName", info.getString("nickname"));
                        spUtils.put("id", info.getString("id"));
                        spUtils.put("pic", info.getString("pic"));
                        // login_state is written after the five reads, so it is set only when all
                        // of them succeeded.
                        spUtils.put("login_state", true);
                        Intent intent = new Intent(BoundPhoneActivity.this, MainActivity.class);
                        startActivity(intent);
                        appManager.finishActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int statusCode, final String message) {
                customDialog.dismiss();
                // The toast is posted to the UI thread. The message is declared final so the
                // Runnable can capture it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showMessage(BoundPhoneActivity.this, message);
                    }
                });
            }

            @Override
            public void onError(final Exception exception) {
                // Here the dismiss also runs inside the posted Runnable. A SocketTimeoutException
                // gets the timeout message, and any other exception gets the generic network
                // message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        if (exception instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(BoundPhoneActivity.this, "连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(BoundPhoneActivity.this, "网络错误");
                        }
                    }
                });
            }
        });
    }
}
