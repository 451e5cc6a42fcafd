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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String androidVersion;
        private String androidAddress;
        private String androidNote;

        public String getAndroidVersion() {
            return androidVersion;
        }

        public void setAndroidVersion(String androidVersion) {
            this.androidVersion = androidVersion;
        }

        public String getAndroidAddress() {
            return androidAddress;
        }

        public void setAndroidAddress(String androidAddress) {
            this.androidAddress = androidAddress;
        }

        public String getAndroidNote() {
            return androidNote;
        }

        public void setAndroidNote(String androidNote) {
            this.androidNote = androidNote;
        }
    }
}
