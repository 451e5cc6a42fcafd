/*
 * Logged-in user response: a message, a success flag and a data object holding the token, the
 * company and construction types, a voice setting, the password, the district and the user id.
 */
package com.garralia.android_assemble.been;

/**
 * 个人中心返回：当前登录用户的信息，data 中带回 token。
 */
public class UserInfoData {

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

    /**
     * company_type 为用户类型，cons_type 为施工类型（0 进场，1 安装）。
     */
    public static class DataBean {

        private String token;
        /**
         * The fields keep the underscores of the response keys because Gson's default naming binds
         * fields by name; renaming them would leave these values at 0.
         */
        private int company_type;
        private int cons_type;
        private int voice;
        private String password;
        private String district;
        private int id;

        public int getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public int getCompany_type() {
            return company_type;
        }

        public int getCons_type() {
            return cons_type;
        }

        public int getVoice() {
            return voice;
        }

        public String getPassword() {
            return password;
        }

        public String getDistrict() {
            return district;
        }
    }
}
