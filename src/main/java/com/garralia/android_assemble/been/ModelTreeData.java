package com.garralia.android_assemble.been;

import java.util.List;

/**
 * 模型树：整体模型（isWhole 为 1）及其下的单体（isWhole 为 2）。
 */
public class ModelTreeData {

    private String msg;
    private boolean success;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private int isWhole;
        private List<SubBean> sub;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsWhole() {
            return isWhole;
        }

        public void setIsWhole(int isWhole) {
            this.isWhole = isWhole;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public void setSub(List<SubBean> sub) {
            this.sub = sub;
        }
    }

    public static class SubBean {

        private int id;
        private String name;
        private int isWhole;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsWhole() {
            return isWhole;
        }

        public void setIsWhole(int isWhole) {
            this.isWhole = isWhole;
        }
    }
}
