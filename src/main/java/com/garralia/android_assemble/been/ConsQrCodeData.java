/*
 * Scan result for one component: the counters sit at the top level rather than inside a data
 * object, next to the positions offered for installation and the component's handling record.
 */
package com.garralia.android_assemble.been;

import java.util.List;

/**
 * 扫码得到的构件信息：各环节数量、可选安装位置和该构件的处理状态。
 */
public class ConsQrCodeData {

    private String msg;
    private boolean success;
    private int already;
    private int useCount;
    private int installTotal;
    private List<String> positions;
    private HandleInfoBean handleInfo;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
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

    public List<String> getPositions() {
        return positions;
    }

    public HandleInfoBean getHandleInfo() {
        return handleInfo;
    }

    /**
     * state 为 "0" 已生产，"1" 已进场，"2" 已安装；尚无记录时 handleInfo 为 null。
     */
    public static class HandleInfoBean {

        /**
         * state is text, so compare it with "0".equals(state) and the like; an int comparison or
         * == on strings will not match as intended.
         */
        private String state;

        public String getState() {
            return state;
        }
    }
}
