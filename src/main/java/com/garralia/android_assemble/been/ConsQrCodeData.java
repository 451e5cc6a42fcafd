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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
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

    public List<String> getPositions() {
        return positions;
    }

    public void setPositions(List<String> positions) {
        this.positions = positions;
    }

    public HandleInfoBean getHandleInfo() {
        return handleInfo;
    }

    public void setHandleInfo(HandleInfoBean handleInfo) {
        this.handleInfo = handleInfo;
    }

    /**
     * state 为 "0" 已生产，"1" 已进场，"2" 已安装；尚无记录时 handleInfo 为 null。
     */
    public static class HandleInfoBean {

        private String state;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
