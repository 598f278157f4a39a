/*
 * Groups the base MVP interfaces: a view that exposes its TaskHelper and a loading indicator, and
 * a presenter that is a lifecycle observer.
 */
package com.valrinor.framework.abs.contract;

import android.arch.lifecycle.LifecycleObserver;

import com.valrinor.framework.mvchelper.task.TaskHelper;

/**
 * 描述：MVP 基础契约
 **/
public interface BaseContract {

    interface BaseView {
        TaskHelper getTaskHelper();

        void showLoading(Object... tag);

        void dismissLoading(Object... tag);
    }

    interface BasePresenter extends LifecycleObserver {
    }
}
