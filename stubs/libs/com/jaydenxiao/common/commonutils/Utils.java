package com.jaydenxiao.common.commonutils;

import android.content.Context;

/**
 * Stand-in for the jaydenxiao common library's Utils: holds the application context (set by the
 * application and by BaseActivity).
 */
public class Utils {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
