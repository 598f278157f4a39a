/*
 * Same flow as RxDataAsyncTask for a Flowable that emits DATA directly, with no ResultEntity
 * around it. It subscribes on the io scheduler and reuses RxDataAsyncTask.SubscriptionHandle for
 * cancellation. Each onNext value goes to sendData, and failures go to sendError as a
 * RequestException built from code and message.
 */
package com.valrinor.framework.abs.task;

import com.valrinor.framework.mvchelper.mvc.RequestHandle;
import com.valrinor.framework.mvchelper.mvc.ResponseSender;
import com.valrinor.framework.mvchelper.okhttp.exception.RequestException;
import com.valrinor.framework.mvchelper.task.IAsyncTask;
import com.valrinor.framework.requset.rxjava_retrofit.RxResultSimpleSubscriber;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

/**
 * 描述：不经 ResultEntity 包装的异步任务
 **/
public abstract class RxSimpleDataAsyncTask<DATA> implements IAsyncTask<DATA> {

    protected abstract Flowable<DATA> loadDataAsyncTask();

    @Override
    public RequestHandle execute(ResponseSender<DATA> sender) {
        // The shared handle type keeps the volatile subscription and running flag the same for
        // both task kinds.
        RxDataAsyncTask.SubscriptionHandle handle = new RxDataAsyncTask.SubscriptionHandle();
        loadDataAsyncTask().subscribeOn(Schedulers.io()).subscribe(new RxResultSimpleSubscriber<DATA>() {
            @Override
            public void onSubscribe(Subscription s) {
                handle.subscription = s;
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(DATA data) {
                // Each emitted item clears running and is sent, so a Flowable that emits three
                // items calls sendData three times.
                handle.running = false;
                sender.sendData(data);
            }

            @Override
            protected void onFailure(int code, String message) {
                // Clears running before reporting, so isRunning is false when sendError runs.
                handle.running = false;
                sender.sendError(new RequestException(code, message));
            }
        });
        return handle;
    }
}
