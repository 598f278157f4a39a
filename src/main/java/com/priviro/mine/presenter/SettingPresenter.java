/*
 * Serves the settings screen by forwarding its two contract operations to helper presenters built
 * on the same view. One helper loads agreement web pages by type, and the other checks for a newer
 * app version. It keeps no state beyond these two delegates, which are created once in the
 * constructor.
 */
package com.priviro.mine.presenter;

import com.priviro.bc_base.presenter.UpdateVersonPresenter;
import com.priviro.bc_base.presenter.WebPresenter;
import com.priviro.mine.contract.SettingContract;
import com.valrinor.framework.abs.presenter.BasePresenter;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    private final WebPresenter<SettingContract.View> webPresenter;// 加载相关的协议页面
    private final UpdateVersonPresenter<SettingContract.View> updateVersonPresenter;// 更新版本的功能


    public SettingPresenter(SettingContract.View baseView) {
        super(baseView);
        webPresenter = new WebPresenter<>(baseView);
        updateVersonPresenter = new UpdateVersonPresenter<>(baseView);
    }


    @Override
    public void loadWebPage(int pageType) {
        webPresenter.loadWebPage(pageType);
    }


    @Override
    public void getUpdateVerson(boolean isShowLoading) {
        updateVersonPresenter.getUpdateVerson(isShowLoading);
    }
}
