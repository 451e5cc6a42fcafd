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
        private String applyPosition;
        private int type;
        private int total;
        private int already;
        private int useCount;
        private int installTotal;

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public String getProCode() {
            return proCode;
        }

        public void setProCode(String proCode) {
            this.proCode = proCode;
        }

        public String getNameShow() {
            return nameShow;
        }

        public void setNameShow(String nameShow) {
            this.nameShow = nameShow;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getProducer() {
            return producer;
        }

        public void setProducer(String producer) {
            this.producer = producer;
        }

        public String getCategoryShow() {
            return categoryShow;
        }

        public void setCategoryShow(String categoryShow) {
            this.categoryShow = categoryShow;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getApplyPosition() {
            return applyPosition;
        }

        public void setApplyPosition(String applyPosition) {
            this.applyPosition = applyPosition;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getAlready() {
            return already;
        }

        public void setAlready(int already) {
            this.already = already;
        }

        public int getUseCount() {
            return useCount;
        }

        public void setUseCount(int useCount) {
            this.useCount = useCount;
        }

        public int getInstallTotal() {
            return installTotal;
        }

        public void setInstallTotal(int installTotal) {
            this.installTotal = installTotal;
        }
    }
}
