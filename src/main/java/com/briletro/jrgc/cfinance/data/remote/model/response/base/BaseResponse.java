package com.briletro.jrgc.cfinance.data.remote.model.response.base;

/**
 * Envelope of every response: ret is the success switch, code the server's reason code,
 * message the text to show and data the payload.
 */
public class BaseResponse<T> {

    private boolean ret;
    private int code;
    private String message;
    private T data;

    public boolean isRet() {
        return ret;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
