/*
 * Pairs the settings view, which takes both the web page and version update view roles, with a
 * presenter that loads a page by type and checks for updates.
 */
package com.priviro.mine.contract

import com.priviro.bc_base.contract.UpdateVersonContract
import com.priviro.bc_base.contract.WebContract

/**
 * <pre>
 *     desc   : 设置契约：协议页面与版本检查
 * </pre>
 */
interface SettingContract {
    interface View : WebContract.View, UpdateVersonContract.View

    interface Presenter {
        fun loadWebPage(pageType: Int)

        fun getUpdateVerson(isShowLoading: Boolean)
    }
}
