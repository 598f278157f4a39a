/*
 * Receives responses already converted by Gson into a ResultEntity and splits them into success
 * and failure callbacks. onNext checks the entity's error code. It passes the data on code 0;
 * otherwise it notifies ObserverManager and onFailure with the server code and message. onError
 * maps stream exceptions to short Chinese messages with code -1. Subclasses supply onSubscribe,
 * which must request items for onNext to run, and onSuccess.
 */
package com.valrinor.framework.requset.rxjava_retrofit;

import com.google.gson.JsonSyntaxException;
import com.valrinor.framework.abs.entity.ResultEntity;
import com.valrinor.framework.utils.Logger;
import com.valrinor.framework.utils.observer.ObserverManager;

import io.reactivex.FlowableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * @Description: 订阅者
 */
public abstract class RxResultSubscriber<DATA, BASE_DATA extends ResultEntity<DATA>> implements FlowableSubscriber<BASE_DATA> {

    /**
     * 请求成功
     */
    public static final int REQUEST_SUCCESS = 0;
    /**
     * 请求失败
     */
    public static final int FAILURE = -1;
    /**
     * 异常通用错误
     */
    protected static final int LOCAL_FAILURE = -1000;
    /****登出相关*****/
    /**
     * 未登录状态码
     */
    public static final int NEED_LOGIN = 6666;
    /**
     * 错误，被通知到的观察者
     */
    public static final String OBSERVER_REQUEST_ERROR = "OBSERVER_REQUEST_ERROR";

    @Override
    public void onNext(BASE_DATA baseResult) {
        // getError is compared with 0. An entity with error 6666, NEED_LOGIN, takes the else
        // branch and reaches onFailure with its server message; RxJava 2 never emits null items.
        if (baseResult.getError() == REQUEST_SUCCESS) {
            onSuccess(baseResult.getData());
        } else {
            baseResult.getError();
            // The error key and code go to ObserverManager before this subscriber's own onFailure,
            // so listeners outside it receive the code first.
            ObserverManager.getInstance().notifyObserver(OBSERVER_REQUEST_ERROR, baseResult.getError());
            onFailure(baseResult.getError(), baseResult.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Logger.e("RxResultSubscriber", e.getMessage());
        String error_msg;
        // When Gson fails to convert a body in the converter, the failure surfaces here as
        // JsonSyntaxException.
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
        // FAILURE is public here and equals -1, so callers can compare local error codes against
        // it.
        onFailure(FAILURE, error_msg);
    }

    @Override
    public void onComplete() {

    }

    /**
     * 请求成功回调函数
     *
     * @param data 已经取出后的result对象
     */
    protected abstract void onSuccess(DATA data);

    /**
     * 请求异常回调函数
     *
     * @param acode 错误码 -2 冻结或操作频繁
     * @param amsg  错误信息
     */
    protected void onFailure(int acode, String amsg) {
    }
}
