/*
 * Viewpoint tree response whose top entries group viewpoints by building. Each child holds a view
 * name, a type string and the camera values needed to restore that view.
 */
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

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * ChildrenBean is declared at ViewPointData level rather than inside DataBean, and this
         * list is null when the response has none.
         */
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }
    }

    /**
     * 一个视点及其相机参数。
     */
    public static class ChildrenBean {

        private int id;
        private String viewName;
        /**
         * A string, so test it with "1".equals(type) rather than with a number comparison.
         */
        private String type;
        /**
         * Eye position of the camera; the target point below is where it looks, and the up vector
         * fixes its roll.
         */
        private double posX;
        private double posY;
        private double posZ;
        private double targetX;
        private double targetY;
        private double targetZ;
        private double upX;
        private double upY;
        private double upZ;
        /**
         * Width and height of the view field, followed by the near limit. Every double here
         * becomes 0.0 when its key is missing, so an absent value turns silently into zero instead
         * of failing.
         */
        private double fieldWidth;
        private double fieldHeight;
        private double nearLimit;

        public int getId() {
            return id;
        }

        public String getViewName() {
            return viewName;
        }

        public String getType() {
            return type;
        }

        public double getPosX() {
            return posX;
        }

        public double getPosY() {
            return posY;
        }

        public double getPosZ() {
            return posZ;
        }

        public double getTargetX() {
            return targetX;
        }

        public double getTargetY() {
            return targetY;
        }

        public double getTargetZ() {
            return targetZ;
        }

        public double getUpX() {
            return upX;
        }

        public double getUpY() {
            return upY;
        }

        public double getUpZ() {
            return upZ;
        }

        public double getFieldWidth() {
            return fieldWidth;
        }

        public double getFieldHeight() {
            return fieldHeight;
        }

        public double getNearLimit() {
            return nearLimit;
        }
    }
}
