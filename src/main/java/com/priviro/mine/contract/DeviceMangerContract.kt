/*
 * Pairs a presenter that deletes a device by id with a view that is told the result. On success,
 * the view gets back the list position that was passed in.
 */
package com.priviro.mine.contract

import com.valrinor.framework.abs.contract.BaseContract

/**
 * <pre>
*     desc   : 设备管理契约
 * </pre>
 */
class DeviceMangerContract {
    interface IView : BaseContract.BaseView {
        fun deleteDeviceSuccess(devicePosition: Int)
        fun deleteDeviceFailed()
    }

    interface IPresenter {
        fun deleteDevice(deviceId: String, devicePosition: Int)
    }
}
