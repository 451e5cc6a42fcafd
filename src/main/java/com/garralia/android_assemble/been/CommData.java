/*
 * Bare result holding only a message and a success flag.
 */
package com.garralia.android_assemble.been;

/**
 * 通用操作结果。
 */
public class CommData {

    private String msg;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
