/*
 * Collects free-text report content and returns it to the caller as the activity result. Typing
 * updates a countdown field, and choosing the menu item finishes the activity with the trimmed
 * text.
 */
package com.priviro.contacts.ui.report

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ActivityReportOtherBinding
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.utils.SimpleTextWatcher

@Route(path = "/contacts/report_other_activity")
class ReportOtherActivity : BaseActivity<BaseContract.BasePresenter>() {

    /**
     * Cast lazily from the base class's inflated binding, so it is only valid once the layout
     * named by getLayoutResId has been inflated.
     */
    private val binding: ActivityReportOtherBinding by lazy { rootDataBinding as ActivityReportOtherBinding }

    override fun getLayoutResId(): Int {
        return R.layout.activity_report_other
    }

    override fun initialize() {
        binding.etReport.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Remaining characters out of 100
                binding.etCount.setText((100 - s.length).toString())
            }
        })
    }

    override fun initPresenter(): BaseContract.BasePresenter? =
            null

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add("完成")!!.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every menu item ends up here, not just the one added above. The trimmed text, which may be
     * empty, is returned under the report_content key with RESULT_OK.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        setResult(Activity.RESULT_OK, Intent().putExtra("report_content", binding.etReport.text.trim().toString()))
        finish()
        return true
    }


}
