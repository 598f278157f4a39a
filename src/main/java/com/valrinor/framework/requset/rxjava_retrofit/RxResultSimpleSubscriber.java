/*
 * Base subscriber for Flowables that already emit a parsed value. It leaves onSubscribe and onNext
 * to subclasses and handles only errors. onError turns known exception types into short Chinese
 * messages and reports them through onFailure, which does nothing unless overridden.
 */
package com.valrinor.framework.requset.rxjava_retrofit;

import com.google.gson.JsonSyntaxException;
import com.valrinor.framework.utils.Logger;

import io.reactivex.FlowableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * @Description: 优化版订阅者 错误码: 6666 未登录  0 请求成功 1 异常
 */
public abstract class RxResultSimpleSubscriber<DATA> implements FlowableSubscriber<DATA> {
    /**
     * 请求成功
     */
    public static final int REQUEST_SUCCESS = 0;
    /**
     * 请求失败
     */
    protected static final int FAILURE = 1;
    /**
     * 异常通用错误
     */
    protected static final int LOCAL_FAILURE = -1000;
    /****登出相关*****/
    /**
     * 未登录状态码
     */
    public static final int NEED_LOGIN = 6666;

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Logger.e("RxResultSubscriber", e.getMessage());
        String error_msg;
        if (e instanceof JsonSyntaxException) {
            error_msg = "数据解析出错";
        } else if (e instanceof SocketTimeoutException) {
            error_msg = "链接超时";
        } else if (e instanceof ConnectException) {
            //ConnectException errror... Network is unreachable
            //ConnectException errror... failed to connect to
            if (e.getMessage().contains("Network is unreachable")) {
                error_msg = "无网络";
            } else if (e.getMessage().contains("failed to connect to")) {
                error_msg = "链接服务器失败";
            } else {
                error_msg = "网络不给力啊";
            }
        } else {
            error_msg = "异常";
        }
        onFailure(FAILURE, error_msg);
    }

    @Override
    public void onComplete() {

    }

    /**
     * 请求异常回调函数
     *
     * @param acode 错误码 -2 冻结或操作频繁
     * @param amsg  错误信息
     */
    protected void onFailure(int acode, String amsg) {
    }
}
