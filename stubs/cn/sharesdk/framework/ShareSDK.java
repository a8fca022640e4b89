/*
 * Stand-in for ShareSDK (MobSDK), a sign-in service that no registry serves: the members the app
 * calls. WeChat sign-in authorizes at once as the phone's WeChat user.
 */
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    /** The platform of this name, one per app; only WeChat is known here. */
    public static synchronized Platform getPlatform(String name) {
        if (!platforms.containsKey(name) && Wechat.NAME.equals(name)) {
            platforms.put(name, new Wechat());
        }
        return platforms.get(name);
    }
}
