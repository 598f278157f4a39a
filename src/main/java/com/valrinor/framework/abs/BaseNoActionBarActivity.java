/*
 * Removes the toolbar container from the shared app bar and then hands setup to the subclass's
 * onInit, leaving a screen without the action bar.
 */
package com.valrinor.framework.abs;

import com.valrinor.framework.abs.contract.BaseContract;

/**
 * 描述：基类
 **/
public abstract class BaseNoActionBarActivity<PRESENTER extends BaseContract.BasePresenter> extends BaseActivity<PRESENTER> {

    @Override
    protected void initialize() {
        appBarLayout.removeView(flToolbar);
        onInit();
    }

    protected abstract void onInit();
}
