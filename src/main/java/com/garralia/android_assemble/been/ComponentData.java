/*
 * Paged component list whose status flag is named req rather than success, with a total next to
 * the rows. Each row holds a component's id, names, producer and four int counters.
 */
package com.garralia.android_assemble.been;

import java.util.List;

/**
 * 构件列表（分页）。
 */
public class ComponentData {

    private String msg;
    private boolean req;
    /**
     * Outer total of the paged response, a separate field from each row's own total.
     */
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

        private int id;
        private String proName;
        private String nameShow;
        private String producer;
        /**
         * The counters are ints, so a key missing from the response leaves 0, which can't be told
         * apart from a real zero.
         */
        private int total;
        private int already;
        private int useCount;
        private int installTotal;

        public int getId() {
            return id;
        }

        public String getProName() {
            return proName;
        }

        public String getNameShow() {
            return nameShow;
        }

        public String getProducer() {
            return producer;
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
