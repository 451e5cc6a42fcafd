/*
 * Version-check response holding the newest Android version string, its download address and its
 * release note under data.
 */
package com.garralia.android_assemble.been;

/**
 * app版本信息：最新的安卓版本号、下载地址和更新说明。
 */
public class ForceUpdateAppInfo {

    private String msg;
    private boolean success;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as a string, so checking it against the installed version needs parsing or a text
         * comparison; data itself is null when the response has none.
         */
        private String androidVersion;
        private String androidAddress;
        private String androidNote;

        public String getAndroidVersion() {
            return androidVersion;
        }

        public String getAndroidAddress() {
            return androidAddress;
        }

        public String getAndroidNote() {
            return androidNote;
        }
    }
}
