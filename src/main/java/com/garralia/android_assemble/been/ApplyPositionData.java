/*
 * Response carrying a message, a success flag and a component's install positions as a plain list
 * of strings.
 */
package com.garralia.android_assemble.been;

import java.util.List;

/**
 * 构件的安装位置列表。
 */
public class ApplyPositionData {

    private String msg;
    private boolean success;
    private List<String> data;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<String> getData() {
        return data;
    }
}
