package com.valrinor.framework.mvchelper.mvc;

/**
 * 描述：列表的状态视图：整页的加载/空/失败，以及底部的加载更多
 **/
public interface ILoadViewFactory {

    interface ILoadView {
        void showLoading();

        void showEmpty();

        void showFail(Exception e);

        void restore();
    }

    interface ILoadMoreView {
        void showNormal();

        void showLoading();

        void showFail(Exception e);

        void showNomore();
    }
}
