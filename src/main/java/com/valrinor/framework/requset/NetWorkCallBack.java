/*
 * Routes a finished request by its Code. A cancel is ignored, success goes to
 * onPostExecuteSuccess, and every other code goes to onPostExecuteFailure, which by default toasts
 * the exception's message.
 */
package com.valrinor.framework.requset;

import com.valrinor.framework.mvchelper.okhttp.exception.RequestException;
import com.valrinor.framework.mvchelper.task.Code;
import com.valrinor.framework.mvchelper.task.imp.SimpleCallback;
import com.valrinor.framework.utils.ToastUtils;

 public abstract class NetWorkCallBack<DATA> extends SimpleCallback<DATA> {

    /**
     * Subclasses override this to replace the default toast of e.getMessage().
     */
    protected  void onPostExecuteFailure(Object requestTag,Exception e) {
        ToastUtils.show(e.getMessage());
    }

    protected abstract void onPostExecuteSuccess(Object requestTag, DATA data);

    @Override
    public void onPostExecute(Object requestTag, Code code, RequestException e, DATA data) {
        // A cancel calls neither hook, so the subclass hears nothing for cancelled requests.
        if (code == Code.CANCEL) {
            return;
        } else if (code == Code.SUCCESS) {
            onPostExecuteSuccess(requestTag, data);
        } else {
            onPostExecuteFailure(requestTag, e);
        }
    }
}
