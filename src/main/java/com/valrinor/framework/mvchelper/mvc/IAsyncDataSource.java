package com.valrinor.framework.mvchelper.mvc;

/**
 * 描述：异步分页数据源
 **/
public interface IAsyncDataSource<DATA> {
    RequestHandle refresh(ResponseSender<DATA> sender) throws Exception;

    RequestHandle loadMore(ResponseSender<DATA> sender) throws Exception;

    boolean hasMore();
}
