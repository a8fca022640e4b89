/*
 * Receives WeChat requests through ShareSDK's WechatHandlerActivity. A request to open brings up
 * this app's launch activity, and a request to show a message displays the extra info of an
 * app-extend payload as a toast.
 */
package com.evletix.gorillafinger.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity { //继承WechatHandlerActivity

    //收到微信发来的请求时，打开本应用
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage command) {

        if (command != null) {

            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());

            startActivity(intent);

        }

    }

    //显示微信传来的扩展信息
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage command) {

        // Only app-extend payloads are shown; any other media object is ignored.
        if (command != null && command.mediaObject != null && (command.mediaObject instanceof WXAppExtendObject)) {

            WXAppExtendObject obj = (WXAppExtendObject) command.mediaObject;

            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();

        }

    }

}
