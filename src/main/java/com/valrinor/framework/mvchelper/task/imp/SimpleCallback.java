/*
 * Callback for TaskHelper: onPreExecute runs on the thread that starts the task, and onPostExecute
 * runs on the main thread.
 */
package com.valrinor.framework.mvchelper.task.imp;

import com.valrinor.framework.mvchelper.okhttp.exception.RequestException;
import com.valrinor.framework.mvchelper.task.Code;

/**
 * 描述：任务回调，onPostExecute 在主线程执行
 **/
public abstract class SimpleCallback<DATA> {

    public void onPreExecute(Object task) {
    }

    /**
     * Exception is set only for EXCEPTION and data only for SUCCESS; otherwise both are null.
     */
    public abstract void onPostExecute(Object task, Code code, RequestException exception, DATA data);
}
