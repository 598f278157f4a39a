/*
 * Provides three presenter toggles: ID search, phone search and device lock, each taking an Int
 * type. Each toggle has its own separate success and failure callback on the view.
 */
package com.priviro.mine.contract

import com.valrinor.framework.abs.contract.BaseContract

/**
 * <pre>
 *     desc   : 安全与隐私契约
 * </pre>
 */
interface SafePrivacyContract {
    interface View : BaseContract.BaseView {
        fun handleAllowIdSearchSuccess()
        fun handleAllowIdSearchFailed()
        fun handleAllowPhoneSearchSuccess()
        fun handleAllowPhoneSearchFailed()
        fun handleDeviceLockSuccess()
        fun handleDeviceLockFailed()
    }

    interface Presenter {
        fun handleAllowIdSearch(type: Int)
        fun handleAllowPhoneSearch(type: Int)
        fun handleDeviceLock(type:Int)
    }
}
