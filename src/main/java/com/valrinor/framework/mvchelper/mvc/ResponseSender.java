/*
 * Channel a running task reports through; TaskHelper honors only the first outcome.
 */
package com.valrinor.framework.mvchelper.mvc;

/**
 * 描述：把异步结果交回调用方
 **/
public interface ResponseSender<DATA> {
    void sendData(DATA data);

    void sendError(Exception exception);
}
