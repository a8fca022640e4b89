/*
 * Lets the user change their nickname and save it to the server. The save button in the title bar
 * (tv_operator) checks for empty input and a network connection, then shows the shared progress
 * dialog and sends memberId and name to the member-update endpoint. On success, the new name is
 * stored under "userName" in preferences, result code 2 is set for the caller, and the screen
 * closes. On failure or error, the dialog is dismissed and a toast shows either the server message
 * or a timeout or network text. customDialog, spUtils and appManager are inherited from
 * BaseActivity.
 */
package com.evletix.gorillafinger.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class AlertNameActivity extends BaseActivity {
                /**
                 * The three view fields are filled in by AlertNameActivity_ViewBinding from layout
                 * ids, so the names and ids must match that class.
                 */
                @BindView(R.id.tv_title)
    TextView tvTitle;
                @BindView(R.id.tv_operator)
    TextView tvOperator;
                @BindView(R.id.et_name)
    EditText etName;

    @Override
    public int getContentViewId() {
        return R.layout.activity_alertname;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The title bar is shared with other screens, so this screen sets its own title and shows
        // the normally hidden operator view as its save button.
        tvTitle.setText("修改昵称");
        tvOperator.setText("保存");
        tvOperator.setVisibility(View.VISIBLE);
    }

    /**
     * One handler serves both the back button and the save button, chosen by the clicked view's
     * id.
     */
    @OnClick({R.id.ib_back,R.id.tv_operator})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                appManager.finishActivity();
                break;
            case R.id.tv_operator:
                // An empty name stops here with a toast, before the keyboard is hidden or any
                // request is made.
                if (StringUtil.isNullOrEmpty(etName.getText().toString())) {
                    ToastUtils.showMessage(this,"昵称不能为空");
                } else {
                    // The keyboard is hidden before the dialog is shown, so it does not stay over
                    // the dialog while the request runs.
                    hideSoftInput(etName);
                    if (NetUtil.isNetworkConnected(this)) {
                        customDialog.show();
                        alertName();
                    } else {
                        ToastUtils.showMessage(this,"请检查网络设置");
                    }
                }
                break;

        }
    }
    //保存修改的昵称 request
    private void alertName () {
        Map<String, String> params = new HashMap<>();
        // The member is identified by the "id" preference, and the name is read straight from the
        // input box at send time.
        params.put("memberId",spUtils.getString("id",""));
        params.put("name",etName.getText().toString());
        TransportTaskUtils.createRequestTaskAndExecute(false, "/v1/api-member/update-member-detail", params, new TransportCallBack() {
            @Override
            public void onSuccess(String responseBody) {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                // The name saved to "userName" is read again from the input box at this point, not
                // from a copy taken when the request started.
                spUtils.put("userName", etName.getText().toString());
                // Result code 2 lets the screen that opened this one tell that a rename succeeded
                // and refresh its shown name.
                setResult(2);
                appManager.finishActivity();
            }

            @Override
            public void onFailed(int errorId, final String message) {
                // Dismissing the dialog and showing a toast both touch views, so they are posted
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        customDialog.dismiss();
                        ToastUtils.showMessage(AlertNameActivity.this,message);
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        customDialog.dismiss();
                        // A socket timeout gets its own retry-later message, and every other
                        // exception gets the generic network error text.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showMessage(AlertNameActivity.this,"连接超时请稍后再试");
                        } else {
                            ToastUtils.showMessage(AlertNameActivity.this,"网络错误");
                        }
                    }
                });
            }
        });
    }
}
