/*
 * Lets the member choose WeChat or Alipay, asks the server for an order and passes it to
 * payByAlipay or payByWechat from BasePayActivity. The result comes back through onPaySuccess,
 * onPayProcessing or onPayFailed. The request sends the member and venue ids from spUtils plus the
 * TAG, TYPEID and NUM extras. The endpoint depends on the chosen way to pay. Every reply path of
 * the request dismisses the loading dialog shown on pay.
 */
package com.evletix.gorillafinger;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.gorillafinger.http.Constant;
import com.evletix.gorillafinger.http.NetUtil;
import com.evletix.gorillafinger.http.TransportCallBack;
import com.evletix.gorillafinger.http.TransportTaskUtils;
import com.evletix.gorillafinger.leagueclass.OrderSuccessActivity;
import com.evletix.gorillafinger.utils.StringUtil;
import com.evletix.gorillafinger.utils.ToastUtils;
import com.evletix.gorillafinger.wxapi.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付: shows the amount and lets the member pay with WeChat or Alipay. TAG 0 buys a card (TYPEID,
 * MONEY), 1 a private class (TYPEID, NUM, MONEY), 2 pays a fine; without TAG it is a card upgrade.
 * The server makes the order, and the chosen app is handed it.
 */
public class PayForActivity extends BasePayActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    /**
     * False until Alipay is tapped, so paying without a choice asks for a WeChat order; each tap
     * on either row sets it anew.
     */
    private boolean alipay;

    @Override
    public int getContentViewId() {
        return R.layout.activity_payfor;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("支付");
        String money = getIntent().getStringExtra("MONEY");
        // A null or empty MONEY shows nothing; "199" shows as ￥199. The amount is only shown, and
        // createOrder sends none.
        tvMoney.setText(StringUtil.isNullOrEmpty(money) ? "" : "￥" + money);
    }

    @OnClick({R.id.ib_back, R.id.ll_wechat, R.id.ll_alipay, R.id.btn_pay})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                appManager.finishActivity();
                break;
            case R.id.ll_wechat:
            case R.id.ll_alipay:
                // Both rows share this branch. The chosen row's check mark becomes visible and the
                // other invisible, which keeps the marks in step with alipay.
                alipay = v.getId() == R.id.ll_alipay;
                ivWechat.setVisibility(alipay ? View.INVISIBLE : View.VISIBLE);
                ivAlipay.setVisibility(alipay ? View.VISIBLE : View.INVISIBLE);
                break;
            case R.id.btn_pay:
                // With no connected network the dialog is never shown and no request is sent; only
                // the toast appears.
                if (NetUtil.isNetworkConnected(this)) {
                    customDialog.show();
                    createOrder();
                } else {
                    ToastUtils.showMessage(this, Constant.NONETWORK);
                }
                break;
        }
    }

    /** Asks the server for the order, then hands it to the chosen app. */
    private void createOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("memberId", spUtils.getString("id", ""));
        params.put("venueId", spUtils.getString("venue_id", ""));
        // A missing TAG is sent as type 3.
        params.put("type", String.valueOf(getIntent().getIntExtra("TAG", 3)));
        // A missing or empty TYPEID is sent as an empty string and a missing NUM as "1", so every
        // order carries a count.
        params.put("typeId", StringUtil.isNullOrEmpty(getIntent().getStringExtra("TYPEID")) ? "" : getIntent().getStringExtra("TYPEID"));
        params.put("num", StringUtil.isNullOrEmpty(getIntent().getStringExtra("NUM")) ? "1" : getIntent().getStringExtra("NUM"));
        TransportTaskUtils.createRequestTaskAndExecute(false, alipay ? Constant.ALIPAY : Constant.WACHATPAY, params, new TransportCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    // The order sits under the Constant.DATA key. A missing key or a reply that is
                    // not JSON throws here and goes to onError, which shows the network error
                    // toast.
                    final JSONObject order = new JSONObject(content).getJSONObject(Constant.DATA);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            customDialog.dismiss();
                            if (alipay) {
                                payByAlipay(order.optString("orderInfo"));
                            } else {
                                // The server's fields are passed by name, and optString gives an
                                // empty string for any that is missing.
                                payByWechat(order.optString("appid"), order.optString("partnerid"), order.optString("prepayid"),
                                        order.optString("noncestr"), order.optString("timestamp"), order.optString("package"),
                                        order.optString("sign"), order.optString("orderId"));
                            }
                        }
                    });
                } catch (JSONException e) {
                    onError(e);
                }
            }

            @Override
            public void onFailed(int code, final String message) {
                // runOnUiThread puts the dialog and toast work on the UI thread, whichever thread
                // the callback comes on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        ToastUtils.showMessage(PayForActivity.this, message);
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                        // A timeout shows Constant.CONNECTTIMEOUT; any other error, parse errors
                        // included, shows Constant.ERRORNETWORK.
                        ToastUtils.showMessage(PayForActivity.this, e instanceof SocketTimeoutException ? Constant.CONNECTTIMEOUT : Constant.ERRORNETWORK);
                    }
                });
            }
        });
    }

    @Override
    protected void onPaySuccess(PayResult payResult) {
        // Opens the success screen with hide set to true, then calls appManager.finishActivity()
        // just as the back button does.
        Intent intent = new Intent(this, OrderSuccessActivity.class);
        intent.putExtra("hide", true);
        startActivity(intent);
        appManager.finishActivity();
    }

    @Override
    protected void onPayProcessing(PayResult payResult) {
        ToastUtils.showMessage(this, "支付结果确认中");
    }

    @Override
    protected void onPayFailed(PayResult payResult) {
        // The memo is appended as is, so a null memo shows as the text null.
        ToastUtils.showMessage(this, "支付失败：" + payResult.getMemo());
    }
}
