/*
 * Routed screen that shows HTML text supplied by the server. initialize asks RichTextPresenter for
 * content using the interfaceType and type extras of the launching intent, and sets the title from
 * the title extra. The presenter answers through getRichTextAboutSuccess, which renders the HTML
 * with tappable links.
 */
package com.priviro.bc_base

import android.text.Html
import android.text.method.LinkMovementMethod

import com.alibaba.android.arouter.facade.annotation.Route
import com.priviro.bc_base.contract.RichTextContract
import com.priviro.bc_base.databinding.ActivityRichTextBinding
import com.priviro.bc_base.presenter.RichTextPresenter
import com.valrinor.framework.abs.BaseActivity

@Route(path = "/base/rich_text_activity")
class RichTextActivity : BaseActivity<RichTextPresenter>(), RichTextContract.IView {
    override fun initialize() {
        // The lazy extras are read on first access here; a missing type extra defaults to 0.
        presenter.getDataAsyn(interfaceType, paramType)
        titleView.text = titleText
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_rich_text
    }

    override fun initPresenter(): RichTextPresenter {
        return RichTextPresenter(this)
    }

    val binding by lazy { rootDataBinding as ActivityRichTextBinding }
    private val titleText by lazy { intent.getStringExtra("title") }
    private val paramType by lazy { intent.getIntExtra("type", 0) }
    private val interfaceType by lazy { intent.getStringExtra("interfaceType") }

    override fun getRichTextAboutSuccess(richText: String) {
        var htmlText = Html.fromHtml(richText)
        binding.tvRichContent.text = htmlText
        // LinkMovementMethod is what makes the link spans produced by Html.fromHtml respond to
        // taps.
        binding.tvRichContent.movementMethod = LinkMovementMethod.getInstance()
    }
}
