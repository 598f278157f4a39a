/*
 * Shows a dialog listing report reasons from a string array and passes the chosen reason text to a
 * caller lambda. setOnItemSelectListener builds the item listener and initialize attaches it to
 * the list view, so the setter has to run first. onStart narrows the window to 80% of the screen
 * width each time the dialog starts.
 */
package com.priviro.contacts.view

import android.content.Context
import android.view.View
import android.widget.AdapterView
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.contacts.R
import com.priviro.contacts.adapter.ReportAdapter
import com.priviro.contacts.databinding.DialogReportBinding
import com.valrinor.framework.abs.AbsDialogFragment
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.utils.DensityUtil

class ReportDialogFragment : AbsDialogFragment<BaseContract.BasePresenter>() {

    override fun getLayoutResId() = R.layout.dialog_report

    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }

    var onItemClickListener: AdapterView.OnItemClickListener? = null

    override fun onStart() {
        super.onStart()
        val window = dialog.window
        val params = window.attributes
        // Width is the screen width times 0.8, truncated to an int, so 1080 px gives 864; the
        // other window attributes are written back unchanged.
        params.width = (DensityUtil.getScreenWidth(activity as Context) * 0.8).toInt()
        dialog.window.attributes = params
    }

    private var reportArray: Array<String>? = null

    override fun initialize() {
        val binding = rootDataBinding as DialogReportBinding
        // Kept in a field so the click listener can map a row position back to its text; the
        // adapter gets a new list holding the same entries.
        reportArray = resources.getStringArray(R.array.report_string_list)
        binding.reportListView.adapter =
            ReportAdapter(activity as Context, listOf(*reportArray!!))
        binding.reportListView.onItemClickListener = onItemClickListener
    }

    fun setOnItemSelectListener(listener: ((String) -> Unit)) {
        onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Marks the tapped row as selected so it shows that state during the delay before
                // the dialog closes.
                view.isSelected = true
                // Row 6 opens another screen with request code 241 and never calls the lambda; any
                // other row, say 2, passes reportArray[2] to the listener.
                if (position == 6) {
                    ARouter.getInstance().build("/contacts/report_other_activity")
                        .navigation(activity, 241)
                } else {
                    listener(reportArray!![position])
                }
                // Both branches wait 500 ms before closing, and state loss is allowed, so the
                // dismissal still runs if the host has already saved its state.
                handler.postDelayed({
                    dismissAllowingStateLoss()
                }, 500)
            }
        }
    }
}
