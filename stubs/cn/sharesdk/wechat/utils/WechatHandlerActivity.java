/*
 * Stand-in for ShareSDK (MobSDK), a sign-in service that no registry serves: the members the app
 * calls. WeChat sign-in authorizes at once as the phone's WeChat user.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

/**
 * The activity WeChat calls: it reads WeChat's request from the intent (the WeChat open SDK's
 * bundle), hands it to the get or show callback, and closes.
 */
public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle request = getIntent().getExtras();
        int command = request == null ? 0 : request.getInt("_wxapi_command_type");
        if (command == ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX) {
            onGetMessageFromWXReq(new WXMediaMessage());
        } else if (command == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            WXMediaMessage message = new WXMediaMessage();
            com.tencent.mm.opensdk.modelmsg.WXMediaMessage sent = new ShowMessageFromWX.Req(request).message;
            if (sent != null && sent.mediaObject instanceof com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) {
                WXAppExtendObject extend = new WXAppExtendObject();
                extend.extInfo = ((com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) sent.mediaObject).extInfo;
                message.mediaObject = extend;
            }
            onShowMessageFromWXReq(message);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage message) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage message) {
    }
}
