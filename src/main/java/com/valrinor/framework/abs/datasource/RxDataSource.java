/*
 * load builds the request params, asks the subclass for a Flowable of wrapped results and
 * subscribes to it on the IO scheduler. The paging state is recorded only on success. refresh asks
 * for page 1 and loadMore for pageNum + 1. hasMore compares the last count with the size that
 * request used. pageNum, requestedSize and currentTotal are written from the subscriber callback
 * and read by the next call.
 */
package com.valrinor.framework.abs.datasource;

import com.valrinor.framework.abs.entity.ResultEntity;
import com.valrinor.framework.abs.task.RxDataAsyncTask;
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource;
import com.valrinor.framework.mvchelper.mvc.RequestHandle;
import com.valrinor.framework.mvchelper.mvc.ResponseSender;
import com.valrinor.framework.mvchelper.okhttp.exception.RequestException;
import com.valrinor.framework.requset.rxjava_retrofit.RxResultSubscriber;

import org.reactivestreams.Subscription;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：分页网络数据源。每次请求前在 params 中放入 page_num（从 1 起）与 page_size，子类可改写它们；
 * 返回的条数不少于实际请求的 page_size 时认为还有下一页。返回的数据不是 List 时，
 * 子类需在 requestSuccess 中设置 currentTotal，否则只加载一页。
 **/
public abstract class RxDataSource<DATA, RESULT_DATA> implements IAsyncDataSource<RESULT_DATA> {
    protected int pageSize = 20;
    /**
     * 已加载到的页码
     */
    protected int pageNum;
    /**
     * 最近一次返回的条数
     */
    protected int currentTotal;
    /**
     * Copied from pageSize when the object is built, so a subclass that changes pageSize later
     * affects hasMore only after its first successful request.
     */
    private int requestedSize = pageSize;

    protected abstract Flowable<ResultEntity<RESULT_DATA>> loadListFromNetWork(HashMap<String, Object> params);

    @Override
    public RequestHandle refresh(ResponseSender<RESULT_DATA> sender) {
        return load(sender, 1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<RESULT_DATA> sender) {
        return load(sender, pageNum + 1);
    }

    @Override
    public boolean hasMore() {
        // With page_size 20, a result of 20 items gives true and 13 gives false. Before any
        // success currentTotal is 0, so this is false.
        return currentTotal >= requestedSize;
    }

    protected void requestSuccess(ResponseSender<RESULT_DATA> sender, RESULT_DATA data) {
        sender.sendData(data);
    }

    private RequestHandle load(ResponseSender<RESULT_DATA> sender, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_num", page);
        params.put("page_size", pageSize);
        // Called before the keys are read back, because the subclass may change them inside
        // loadListFromNetWork.
        Flowable<ResultEntity<RESULT_DATA>> flowable = loadListFromNetWork(params);
        // The subclass may have overwritten the paging keys; what it asked for counts.
        int askedPage = params.get("page_num") instanceof Integer ? (Integer) params.get("page_num") : page;
        int askedSize = params.get("page_size") instanceof Integer ? (Integer) params.get("page_size") : pageSize;
        RxDataAsyncTask.SubscriptionHandle handle = new RxDataAsyncTask.SubscriptionHandle();
        flowable.subscribeOn(Schedulers.io()).subscribe(new RxResultSubscriber<RESULT_DATA, ResultEntity<RESULT_DATA>>() {
            @Override
            public void onSubscribe(Subscription s) {
                handle.subscription = s;
                s.request(Long.MAX_VALUE);
            }

            @Override
            protected void onSuccess(RESULT_DATA data) {
                handle.running = false;
                // Paging state changes only here, so a failed loadMore keeps pageNum and retries
                // the same page.
                pageNum = askedPage;
                requestedSize = askedSize;
                // Set before requestSuccess, so an override can replace currentTotal for non-List
                // data.
                currentTotal = data instanceof List ? ((List<?>) data).size() : 0;
                requestSuccess(sender, data);
            }

            @Override
            protected void onFailure(int code, String message) {
                handle.running = false;
                sender.sendError(new RequestException(code, message));
            }
        });
        return handle;
    }
}
