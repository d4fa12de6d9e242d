/*
 * At application startup it constructs a ComponentR with the application as argument, before
 * calling the framework onCreate, and keeps no reference to the created instance.
 */
package com.android.zcomponent.application;

import android.app.Application;

import com.android.zcomponent.constant.ComponentR;

public class ComponentApplication extends Application {
    public static final String TAG = "BaseApplication";

    @Override
    public void onCreate() {
        new ComponentR(this);
        super.onCreate();
    }
}
