/*
 * Stand-in for ShareSDK (MobSDK), a sign-in service that no registry serves: the members the app
 * calls. WeChat sign-in authorizes at once as the phone's WeChat user.
 */
package cn.sharesdk.framework;

/** What a platform keeps of its authorization: the user's id while authorized. */
public class PlatformDb {
    String userId;

    public String getUserId() {
        return userId;
    }
}
