/*
 * Paged model-version list that uses req as its status flag, with a total count; each row has an
 * id, a name and a scanTime string.
 */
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

    public boolean isReq() {
        return req;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The first row is the newest, so rows.get(0) is the current version, but only when the list
     * is non-empty; on an empty list it throws.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private int id;
        private String name;
        private String scanTime;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getScanTime() {
            return scanTime;
        }
    }
}
