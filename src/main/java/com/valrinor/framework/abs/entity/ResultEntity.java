/*
 * Gson reads the JSON field code into error and msg into message. data keeps its own name and is
 * parsed as T.
 */
package com.valrinor.framework.abs.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：接口返回的统一结构 {"code":0,"msg":"","data":...}
 **/
public class ResultEntity<T> {
    /**
     * Stays 0 when code is absent from the JSON.
     */
    @SerializedName("code")
    private int error;
    @SerializedName("msg")
    private String message;
    private T data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
