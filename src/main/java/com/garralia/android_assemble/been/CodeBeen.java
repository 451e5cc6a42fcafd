/*
 * Dictionary response in which each entry pairs a code with its display name. ProjectOtherModel
 * receives it for the design and construction stage dictionaries, whose code matches a stage row's
 * stageType.
 */
package com.garralia.android_assemble.been;

import java.util.List;

/**
 * 字典列表（按 parentCode 查询）。
 */
public class CodeBeen {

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

        private String code;
        private String showName;

        public String getCode() {
            return code;
        }

        public String getShowName() {
            return showName;
        }
    }
}
