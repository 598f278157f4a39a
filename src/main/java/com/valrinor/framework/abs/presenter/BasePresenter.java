/*
 * Presenter base that keeps its view and a TaskHelper for the presenter's work. When the observed
 * lifecycle owner reaches ON_DESTROY it calls cancelAll on that helper, so only work started
 * through taskHelper is cancelled with the page. The ON_CREATE hook does nothing here.
 */
package com.valrinor.framework.abs.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.valrinor.framework.abs.contract.BaseContract;
import com.valrinor.framework.mvchelper.task.TaskHelper;

/**
 * 描述：presenter 基类，随页面生命周期取消任务
 **/
public class BasePresenter<VIEW extends BaseContract.BaseView> implements BaseContract.BasePresenter {
    private final VIEW view;
    protected TaskHelper taskHelper;

    public BasePresenter(VIEW view) {
        this.view = view;
        this.taskHelper = new TaskHelper();
    }

    protected VIEW getView() {
        return view;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        // Runs on ON_DESTROY only if this presenter was added as an observer of the owner's
        // Lifecycle; without that registration nothing is cancelled.
        taskHelper.cancelAll();
    }
}
