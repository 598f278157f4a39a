/*
 * Bottom dialog offering durations. Each option reports a number of minutes to the callback and
 * then closes the dialog. The click handler exists only after setForbiddenResultListener, and
 * initialize copies it into the binding, so that call must come first.
 */
package com.priviro.contacts.view

import android.view.View

import com.priviro.contacts.R
import com.priviro.contacts.databinding.DialogForbiddenBinding
import com.valrinor.framework.abs.AbsBottomDialogFragment
import com.valrinor.framework.abs.contract.BaseContract

class ForbiddenFragmentDialog : AbsBottomDialogFragment<BaseContract.BasePresenter>() {
    /**
     * Cast on first use, which must happen after the base class has inflated dialog_forbidden.
     */
    private val binding: DialogForbiddenBinding by lazy {
        rootDataBinding as DialogForbiddenBinding
    }

    private var onClickListener: View.OnClickListener? = null

    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_forbidden
    }

    override fun initialize() {
        binding.onClickEvent = onClickListener
    }

    fun setForbiddenResultListener(listener: (Int) -> Unit) {
        onClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                val id = v?.id
                when (id) {
                    // Values are minutes: 0 for open, 60*24 = 1440 for one day, 60*24*30 = 43200
                    // for thirty days.
                    R.id.tv_open -> listener.invoke(0)
                    R.id.tv_close_10m -> listener.invoke(10)
                    R.id.tv_close_30m -> listener.invoke(30)
                    R.id.tv_close_1h -> listener.invoke(60)
                    R.id.tv_close_1d -> listener.invoke(60 * 24)
                    R.id.tv_close_30d -> listener.invoke(60 * 24 * 30)
                    // Cancel reports nothing but still reaches the dismiss below.
                    R.id.tv_cancel -> {
                    }
                }
                dismissAllowingStateLoss()
            }
        }
    }
}
