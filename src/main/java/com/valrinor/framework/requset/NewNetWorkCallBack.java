/*
 * Routes a finished request by its Code like NetWorkCallBack. Here the failure hook is abstract
 * and receives the RequestException, so each subclass must decide how failures are shown.
 */
package com.valrinor.framework.requset;

import com.valrinor.framework.mvchelper.okhttp.exception.RequestException;
import com.valrinor.framework.mvchelper.task.Code;
import com.valrinor.framework.mvchelper.task.imp.SimpleCallback;
import com.valrinor.framework.utils.ToastUtils;

 public abstract class NewNetWorkCallBack<DATA> extends SimpleCallback<DATA> {

    protected abstract void onPostExecuteFailed(Object requestTag, RequestException e);

    /**
     * onPostExecute never calls this; subclasses call it themselves to toast the message.
     */
    protected void showException(RequestException e) {
        ToastUtils.show(e.getMessage());
    }


    protected abstract void onPostExecuteSuccess(Object requestTag, DATA data);

    @Override
    public void onPostExecute(Object requestTag, Code code, RequestException parseException, DATA data) {
        // Cancelled requests reach neither hook.
        if (code == Code.CANCEL) {
            return;
        } else if (code == Code.SUCCESS) {
            onPostExecuteSuccess(requestTag, data);
        } else {
            onPostExecuteFailed(requestTag, parseException);
        }
    }
}
