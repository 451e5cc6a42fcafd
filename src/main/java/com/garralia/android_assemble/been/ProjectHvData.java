/*
 * Carries the service address as one plain string in data, next to the message and success flag.
 */
package com.garralia.android_assemble.been;

/**
 * HV服务地址，data 为调度服务的 websocket 地址。
 */
public class ProjectHvData {

    private String msg;
    private boolean success;
    private String data;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
