/*
 * Stand-in for MobSDK's MobApplication (ShareSDK's host, a sign-in service that no registry serves):
 * a plain Application.
 */
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
}
