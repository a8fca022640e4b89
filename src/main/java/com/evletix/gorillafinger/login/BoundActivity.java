/*
 * Lets the user choose how to attach a phone account to the login identified by the TYPE and
 * OPENID extras this screen was started with. Back finishes it, "existing account" opens
 * BoundPhoneActivity, and "phone register" opens RegistActivity. Both forward paths copy TYPE and
 * OPENID unchanged onto the next Intent, so the next screen can send them on.
 */
package com.evletix.gorillafinger.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.regist.RegistActivity;

public class BoundActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_bound;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("绑定手机号");
    }

    @OnClick({R.id.ib_back, R.id.btn_hasRegist, R.id.btn_phoneRegist})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back://返回
                appManager.finishActivity();
                break;
            case R.id.btn_hasRegist://已有账号
                Intent boundPhoneIntent = new Intent(BoundActivity.this, BoundPhoneActivity.class);
                // The extras are read from this activity's own Intent; if they were absent, they
                // are passed on as null.
                boundPhoneIntent.putExtra("TYPE", getIntent().getStringExtra("TYPE"));
                boundPhoneIntent.putExtra("OPENID", getIntent().getStringExtra("OPENID"));
                startActivity(boundPhoneIntent);
                break;
            case R.id.btn_phoneRegist://手机号注册账号
                Intent registIntent = new Intent(BoundActivity.this, RegistActivity.class);
                // Only the register path sets TAG; BoundPhoneActivity receives no TAG.
                registIntent.putExtra("TAG", 1);
                registIntent.putExtra("TYPE", getIntent().getStringExtra("TYPE"));
                registIntent.putExtra("OPENID", getIntent().getStringExtra("OPENID"));
                startActivity(registIntent);
                break;
        }
    }
}
