/*
 * Holds three independent values, a message string, a boolean flag and a rows string, each set and
 * read through plain accessors with no checks or links between them.
 */
package com.garralia.android_assemble.been;

public class LoginData {

    private String msg;
    private boolean req;
    private String rows;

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

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

}
