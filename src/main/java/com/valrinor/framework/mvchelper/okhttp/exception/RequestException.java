/*
 * Exception with an integer code next to its message.
 */
package com.valrinor.framework.mvchelper.okhttp.exception;

/**
 * 描述：请求失败，code 为服务端或本地错误码
 **/
public class RequestException extends Exception {
    private final int code;

    public RequestException(int code, String message) {
        super(message);
        this.code = code;
    }

    public RequestException(String message) {
        // The one-argument form sets the code to -1.
        this(-1, message);
    }

    public int getCode() {
        return code;
    }
}
