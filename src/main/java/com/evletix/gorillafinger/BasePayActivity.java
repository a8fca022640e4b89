/*
 * Gives subclasses two ways to start a payment and turns the Alipay result into one of three
 * callbacks. payByAlipay runs the blocking SDK call on a new thread and posts the result map to
 * mHandler. The handler reads the status and calls onPaySuccess, onPayProcessing or onPayFailed on
 * the looper thread the handler was created with, which is the thread that constructed the
 * activity. payByWechat only builds a PayReq and sends it, and nothing in this class reports that
 * outcome.
 */
package com.evletix.gorillafinger;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evletix.gorillafinger.base.BaseActivity;
import com.evletix.gorillafinger.wxapi.PayResult;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public abstract class BasePayActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    /**
     * Tags the Alipay result message so handleMessage can pick it out; messages with any other
     * what value are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, so this unchecked cast holds only for
                    // messages posted by payByAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 9000—支付成功，8000—支付中
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess(payResult);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        onPayProcessing(payResult);
                    } else {
                        // Any other status, including a null one, is treated as a failure.
                        onPayFailed(payResult);
                    }
                    break;
                }
            }
        }
    };

    /***
     * 支付宝支付
     *
     * @param orderInfo 订单
     */
    protected void payByAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The PayTask is created and run on this worker thread because payV2 blocks until
                // the payment flow returns.
                PayTask alipay = new PayTask(BasePayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message message = new Message();
                message.what = SDK_PAY_FLAG;
                message.obj = result;
                // Posting through mHandler moves the result callbacks off the worker thread.
                mHandler.sendMessage(message);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /***
     * 微信支付
     *
     * @param extData      自定义数据
     */
    protected void payByWechat(String appId, String partnerId, String prepayId,
                               String nonceStr, String timeStamp, String packageValue,
                               String sign, String extData) {
        // A new API object is created for each call with the given appId. Every request field is
        // copied as given, and sign is neither computed nor checked here.
        IWXAPI wx = WXAPIFactory.createWXAPI(this, appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        req.extData = extData;
        // sendReq only hands the request over, and no payment result comes back through this
        // method.
        wx.sendReq(req);
    }

    /***
     * 支付成功
     */
    protected abstract void onPaySuccess(PayResult payResult);

    /***
     * 正在支付
     */
    protected abstract void onPayProcessing(PayResult payResult);

    /***
     * 支付失败
     */
    protected abstract void onPayFailed(PayResult payResult);
}
