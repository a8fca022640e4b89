/*
 * Confirms a completed booking or purchase. The "hide" extra selects the purchase text and hides
 * the look-order button; otherwise the booking text shows with the button. A TYPE of "group" gives
 * the title 约课, and any other value gives 成功. Back home posts an EventMessage with code 1 and true
 * on EventBus and then finishes. Look order opens OrderDetailActivity with the booking id, status
 * "2" and the type, then finishes.
 */
package com.evletix.gorillafinger.leagueclass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.msg.EventMessage;

import de.greenrobot.event.EventBus;

/**
 * 功能：预约成功
 */
public class OrderSuccessActivity extends BaseActivity {

    /**
     * Passed on as TYPE to the detail screen. TextUtils.equals accepts null, so a missing extra
     * gives the 成功 title.
     */
    private String type;
    @BindView(R.id.btn_backHome)
    Button btnBackHome;//预约成功  按钮是 返回首页
    @BindView(R.id.btn_lookOrder)
    Button btnLookOrder;// 预约成功  按钮是 看订单
    @BindView(R.id.text1)
    TextView textView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_ordersuccess;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("TYPE");
        if (getIntent().getBooleanExtra("hide", false)) {
            btnLookOrder.setVisibility(View.GONE);
            textView.setText("已购买成功");
        } else {
            btnLookOrder.setVisibility(View.VISIBLE);
            textView.setText("已预约成功");
        }
        if (TextUtils.equals("group", type)) {
            tvTitle.setText("约课");
        } else {
            tvTitle.setText("成功");
        }
        btnBackHome.setText("返回首页");
    }

    @OnClick({R.id.btn_backHome, R.id.btn_lookOrder, R.id.ib_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                appManager.finishActivity();
                break;
            case R.id.btn_backHome:
                EventBus.getDefault().post(new EventMessage<Boolean>(1, true));
                appManager.finishActivity();
                break;
            case R.id.btn_lookOrder:
                Intent intent2 = new Intent(this, OrderDetailActivity.class);
                intent2.putExtra("ABOUTID", getIntent().getStringExtra("ABOUTID"));
                // "2" makes the detail screen show the booking as 待使用 with its cancel button
                // visible.
                intent2.putExtra("ISCLASS", "2");
                intent2.putExtra("TYPE",type);
                startActivity(intent2);
                // This screen finishes right after starting the detail screen.
                appManager.finishActivity();
                break;
        }
    }

}
