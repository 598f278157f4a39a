/*
 * Uploads a list of image paths by handing an UpLoadPictureAsyncTask to the inherited taskHelper
 * and passing each stage of its run on to the view.
 */
package com.priviro.bc_base.presenter;

import com.priviro.bc_base.contract.UpLoadPictureContract;
import com.priviro.bc_base.task.UpLoadPictureAsyncTask;
import com.valrinor.framework.abs.presenter.BasePresenter;
import com.valrinor.framework.requset.NetWorkCallBack;

import java.util.List;

public class UpLoadPicturePresenter<VIEW extends UpLoadPictureContract.View> extends BasePresenter<VIEW> implements UpLoadPictureContract.Presenter {

    public UpLoadPicturePresenter(VIEW view) {
        super(view);
    }

    @Override
    public void upload(List<String> list) {
        // The callback shows loading before the task runs. On success or failure it first
        // dismisses loading with the same token, then reports the URL list or the exception, so
        // the loading state is closed before the view gets the result.
        taskHelper.execute(new UpLoadPictureAsyncTask(list), new NetWorkCallBack<List<String>>() {
            @Override
            public void onPreExecute(Object o) {
                super.onPreExecute(o);
                getView().showLoading(o);
            }

            @Override
            protected void onPostExecuteSuccess(Object o, List<String> strings) {
                getView().dismissLoading(o);
                getView().uploadSuccess(strings);
            }

            @Override
            protected void onPostExecuteFailure(Object o, Exception e) {
                getView().dismissLoading(o);
                getView().uploadFailure(e);
            }
        });
    }
}
