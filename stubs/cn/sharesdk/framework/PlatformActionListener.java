/*
 * Stand-in for ShareSDK (MobSDK), a sign-in service that no registry serves: the members the app
 * calls. WeChat sign-in authorizes at once as the phone's WeChat user.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
