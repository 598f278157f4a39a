/*
 * Dialog for picking a province, city and county. initialize builds an address picker from the
 * ProvinceDTO list and embeds its view in the layout's container. Confirm closes the dialog and
 * passes the picker's current selection to the listener set through setOnAddressPickListener.
 * onCreate applies a bottom-sheet style, and onStart pins the window to the bottom at full width.
 */
package com.priviro.bc_base.view

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.ViewGroup
import com.priviro.bc_base.R
import com.priviro.bc_base.databinding.DialogRegionBinding
import com.priviro.bc_base.utils.PickerUtils
import com.valrinor.framework.abs.AbsDialogFragment
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.dto.ProvinceDTO
import com.valrinor.framework.view.picker.framework.entity.City
import com.valrinor.framework.view.picker.framework.entity.County
import com.valrinor.framework.view.picker.framework.entity.Province
import com.valrinor.framework.view.picker.framework.picker.AddressPicker

/**
 * 省市区选择对话框
 */
class AddressDialogFragment : AbsDialogFragment<BaseContract.BasePresenter>() {
    /**
     * Stays null until setOnAddressPickListener is called; in that case confirm only closes the
     * dialog.
     */
    private var addressPickListener: AddressPicker.OnAddressPickListener? = null
    private var binding: DialogRegionBinding? = null
    override fun getLayoutResId(): Int {
        return R.layout.dialog_region
    }

    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }

    override fun initialize() {
        binding = rootDataBinding as DialogRegionBinding
        val addressPicker = PickerUtils.createAddressPickerWindow(getActivity()!!, ProvinceDTO.getProvinces())
        binding?.flContainer?.addView(addressPicker.getContentView())
        binding?.tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding?.tvConfirm?.setOnClickListener {
            // The dialog is dismissed first, but the closure still holds the picker, so the
            // selection read afterwards is unaffected.
            dismissAllowingStateLoss()
            addressPickListener?.onAddressPicked(addressPicker.selectedProvince, addressPicker.selectedCity, addressPicker.selectedCounty)
        }


    }

    /**
     * The dialog window exists only once the dialog is created, so its placement is set here
     * rather than in initialize.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog.window
        val wlp = window.attributes
        // Gravity is changed on the window's own attributes object, and the setLayout call below
        // pushes those attributes back to the window.
        wlp.gravity = Gravity.BOTTOM
        dialog.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //将style应用到DialogFragment
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    fun setOnAddressPickListener(onAddressPicked: (province: Province, city: City, county: County) -> Unit) {
        // Adapts the Kotlin lambda to the picker's Java listener interface.
        addressPickListener = AddressPicker.OnAddressPickListener { province, city, county -> onAddressPicked(province, city, county) }
    }

}
