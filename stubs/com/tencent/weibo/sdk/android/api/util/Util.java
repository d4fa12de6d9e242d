/*
 * Stand-in for the Tencent Weibo SDK's Util: the app's Weibo settings (assets/config.properties,
 * which the app gives), the stored sign-in values, and the last known location.
 */
package com.tencent.weibo.sdk.android.api.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Util {
    private static final String PREFERENCES = "ANDROID_SDK";
    private static Context sContext;

    public static Location getLocation(Context context) {
        sContext = context.getApplicationContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return location != null ? location : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    public static Properties getConfig() {
        Properties config = new Properties();
        if (sContext != null) {
            try (InputStream in = sContext.getAssets().open("config.properties")) {
                config.load(in);
            } catch (IOException e) {
                // the app gives no Tencent Weibo settings
            }
        }
        return config;
    }

    public static void saveSharePersistent(Context context, String key, String value) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getSharePersistent(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }
}
