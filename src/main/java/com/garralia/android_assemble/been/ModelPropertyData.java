/*
 * Property sheet of a model component in three levels. data holds detail, a list of named groups,
 * and each group lists its children as name and value string pairs. For example,
 * detail.get(0).getName() is the first group's title, and detail.get(0).getChildren().get(1) gives
 * one property row in that group.
 */
package com.garralia.android_assemble.been;

import java.util.List;

/**
 * 模型构件属性：按分组列出属性名和属性值。
 */
public class ModelPropertyData {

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

    public static class DataBean {

        private List<DetailBean> detail;

        public List<DetailBean> getDetail() {
            return detail;
        }

        public static class DetailBean {

            private String name;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * Both fields are strings, numeric values included.
             */
            public static class ChildrenBean {

                private String propertyName;
                private String propertyValue;

                public String getPropertyName() {
                    return propertyName;
                }

                public String getPropertyValue() {
                    return propertyValue;
                }
            }
        }
    }
}
