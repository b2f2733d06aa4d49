/*
 * Models the common response envelope: a header with a status code, a callback parameter and a
 * message, plus a body whose type the caller picks through the type parameter and which Gson
 * fills, as SonyConfig shows. HeaderBean's toString passes the raw code through convertCode to
 * append a readable label. The envelope's own toString prints only the header.
 */
package com.selnolia.sonymusiclibrary.bean;

import java.io.Serializable;

public class SonyBaseBean<T> implements Serializable {

    private HeaderBean header;
    /**
     * Typed payload; Gson can build it as the right type only when the caller supplies the full
     * generic type, as the TypeToken in SonyConfig does.
     */
    private T body;

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {
        /**
         * Kept as a string. SonyConfig treats "1" as success, and convertCode matches exact
         * strings, so "01" or " 1" would not match any case.
         */
        private String code;
        private String callbackPara;
        private String msg;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCallbackPara() {
            return callbackPara;
        }

        public void setCallbackPara(String callbackPara) {
            this.callbackPara = callbackPara;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public String toString() {
            // Example: code "1002" prints as code='1002 : ' followed by that case's label.
            return "HeaderBean{" +
                    "code='" + convertCode(code) + '\'' +
                    ", callbackPara='" + callbackPara + '\'' +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }

    /**
     * Builds "<code> : <label>" for logging; the label starts as the unknown-code default and is
     * replaced only by an exact match in the switch.
     */
    private static String convertCode(String code) {
        String meaning = "未知code";
        // A null code returns "null : " plus the default label, because switching on a null String
        // would throw NullPointerException.
        if (code == null) {
            return code + " : " + meaning;
        }
        // Codes with no case here, such as "1011" or "4001", keep the default label.
        switch (code) {
            case "1":
                meaning = "请求成功";
                break;
            case "1001":
                meaning = "资源未找到";
                break;
            case "1002":
                meaning = "签名错误";
                break;
            case "1003":
                meaning = "非法请求";
                break;
            case "1004":
                meaning = "缺少必要参数";
                break;
            case "1005":
                meaning = "重复调用";
                break;
            case "1006":
                meaning = "单曲资源不存在";
                break;
            case "1007":
                meaning = "优惠券不存在";
                break;
            case "1008":
                meaning = "优惠券已被使用";
                break;
            case "1009":
                meaning = "优惠券不在有效期内";
                break;
            case "1010":
                meaning = "订单号不存在";
                break;
            case "1012":
                meaning = "参数非法";
                break;
            case "2001":
                meaning = "系统内部异常(和业务无关的异常)";
                break;
            case "3002":
                meaning = "内部接口调用异常";
                break;
            case "4002":
                meaning = "TOKEN 验证失败";
                break;
            case "4003":
                meaning = "权限不足";
                break;
            case "4004":
                meaning = "连续包月用户不能购买会员";
                break;
            case "4005":
                meaning = "所购买的会员产品期限过长，超出所允许的 会员最长期限";
                break;
            case "4006":
                meaning = "频繁调用";
                break;
            case "4007":
                meaning = "没有接入权限";
                break;
            case "4008":
                meaning = "由于版权问题等问题不可以购买";
                break;
            case "4009":
                meaning = "下载文件不存在";
                break;
            case "4010":
                meaning = "不可购买此专辑";
                break;
        }
        return code + " : " + meaning;
    }

    @Override
    public String toString() {
        // The body is left out, so logging the envelope never prints payload contents.
        return "SonyBaseBean{" +
                "header=" + header +
                '}';
    }

}
