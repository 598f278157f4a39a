/*
 * Consumes a raw ResponseBody from an Rx Flowable and turns it into success or failure callbacks.
 * onNext reads the body as text and checks its top-level code field. On code 0, Gson parses the
 * whole text into the second type argument and onSuccess receives its data. Other codes go to
 * ObserverManager and then onFailure. onError maps stream exceptions to short Chinese messages for
 * onFailure. Subclasses supply onSubscribe, which must request items or onNext never runs, and
 * onSuccess.
 */
package com.valrinor.framework.requset.rxjava_retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valrinor.framework.abs.entity.ResultEntity;
import com.valrinor.framework.utils.Logger;
import com.valrinor.framework.utils.observer.ObserverManager;

import io.reactivex.FlowableSubscriber;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 加强版正常返回值json格式为result：{data:{}}
 */
public abstract class RxBodyResultSubscriber<DATA, RESULT_DATA extends ResultEntity<DATA>> implements FlowableSubscriber<ResponseBody> {

    /**
     * 请求成功
     */
    public static final int REQUEST_SUCCESS = 0;
    /**
     * 请求失败
     */
    protected static final int FAILURE = -1;
    /**
     * 请求被冻结
     */
    public static final int REQUEST_FREEZE = -2;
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
    public void onNext(ResponseBody responseBody) {
        try {
            String resultString = responseBody.string();
            // RESULT_DATA is read from the runtime class's generic superclass, so this works when
            // that class directly extends this one with concrete arguments, as an anonymous
            // RxBodyResultSubscriber<User, ResultEntity<User>> does; a raw subclass makes the cast
            // throw.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
            JSONObject baseJson = new JSONObject(resultString);
            // A missing code field reads as 0 and takes the success path; a missing msg reads as
            // an empty string. A body with code 6666 goes to the else branch with 6666.
            int data_errorCode = baseJson.optInt("code");
            String data_errorMsg = baseJson.optString("msg");
            if (data_errorCode == REQUEST_SUCCESS) {
                Gson gson = new Gson();
                RESULT_DATA obj = gson.fromJson(resultString, type);
                DATA finalResult = obj.getData();
                onSuccess(finalResult);
            } else {
                // The error key and server code go to ObserverManager before this subscriber's own
                // onFailure, so listeners outside it get every non-zero code first.
                ObserverManager.getInstance().notifyObserver(OBSERVER_REQUEST_ERROR, data_errorCode);
                onFailure(data_errorCode, data_errorMsg);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            onFailure(-1, "异常");
        } catch (JSONException | JsonSyntaxException e1) {
            e1.printStackTrace();
            onFailure(-1, " 数据解析出错");
        }

    }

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
        // Every mapped error reports FAILURE, -1, so callers tell these errors apart only by
        // message.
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
