/*
 * Builds a bottom-anchored, non-cyclic province/city/county picker with fixed colours and sizing,
 * and returns it unshown for the caller.
 */
package com.priviro.bc_base.utils

import android.app.Activity
import android.content.Context
import android.view.Gravity

import com.priviro.bc_base.R
import com.valrinor.framework.utils.DensityUtil
import com.valrinor.framework.view.picker.base.util.ConvertUtils
import com.valrinor.framework.view.picker.framework.entity.Province
import com.valrinor.framework.view.picker.framework.picker.AddressPicker

object PickerUtils {
    /**
     * mContext must be an Activity, or the cast below throws.
     */
    fun createAddressPickerWindow(mContext: Context, provinces: List<Province>,onAddressPickListener: AddressPicker.OnAddressPickListener? = null): AddressPicker {
        //省级联动
        val picker = AddressPicker(mContext as Activity, provinces)
        picker.setTopPadding(ConvertUtils.toPx(mContext, 10f))
        // Preselects the first county of the first city of the first province, so provinces and
        // those nested lists must each hold at least one item.
        val defaultProvince = provinces[0].areaName
        val defalutCity = provinces[0].cities[0].areaName
        val defaultCounty = provinces[0].cities[0].counties[0].areaName
        picker.setSelectedItem(defaultProvince, defalutCity, defaultCounty)
        picker.setOffset(2)
        picker.setCycleDisable(true)
        picker.cancelTextColor = mContext.resources.getColor(R.color.black_99_color)
        picker.submitTextColor = mContext.resources.getColor(R.color.theme_text_color)
        picker.setTitleText("选择地区")
        picker.setTitleTextColor(mContext.resources.getColor(R.color.black_66_color))
        picker.setTextColor(mContext.resources.getColor(R.color.theme_text_color),mContext.resources.getColor(R.color.black_66_color))
        picker.textSize = 15
        picker.setLineVisible(true)
        picker.setLineRatio(0.0f)
        picker.setItemPaddingTopBottom(10)
        // The picker takes one third of the screen height, for example 640px on a 1920px screen.
        picker.setHeight(DensityUtil.getScreenHeight(mContext) / 3)
        picker.setGravity(Gravity.BOTTOM)
        picker.onAddressPickListener = onAddressPickListener
        // The picker's own background stays transparent while its root view is painted white.
        picker.backgroundColor = mContext.resources.getColor(R.color.transparent)
        picker.rootView.setBackgroundColor(mContext.resources.getColor(R.color.white))
        return picker
    }


}
