/*
 * Loads unwrapped data from a Flowable supplied by the subclass, subscribed on the IO scheduler,
 * and passes it to a ResponseSender. refresh resets the page counter and loadMore reuses it. Both
 * go through load, which puts the counter into the params and returns a handle holding the
 * subscription. There is no observeOn, so callbacks run on whatever thread the Flowable emits on.
 */
package com.valrinor.framework.abs.datasource;

import com.valrinor.framework.abs.task.RxDataAsyncTask;
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource;
import com.valrinor.framework.mvchelper.mvc.RequestHandle;
import com.valrinor.framework.mvchelper.mvc.ResponseSender;
import com.valrinor.framework.mvchelper.okhttp.exception.RequestException;
import com.valrinor.framework.requset.rxjava_retrofit.RxResultSimpleSubscriber;

import org.reactivestreams.Subscription;

import java.util.HashMap;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：直接返回数据（不经 ResultEntity 包装）的数据源。nextPage 是将要加载的页码，刷新时为 1，
 * 每次成功后加一。页长未知，hasMore 默认为 false，分页的子类覆写它。
 **/
public abstract class RxCustomDataSource<DATA> implements IAsyncDataSource<DATA> {
    protected int nextPage = 1;

    protected abstract Flowable<DATA> loadListFromNetWork(HashMap<String, Object> params);

    /**
     * 收到一页数据，默认直接交给 sender
     */
    @SuppressWarnings("unchecked")
    protected void loadSubscriberOnNext(Object o, ResponseSender sender) {
        sender.sendData(o);
    }

    @Override
    public RequestHandle refresh(ResponseSender<DATA> sender) {
        nextPage = 1;
        return load(sender);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<DATA> sender) {
        return load(sender);
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    private RequestHandle load(ResponseSender<DATA> sender) {
        HashMap<String, Object> params = new HashMap<>();
        // Only page_num is sent; this source has no page size.
        params.put("page_num", nextPage);
        // The handle is returned at once, before any result arrives; the subscription is stored in
        // it later from onSubscribe.
        RxDataAsyncTask.SubscriptionHandle handle = new RxDataAsyncTask.SubscriptionHandle();
        loadListFromNetWork(params).subscribeOn(Schedulers.io()).subscribe(new RxResultSimpleSubscriber<DATA>() {
            @Override
            public void onSubscribe(Subscription s) {
                handle.subscription = s;
                // Requests without limit, so every item the Flowable emits reaches onNext.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(DATA data) {
                handle.running = false;
                // Each emitted item counts as one page. With nextPage 1, a success advances it to
                // 2 before the data is sent, so the next loadMore asks for page 2.
                nextPage++;
                loadSubscriberOnNext(data, sender);
            }

            @Override
            protected void onFailure(int code, String message) {
                // A failure leaves nextPage unchanged, so the next loadMore asks for the same page
                // again.
                handle.running = false;
                sender.sendError(new RequestException(code, message));
            }
        });
        return handle;
    }
}
