/*
 * Area or stage dictionary entries, each with an int id, a code and a display name.
 */
package com.garralia.android_assemble.been;

import java.util.List;

/**
 * 区域/阶段字典列表（按 parentCode 查询）。
 */
public class ProjectAreaData {

    private String msg;
    private boolean success;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String code;
        private String showName;

        public int getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getShowName() {
            return showName;
        }

        /**
         * The only setter in this class; it changes this entry's display name in place, so every
         * list holding the same object sees the new text.
         */
        public void setShowName(String showName) {
            this.showName = showName;
        }
    }
}
