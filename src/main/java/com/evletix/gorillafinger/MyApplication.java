/*
 * Initializes the Baidu map SDK at application start, after the parent class setup.
 */
package com.evletix.gorillafinger;

import com.baidu.mapapi.SDKInitializer;
import com.mob.MobApplication;

public class MyApplication extends MobApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        SDKInitializer.initialize(this);//初始化百度地图
    }

}
