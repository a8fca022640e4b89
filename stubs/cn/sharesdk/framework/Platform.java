/*
 * Stand-in for ShareSDK (MobSDK), a sign-in service that no registry serves: the members the app
 * calls. WeChat sign-in authorizes at once as the phone's WeChat user.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/** A sign-in platform: showUser authorizes as the platform's user and reports it to the listener. */
public abstract class Platform {
    /** The action code of showUser. */
    public static final int ACTION_USER_INFOR = 8;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    /** The id of this phone's user on the platform. */
    protected abstract String userId();

    public void SSOSetting(boolean disableSSO) {
    }

    public boolean isAuthValid() {
        return db.userId != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Authorizes at once and hands the user to the listener. */
    public void showUser(String account) {
        db.userId = userId();
        if (listener != null) {
            HashMap<String, Object> user = new HashMap<>();
            user.put("openid", db.userId);
            listener.onComplete(this, ACTION_USER_INFOR, user);
        }
    }
}
