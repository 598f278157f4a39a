/*
 * Presenter for the About contract, with no behaviour of its own beyond BasePresenter.
 */
package com.priviro.mine.presenter

import com.priviro.mine.contract.AboutContract
import com.valrinor.framework.abs.presenter.BasePresenter

class AboutPresenter(view: AboutContract.IView) : BasePresenter<AboutContract.IView>(view), AboutContract.IPresenter {

}
