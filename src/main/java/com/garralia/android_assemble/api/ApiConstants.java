/*
 * Maps a HostType code to a base URL, either the fixed main server or one of two public hosts that
 * stay empty until other code assigns them.
 */
package com.garralia.android_assemble.api;

public class ApiConstants {
    /**
     * 主服务器
     */
    private static final String MAIN_HOST = "https://platform.example:6013/Bim/";

    /**
     * h5服务器
     */
    public static String C_HOST = "";

    /**
     * java服务器
     */
    public static String JAVA_SERVICE = "";

    public static String getHost(int hostType) {
        String host = "";
        switch (hostType) {
            case HostType.NET_MAIN:
                host = MAIN_HOST;
                break;
            case HostType.C_NET_MAIN:
                host = C_HOST;
                break;
            case HostType.JAVA_SERVICE:
                host = JAVA_SERVICE;
                break;
        }
        // A code other than 1, 2 or 3 matches no case, so the result stays the empty string.
        return host;
    }
}
