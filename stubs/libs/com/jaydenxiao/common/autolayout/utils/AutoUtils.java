package com.jaydenxiao.common.autolayout.utils;

import android.view.View;

/**
 * Stand-in for the jaydenxiao common library's AutoUtils (autolayout): the rows are laid out
 * at their own sizes, so no scaling to a design size is applied.
 */
public class AutoUtils {
    /**
     * Does nothing in this stub, unlike the library's auto, which scales the view's sizes to the
     * screen.
     */
    public static void auto(View view) {
    }
}
