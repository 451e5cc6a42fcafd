/*
 * Integer codes that ApiConstants.getHost uses to pick a server; TYPE_COUNT equals the three
 * codes.
 */
package com.garralia.android_assemble.api;

public class HostType {
    /**
     * 主服务器
     */
    public static final int NET_MAIN = 1;
    /**
     * h5 主服务器
     */
    public static final int C_NET_MAIN = 2;
    /**
     * java服务器
     */
    public static final int JAVA_SERVICE = 3;
    /**
     * 服务器数量
     */
    public static final int TYPE_COUNT = 3;
}
