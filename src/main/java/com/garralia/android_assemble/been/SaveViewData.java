/*
 * Holds a save result as a message, a req flag and a rows count, with plain getters and setters;
 * unset, req is false and rows is 0.
 */
package com.garralia.android_assemble.been;

public class SaveViewData {

    private String msg;
    private boolean req;
    private int rows;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isReq() {
        return req;
    }

    public void setReq(boolean req) {
        this.req = req;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
