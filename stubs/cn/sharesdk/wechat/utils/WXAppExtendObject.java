/*
 * Stand-in for ShareSDK (MobSDK), a sign-in service that no registry serves: the members the app
 * calls. WeChat sign-in authorizes at once as the phone's WeChat user.
 */
package cn.sharesdk.wechat.utils;

/** The app's own data that a WeChat message carries. */
public class WXAppExtendObject {
    public String extInfo;
}
