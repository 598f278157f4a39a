/*
 * Lists the user's devices, loaded by DeviceDataSource and shown in a swipeable
 * DeviceMangerAdapter. Swiping a row and tapping its conceal action calls onClickConceal, which
 * asks the presenter to delete that device. The presenter answers through deleteDeviceSuccess,
 * which reloads the list, or deleteDeviceFailed, which closes the swiped row again.
 */
package com.priviro.mine

import android.util.Log

import com.priviro.bc_base.entity.DeviceEntity
import com.priviro.mine.adapter.DeviceMangerAdapter
import com.priviro.mine.contract.DeviceMangerContract
import com.priviro.mine.dataSource.DeviceDataSource
import com.priviro.mine.presenter.DeviceMangerPresenter
import com.valrinor.framework.abs.BaseRecyclerActivity
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource
import com.valrinor.framework.recyclerview.adapter.BaseSwipeRecyclerAdapter

/**
 * 设备管理页面
 */
class DeviceMangerActivity:BaseRecyclerActivity<DeviceEntity,List<DeviceEntity>,DeviceMangerPresenter>()
,DeviceMangerContract.IView,BaseSwipeRecyclerAdapter.ItemConcealListener<DeviceEntity>{

    /**
     * The cast assumes the adapter comes from getAdapter, and registering here routes conceal taps
     * to onClickConceal.
     */
    override fun onInit() {

        (adapter as DeviceMangerAdapter).setItemConcealListener(this)
    }

    /**
     * The failure callback gets no position, so the last swiped row is remembered here to close
     * it.
     */
    private var concealPosition = 0

    override fun initPresenter(): DeviceMangerPresenter =DeviceMangerPresenter(this)

    override fun getAdapter(): DeviceMangerAdapter =DeviceMangerAdapter(this)

    override fun getDataSource(): IAsyncDataSource<List<DeviceEntity>> = DeviceDataSource()


    override fun deleteDeviceSuccess(devicePosition:Int){
        adapter.data.drop(devicePosition)
        // Reloads the list through the data source.
        refresh ()
    }

    override fun deleteDeviceFailed() {
        (adapter as DeviceMangerAdapter).closeItem(concealPosition)
    }

    override fun onClickConceal(data: DeviceEntity?, position: Int) {
        // Stored before the request so deleteDeviceFailed can close this row.
        concealPosition = position
        Log.e("wanglaoji","1111  id  ="+(data?.id!!));
        presenter.deleteDevice(data?.id!!,position)
    }
}
