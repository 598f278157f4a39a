/*
 * Shows a static FAQ screen reachable through its router path. It supplies a plain BasePresenter
 * and the act_faq layout, and initialize is empty, so everything shown comes from the layout
 * itself.
 */
package com.priviro.mine

import com.alibaba.android.arouter.facade.annotation.Route
import com.priviro.mine.databinding.ActivityPrivacySafeBinding
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.abs.presenter.BasePresenter

@Route(path = "/mine/frequently_asked_question_activity")
class FrequentlyAskedQuestionActivity:BaseActivity<BaseContract.BasePresenter>() {


    override fun initPresenter(): BaseContract.BasePresenter {
        return BasePresenter(this)
    }

    private val binding:ActivityPrivacySafeBinding by lazy {
        rootDataBinding as ActivityPrivacySafeBinding
    }

    override fun getLayoutResId(): Int =R.layout.act_faq

    override fun initialize() {

    }
}
