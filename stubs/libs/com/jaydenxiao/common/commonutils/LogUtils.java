package com.jaydenxiao.common.commonutils;

import android.util.Log;

/**
 * Stand-in for the jaydenxiao common library's LogUtils: debug log.
 */
public class LogUtils {
    public static void logd(String msg) {
        Log.d("LogUtils", String.valueOf(msg));
    }
}
