/*
 * Model tree response in which each top entry is a whole model or a single building, with an id, a
 * name, an isWhole flag and an optional sub list. BimSelectExpanAdapter shows the entries as
 * groups and their sub items as children.
 */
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

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private int isWhole;
        /**
         * May be null; BimSelectExpanAdapter counts a null sub as zero children and then hides the
         * group's arrow.
         */
        private List<SubBean> sub;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIsWhole() {
            return isWhole;
        }

        public List<SubBean> getSub() {
            return sub;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so it is referenced as
     * ModelTreeData.SubBean.
     */
    public static class SubBean {

        private int id;
        private String name;
        private int isWhole;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIsWhole() {
            return isWhole;
        }
    }
}
