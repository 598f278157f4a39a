/*
 * Bottom menu for a group chat with clear-history, exit-group and cancel options. A role read from
 * the arguments hides the exit option when it is 1. Clicks map to positions 1 and 2 and are
 * reported through a listener that dismisses the menu before invoking the caller's lambda.
 */
package com.priviro.bc_base.view

import android.view.View
import com.priviro.bc_base.R
import com.priviro.bc_base.databinding.DialogGroupInfoBinding
import com.priviro.bc_base.utils.gone
import com.valrinor.framework.abs.AbsBottomDialogFragment
import com.valrinor.framework.abs.contract.BaseContract

class GroupMenuDialogFragment : AbsBottomDialogFragment<BaseContract.BasePresenter>(), View.OnClickListener {
    private var role: Int? = 3
    private var groupMenuListener : OnGroupMenuListener? = null

    override fun initialize() {
        val binding = rootDataBinding as DialogGroupInfoBinding
        binding.setOnClickEvent(this)
        // A missing key gives 3. Null arguments give a null role, which also leaves the exit
        // option visible.
        role = arguments?.getInt("role",3)
        if (role != null && 1 == role){
            gone(binding.tvExitGroup)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_group_info
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // With no listener set, these taps do nothing and the menu stays open.
            R.id.tv_clear_msg -> groupMenuListener?.groupMenuClick(1)
            R.id.tv_exit_group -> groupMenuListener?.groupMenuClick(2)
            R.id.tv_cancel -> dismissAllowingStateLoss()
        }
    }

    interface OnGroupMenuListener{
        fun groupMenuClick(position : Int)
    }

    fun setOnGroupMenuListener( listener:(position : Int) -> Unit){

        groupMenuListener = object : OnGroupMenuListener{
            override fun groupMenuClick(position: Int) {
                // Dismissing before invoking means the caller never sees the menu still open.
                dismissAllowingStateLoss()
                listener.invoke(position)
            }

        }

    }
    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }

}
