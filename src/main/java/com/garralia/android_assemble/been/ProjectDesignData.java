package com.garralia.android_assemble.been;

import java.util.List;

/**
 * 项目设计阶段列表，stageType 为阶段字典的 code。
 */
public class ProjectDesignData {

    private String msg;
    private boolean req;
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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String stageType;
        private String startDate;
        private String completeDate;
        private int percentComplete;

        public String getStageType() {
            return stageType;
        }

        public void setStageType(String stageType) {
            this.stageType = stageType;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getCompleteDate() {
            return completeDate;
        }

        public void setCompleteDate(String completeDate) {
            this.completeDate = completeDate;
        }

        public int getPercentComplete() {
            return percentComplete;
        }

        public void setPercentComplete(int percentComplete) {
            this.percentComplete = percentComplete;
        }
    }
}
