/*
 * Stand-in for ShareSDK (MobSDK), a sign-in service that no registry serves: the members the app
 * calls. WeChat sign-in authorizes at once as the phone's WeChat user.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

import java.util.UUID;

/** WeChat: its user on this phone has one openid, made when first asked for. */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";
    private static String openId;

    @Override
    protected synchronized String userId() {
        if (openId == null) {
            openId = "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 27);
        }
        return openId;
    }
}
