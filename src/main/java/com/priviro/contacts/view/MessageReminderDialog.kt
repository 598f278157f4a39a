/*
 * Shows a bottom-sheet dialog whose buttons report a reminder choice to the caller as an integer
 * code. setMessageReminderResultListener wraps the caller's lambda in one click listener, and
 * initialize hands that listener to the layout binding, so the setter has to run before
 * initialize.
 */
package com.priviro.contacts.view

import android.view.View
import com.priviro.contacts.R
import com.priviro.contacts.databinding.DialogMessageReminderBinding
import com.valrinor.framework.abs.AbsBottomDialogFragment
import com.valrinor.framework.abs.contract.BaseContract

class MessageReminderDialog : AbsBottomDialogFragment<BaseContract.BasePresenter>() {

    private val binding by lazy { rootDataBinding as DialogMessageReminderBinding }

    override fun initPresenter(): BaseContract.BasePresenter? = null

    override fun getLayoutResId(): Int {
        return R.layout.dialog_message_reminder
    }

    private var onClickListener: View.OnClickListener? = null

    override fun initialize() {
        // Passes the listener held at this moment; a later call to
        // setMessageReminderResultListener replaces the field but not what the binding already
        // holds.
        binding.setOnClickEvent(onClickListener)
    }

    /**
     * 设置消息提醒弹窗结果监听器
     * @param listener ((1:打开 2：关闭1小时 3:关闭8小时 4：关闭2天 5:关闭)
     */
    fun setMessageReminderResultListener(listener: ((Int) -> Unit)) {
        // A click whose id matches none of the five branches calls no listener but still
        // dismisses; tapping tv_close_8h, for example, sends 3 and then closes the dialog.
        onClickListener = View.OnClickListener { view ->
            when (view?.id) {
                R.id.tv_open -> listener(1)
                R.id.tv_close_1h -> listener(2)
                R.id.tv_close_8h -> listener(3)
                R.id.tv_close_2d -> listener(4)
                R.id.tv_close -> listener(5)
            }
            dismissAllowingStateLoss()
        }
    }
}
