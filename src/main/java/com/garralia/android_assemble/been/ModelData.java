/*
 * Model project list in which each entry carries an int id, a name and a picture string.
 */
package com.garralia.android_assemble.been;

import java.util.List;

/**
 * 模型项目列表，每一项的 id 为项目 id。
 */
public class ModelData {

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

        /**
         * An int, so an entry without an id reads as 0, which looks the same as a real id of 0.
         */
        private int id;
        private String name;
        private String picture;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }
    }
}
