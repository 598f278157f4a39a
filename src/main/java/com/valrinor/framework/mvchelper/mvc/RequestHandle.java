/*
 * Lets a caller stop a started request; TaskHelper returns one per task.
 */
package com.valrinor.framework.mvchelper.mvc;

/**
 * 描述：正在执行的请求，可取消
 **/
public interface RequestHandle {
    void cancel();

    boolean isRunning();
}
