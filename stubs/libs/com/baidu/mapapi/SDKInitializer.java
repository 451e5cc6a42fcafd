package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's initialiser (com.baidu.mapapi.SDKInitializer). The stand-in
 * map needs no set-up (no key, no engine), so the Application's call has nothing to do.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
