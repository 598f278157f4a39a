/*
 * Binds each DeviceEntity to a swipeable row that shows the device name and a formatted add_time.
 * A tap on the remove area is passed to mItemConcealListener together with the row's position.
 */
package com.priviro.mine.adapter

import android.content.Context
import com.priviro.bc_base.entity.DeviceEntity
import com.priviro.mine.R
import com.priviro.mine.databinding.ItemDeviceManagerBinding
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.recyclerview.adapter.BaseSwipeRecyclerAdapter
import com.valrinor.framework.utils.DateUtils

/**
 * <pre>
 *     desc   : 设备管理适配器
 * </pre>
 */
class DeviceMangerAdapter(context: Context) : BaseSwipeRecyclerAdapter<DeviceEntity, List<DeviceEntity>>(context) {
    override fun getItemLayoutId(type: Int): Int = R.layout.item_device_manager

    override fun onBindViewHolderHF(baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>?, realPosition: Int, data: DeviceEntity?) {
        // The cast is unconditional, so a null holder or a binding from another layout throws
        // here. The cast holds because getItemLayoutId returns item_device_manager for every type.
        val itemDeviceManagerBinding = baseViewHolder?.dataBinding as ItemDeviceManagerBinding
        // The row names the device and when it last logged in.
        itemDeviceManagerBinding.tvDeviceName.text = data?.device_name
        // A null entity or add_time falls back to 0, which is turned into the string "0" before
        // DateUtils formats it.
        itemDeviceManagerBinding.tvDeviceTime.text = DateUtils.dateFormat((data?.add_time ?: 0).toString(), "yyyy-MM-dd HH:mm")
        itemDeviceManagerBinding.llRemoveDevice.setOnClickListener {
            // realPosition is captured when the row is bound, so the click reports the position
            // from the last bind.
            mItemConcealListener?.onClickConceal(data, realPosition)
        }
        mItemManger.bindView(itemDeviceManagerBinding.root, realPosition)
    }

    /**
     * Every position returns the same swipe view id, matching the single item layout.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int = R.id.swipe_devices
}
