/*
 * Runs a Flowable of ResultEntity from the subclass on the io scheduler and sends its outcome to a
 * ResponseSender. RxResultSubscriber's onSuccess hands a DATA value to sendData. Its onFailure
 * wraps the code and message in a RequestException for sendError. The SubscriptionHandle returned
 * to the caller is shared with that subscriber: onSubscribe stores the Subscription there so
 * cancel can reach it, and either outcome clears running.
 */
package com.valrinor.framework.abs.task;

import com.valrinor.framework.abs.entity.ResultEntity;
import com.valrinor.framework.mvchelper.mvc.RequestHandle;
import com.valrinor.framework.mvchelper.mvc.ResponseSender;
import com.valrinor.framework.mvchelper.okhttp.exception.RequestException;
import com.valrinor.framework.mvchelper.task.IAsyncTask;
import com.valrinor.framework.requset.rxjava_retrofit.RxResultSubscriber;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

/**
 * 描述：网络任务，取出 ResultEntity 中的 data；code 非 0 时以服务端信息失败
 **/
public abstract class RxDataAsyncTask<DATA, RESULT extends ResultEntity<DATA>> implements IAsyncTask<DATA> {

    protected abstract Flowable<RESULT> loadDataAsyncTask();

    @Override
    public RequestHandle execute(ResponseSender<DATA> sender) {
        // Created before subscribing so the anonymous subscriber can capture it and fill in the
        // Subscription later.
        SubscriptionHandle handle = new SubscriptionHandle();
        loadDataAsyncTask().subscribeOn(Schedulers.io()).subscribe(new RxResultSubscriber<DATA, RESULT>() {
            @Override
            public void onSubscribe(Subscription s) {
                handle.subscription = s;
                // Long.MAX_VALUE is the Reactive Streams value for an unbounded request, so
                // upstream emits without waiting for further demand.
                s.request(Long.MAX_VALUE);
            }

            @Override
            protected void onSuccess(DATA data) {
                // running is cleared before sendData, so code inside sendData that asks isRunning
                // already sees the task as finished.
                handle.running = false;
                sender.sendData(data);
            }

            @Override
            protected void onFailure(int code, String message) {
                // Clears running the same way as success, so isRunning turns false on either
                // outcome.
                handle.running = false;
                sender.sendError(new RequestException(code, message));
            }
        });
        return handle;
    }

    /**
     * 描述：订阅的取消句柄
     **/
    public static class SubscriptionHandle implements RequestHandle {
        /**
         * Written from onSubscribe and read by cancel, which may run on other threads, hence
         * volatile. If cancel runs while this is still null, only running is cleared.
         */
        public volatile Subscription subscription;
        /**
         * Starts true at creation, so isRunning reports true from before subscription until a
         * result, a failure or cancel.
         */
        public volatile boolean running = true;

        @Override
        public void cancel() {
            running = false;
            if (subscription != null) {
                subscription.cancel();
            }
        }

        @Override
        public boolean isRunning() {
            return running;
        }
    }
}
