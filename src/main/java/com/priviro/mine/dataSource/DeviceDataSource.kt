/*
 * Loads the device list for the RxDataSource base in one request, sending the caller's params
 * through Encryption to the device-list API call.
 */
package com.priviro.mine.dataSource

import com.priviro.bc_base.entity.DeviceEntity
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity

import io.reactivex.Flowable

class DeviceDataSource : RxDataSource<DeviceEntity, List<DeviceEntity>>() {
    override fun loadListFromNetWork(params: HashMap<String, Any>): Flowable<ResultEntity<List<DeviceEntity>>>? {
        // Overwrites any caller paging in the shared map with page 1 and size 10000, so the list
        // is requested as one page.
        params.put("page_num", 1)
        params.put("page_size", 10000)
        return RetrofitHelper.getApi().getDeviceList(Encryption.encryption(params))
    }
}
