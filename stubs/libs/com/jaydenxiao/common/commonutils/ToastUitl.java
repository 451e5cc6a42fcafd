package com.jaydenxiao.common.commonutils;

import android.widget.Toast;

/**
 * Stand-in for the jaydenxiao common library's ToastUitl (name as the library spells it).
 */
public class ToastUitl {
    public static void showLong(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
