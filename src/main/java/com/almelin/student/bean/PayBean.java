/*
 * Wraps a payment order response: an int code, a message and a nested ResponseDataBean. The caller
 * must branch on code before reading the other fields.
 */
package com.almelin.student.bean;

/**
 * 支付下单结果：code 1001 时 responseData 为微信支付参数，1002 为分币已支付，其他时 message 为提示
 */
public class PayBean {
    /**
     * An int, so compare it against 1001 and 1002 directly.
     */
    private int code;  // 结果码
    private String message;  // 提示
    /**
     * Nothing requires this to be set for codes other than the documented one, so check code
     * before dereferencing it.
     */
    private ResponseDataBean responseData;  // 微信支付参数

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseDataBean responseData) {
        this.responseData = responseData;
    }

    /**
     * 微信支付参数
     */
    public static class ResponseDataBean {
        /**
         * Six string fields copied as received, with no formatting or checks; timestamp stays a
         * string, so it passes through without int conversion.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
