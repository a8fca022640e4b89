/*
 * Starts WXEntryActivity with the extras the WeChat SDK writes from its request objects. A
 * get-message request must launch LoginActivity. A show-message request carrying an app-extend
 * object must show that object's extInfo as a toast.
 */
package com.evletix.gorillafinger.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.evletix.gorillafinger.AppTest;
import com.evletix.gorillafinger.login.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WXEntryTest extends AppTest {

    /** The intent WeChat starts the entry screen with, carrying its request. */
    private static Intent fromWeChat(Bundle request) {
        // putExtras copies every entry of the request bundle into the intent, the way the SDK's
        // own delivery carries it.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(request);
    }

    @Test
    public void aRequestFromWeChatOpensTheAppAndAMessageShowsItsInfo() {
        Bundle get = new Bundle();
        new GetMessageFromWX.Req().toBundle(get);
        WXEntryActivity entry = open(WXEntryActivity.class, fromWeChat(get));
        Intent launched = shadowOf(entry).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), launched.getComponent().getClassName());

        ShowMessageFromWX.Req show = new ShowMessageFromWX.Req();
        // The cast picks the constructor whose second argument is a String file path; only extInfo
        // is given a value.
        show.message = new WXMediaMessage(new WXAppExtendObject("来自微信的消息", (String) null));
        Bundle showBundle = new Bundle();
        show.toBundle(showBundle);
        open(WXEntryActivity.class, fromWeChat(showBundle));
        waitForToast("来自微信的消息");
    }
}
