/*
 * Pairs an upload presenter with a view that receives either the resulting path list or the
 * exception that stopped the upload.
 */
package com.priviro.bc_base.contract;

import com.valrinor.framework.abs.contract.BaseContract;

import java.util.List;

public interface UpLoadPictureContract {
    interface View extends BaseContract.BaseView {
        void uploadSuccess(List<String> pathList);
        void uploadFailure(Exception e);
    }

    interface Presenter {
        void upload(List<String> pathList);
    }
}
