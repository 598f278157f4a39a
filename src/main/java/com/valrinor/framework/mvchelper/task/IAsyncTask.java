/*
 * One asynchronous job that reports through the sender and returns a cancelable handle.
 */
package com.valrinor.framework.mvchelper.task;

import com.valrinor.framework.mvchelper.mvc.RequestHandle;
import com.valrinor.framework.mvchelper.mvc.ResponseSender;

/**
 * 描述：单次异步任务
 **/
public interface IAsyncTask<DATA> {
    RequestHandle execute(ResponseSender<DATA> sender) throws Exception;
}
