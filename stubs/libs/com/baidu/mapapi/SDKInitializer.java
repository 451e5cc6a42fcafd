package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's initialiser (com.baidu.mapapi.SDKInitializer). The stand-in
 * map needs no set-up, so this only records that the Application called it.
 */
public class SDKInitializer {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return sContext != null;
    }
}
