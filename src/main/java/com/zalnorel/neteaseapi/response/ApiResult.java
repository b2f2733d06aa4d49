package com.zalnorel.neteaseapi.response;

/**
 * Envelope of every open API reply: {"code":200,"message":"…","data":…}. code 200 is success.
 */
public class ApiResult<T> {
    public static final int CODE_SUCCESS = 200;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
