package com.garralia.android_assemble.been;

import java.util.List;

/**
 * 视点树：按建筑物分组的视点，type 为 "1" 模型视点、"2" 全景视点。
 */
public class ViewPointData {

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
        private List<ChildrenBean> children;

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

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }
    }

    /**
     * 一个视点及其相机参数。
     */
    public static class ChildrenBean {

        private int id;
        private String viewName;
        private String type;
        private double posX;
        private double posY;
        private double posZ;
        private double targetX;
        private double targetY;
        private double targetZ;
        private double upX;
        private double upY;
        private double upZ;
        private double fieldWidth;
        private double fieldHeight;
        private double nearLimit;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getViewName() {
            return viewName;
        }

        public void setViewName(String viewName) {
            this.viewName = viewName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getPosX() {
            return posX;
        }

        public void setPosX(double posX) {
            this.posX = posX;
        }

        public double getPosY() {
            return posY;
        }

        public void setPosY(double posY) {
            this.posY = posY;
        }

        public double getPosZ() {
            return posZ;
        }

        public void setPosZ(double posZ) {
            this.posZ = posZ;
        }

        public double getTargetX() {
            return targetX;
        }

        public void setTargetX(double targetX) {
            this.targetX = targetX;
        }

        public double getTargetY() {
            return targetY;
        }

        public void setTargetY(double targetY) {
            this.targetY = targetY;
        }

        public double getTargetZ() {
            return targetZ;
        }

        public void setTargetZ(double targetZ) {
            this.targetZ = targetZ;
        }

        public double getUpX() {
            return upX;
        }

        public void setUpX(double upX) {
            this.upX = upX;
        }

        public double getUpY() {
            return upY;
        }

        public void setUpY(double upY) {
            this.upY = upY;
        }

        public double getUpZ() {
            return upZ;
        }

        public void setUpZ(double upZ) {
            this.upZ = upZ;
        }

        public double getFieldWidth() {
            return fieldWidth;
        }

        public void setFieldWidth(double fieldWidth) {
            this.fieldWidth = fieldWidth;
        }

        public double getFieldHeight() {
            return fieldHeight;
        }

        public void setFieldHeight(double fieldHeight) {
            this.fieldHeight = fieldHeight;
        }

        public double getNearLimit() {
            return nearLimit;
        }

        public void setNearLimit(double nearLimit) {
            this.nearLimit = nearLimit;
        }
    }
}
