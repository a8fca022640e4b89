/*
 * Settings screen that sets its title and turns taps on its rows into navigation: going back,
 * logging out, or opening the complaint, password and venue-change screens.
 */
package com.evletix.gorillafinger.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.login.LoginActivity;
import com.evletix.gorillafinger.utils.ToastUtils;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("设置");
    }

    /**
     * One handler serves all five views and dispatches on the view id; the three row cases each
     * start another activity with no extras.
     */
    @OnClick({R.id.ll_changeVenue, R.id.ll_alertPwd, R.id.ll_comAdvice, R.id.btn_logOut, R.id.ib_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                appManager.finishActivity();
                break;
            case R.id.btn_logOut:
                // Logout stores login_state as false, asks appManager to finish all activities and
                // shows a toast. LoginActivity is started only after the finish call, so it is not
                // among the activities being closed.
                spUtils.put("login_state",false);
                appManager.finishAllActivity();
                ToastUtils.showMessage(this, "退出成功");
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.ll_comAdvice:
                startActivity(new Intent(this, ComAdviceActivity.class));
                break;
            case R.id.ll_alertPwd:
                startActivity(new Intent(this, AlertPwdActivity.class));
                break;
            case R.id.ll_changeVenue:
                startActivity(new Intent(this, ChangeVenueActivity.class));
                break;
        }
    }
}
