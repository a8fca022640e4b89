/*
 * Stand-in for ShareSDK (MobSDK), a sign-in service that no registry serves: the members the app
 * calls. WeChat sign-in authorizes at once as the phone's WeChat user.
 */
package cn.sharesdk.wechat.utils;

/** A message from WeChat; mediaObject is what it carries. */
public class WXMediaMessage {
    public Object mediaObject;
}
