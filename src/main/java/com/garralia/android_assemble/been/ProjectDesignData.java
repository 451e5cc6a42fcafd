/*
 * Design-stage rows for a project, loaded by ProjectOtherModel.getProjectDesignData, with the same
 * row shape as the construction list but no plan text.
 */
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

    public boolean isReq() {
        return req;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String stageType;
        private String startDate;
        private String completeDate;
        private int percentComplete;

        public String getStageType() {
            return stageType;
        }

        /**
         * Replacing the code, say with its display name, discards it, so a later dictionary lookup
         * on this row finds nothing.
         */
        public void setStageType(String stageType) {
            this.stageType = stageType;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getCompleteDate() {
            return completeDate;
        }

        public int getPercentComplete() {
            return percentComplete;
        }
    }
}
