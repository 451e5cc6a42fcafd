package com.garralia.android_assemble.been;

import java.util.List;

/**
 * 模型版本列表，最新的版本排在第一位。
 */
public class ModelVersionData {

    private String msg;
    private boolean req;
    private int total;
    private List<RowsBean> rows;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isReq() {
        return req;
    }

    public void setReq(boolean req) {
        this.req = req;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private int id;
        private String name;
        private String scanTime;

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

        public String getScanTime() {
            return scanTime;
        }

        public void setScanTime(String scanTime) {
            this.scanTime = scanTime;
        }
    }
}
