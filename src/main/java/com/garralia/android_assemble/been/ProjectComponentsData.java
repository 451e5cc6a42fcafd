/*
 * Paged list of a project's parts, returned by ProjectDetailModel.getProjectComponentsData through
 * the Gson converter. Its status flag is req, and each row has a producer, a display name, an
 * install position, a use count and a total.
 */
package com.garralia.android_assemble.been;

import java.util.List;

/**
 * 项目的部品/部件列表。
 */
public class ProjectComponentsData {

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

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String producer;
        private String nameShow;
        private String applyPosition;
        /**
         * Ints stay 0 when the response omits them, so a missing count reads as zero.
         */
        private int useCount;
        private int total;

        public String getProducer() {
            return producer;
        }

        public String getNameShow() {
            return nameShow;
        }

        public String getApplyPosition() {
            return applyPosition;
        }

        public int getUseCount() {
            return useCount;
        }

        public int getTotal() {
            return total;
        }
    }
}
