/*
 * Project statistics as a list of lists. The outer index picks the group in the order the class
 * comment gives, and each inner entry has an option type, its value, a count and a building area.
 */
package com.garralia.android_assemble.been;

import java.util.List;

/**
 * 项目统计汇总：依次为结构形式、建筑类型、投资类型、区域四组。
 */
public class ProjectStatisticalAllData {

    private String msg;
    private boolean success;
    private List<List<DataBean>> data;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<List<DataBean>> getData() {
        return data;
    }

    /**
     * buildArea 为该项的建筑面积合计，没有时为 null。
     */
    public static class DataBean {

        private String optionType;
        private String optionTypeValue;
        private int count;
        /**
         * A boxed Double so it can be null; unboxing it into a double without a null check throws
         * NullPointerException.
         */
        private Double buildArea;

        public String getOptionType() {
            return optionType;
        }

        public String getOptionTypeValue() {
            return optionTypeValue;
        }

        public int getCount() {
            return count;
        }

        public Double getBuildArea() {
            return buildArea;
        }
    }
}
