/*
 * Transformers for compose() that subscribe upstream on the io scheduler and deliver downstream on
 * the Android main thread. One is for Observable and one for Flowable; both do the same thing.
 */
package com.valrinor.framework.utils;

import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：线程切换：在 io 线程执行，在主线程接收
 **/
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> applyObservableAsync() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> applyFlowableMainThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
