/*
 * Detail response for one component: codes and display names, producer, category, model and
 * install position, plus the same total, already, useCount and installTotal counters that the list
 * rows carry.
 */
package com.garralia.android_assemble.been;

/**
 * 构件详情。
 */
public class ComponentDetailData {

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

    /**
     * type 为 0 是部品，其它为部件。
     */
    public static class DataBean {

        private String proName;
        private String proCode;
        private String nameShow;
        private String code;
        private String producer;
        private String categoryShow;
        private String model;
        /**
         * A single string here, unlike ApplyPositionData and ConsQrCodeData, which carry positions
         * as lists.
         */
        private String applyPosition;
        /**
         * An int, so an absent key reads as 0 and therefore counts as the type-0 kind (部品) under
         * the rule above rather than as a 部件.
         */
        private int type;
        private int total;
        private int already;
        private int useCount;
        private int installTotal;

        public String getProName() {
            return proName;
        }

        public String getProCode() {
            return proCode;
        }

        public String getNameShow() {
            return nameShow;
        }

        public String getCode() {
            return code;
        }

        public String getProducer() {
            return producer;
        }

        public String getCategoryShow() {
            return categoryShow;
        }

        public String getModel() {
            return model;
        }

        public String getApplyPosition() {
            return applyPosition;
        }

        public int getType() {
            return type;
        }

        public int getTotal() {
            return total;
        }

        public int getAlready() {
            return already;
        }

        public int getUseCount() {
            return useCount;
        }

        public int getInstallTotal() {
            return installTotal;
        }
    }
}
