/*
 * Shows the user's sign-in day count, rule and reward, and lets them sign in and claim the reward.
 * Taps and pull-to-refresh go to SignInPresenter, which answers through the SignInContract.View
 * callbacks below. After a successful sign-in or claim, the activity calls getSignData again, so
 * the screen is redrawn from reloaded server data rather than patched locally. A failed action
 * shows a toast, and a failed load only stops the refresh spinner.
 */
package com.priviro.mine.signin

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.priviro.bc_base.entity.MySignData
import com.priviro.mine.R
import com.priviro.mine.contract.SignInContract
import com.priviro.mine.databinding.ActivitySignInBinding
import com.priviro.mine.presenter.SignInPresenter
import com.shizhefei.view.coolrefreshview.CoolRefreshView
import com.shizhefei.view.coolrefreshview.SimpleOnPullListener
import com.shizhefei.view.coolrefreshview.header.MaterialHeader
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.utils.ToastUtils

/**
 *  签到页面
 */
@Route(path = "/mine/sign_in_activity")
class SignInActivity : BaseActivity<SignInPresenter>(), View.OnClickListener, SignInContract.View {

    companion object {
        const val REQUESTCODE_MODIFY_PWD = 0x15f                //密码修改code
    }

    /**
     * The cast runs on first access, so the first use must come after the base class has filled
     * rootDataBinding with this layout's binding.
     */
    private val binding: ActivitySignInBinding by lazy {
        rootDataBinding as ActivitySignInBinding
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_sign_in
    }

    /**
     * The presenter gets this activity as its view, so its results come back through the callback
     * methods below.
     */
    override fun initPresenter(): SignInPresenter? {
        return SignInPresenter(this)
    }

    /**
     * The pull listener is attached before the first load, so a pull made during that load also
     * calls getSignData.
     */
    override fun initialize() {
        binding.refreshView.setPullHeader(MaterialHeader(this), true)
        binding.refreshView.addOnPullListener(object : SimpleOnPullListener() {
            override fun onRefreshing(refreshView: CoolRefreshView?) {
                presenter.getSignData()
            }
        })
        binding.setOnClickEvent(this)
        presenter.getSignData()
    }

    /**
     * A null view or an unknown id matches no branch, so the tap is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_sign -> {
                //签到
                presenter.signIn()
            }
            R.id.tv_receive_award -> {
                presenter.exchangeSignInAward()
            }
        }
    }

    /**
     * This reloads the data instead of changing the button here, so the button's state follows the
     * server's is_signin value.
     */
    override fun signInSuccess() {
        //签到成功
        presenter.getSignData()
    }

    override fun signInFailed() {
        ToastUtils.show("签到失败")
    }

    /**
     * Stops the spinner for both the first load and pull-to-refresh. An is_signin of 0 enables the
     * sign button, and any other value disables it.
     */
    override fun getSignDataSuccess(data: MySignData) {
        binding.refreshView.isRefreshing = false
        //签到天数
        binding.tvSignDay.text = "${data.signin_days}"
        //规则
        binding.tvRule.text = data.sign_rule
        //奖励内容
        binding.tvAward.text = data.award_content
        //是否已签到
        if (data.is_signin == 0) {
            binding.tvSign.text = "签到"
            binding.tvSign.isEnabled = true
        } else {
            binding.tvSign.isEnabled = false
            binding.tvSign.text = "已签到"
        }
        //是否已领取
        data.award_state =2
        // States 1 and 3 disable the button. State 2 enables it only when min_days <= signin_days;
        // for example, min_days 7 and signin_days 5 leave it disabled. Any other value leaves the
        // button's previous text and state.
        when (data.award_state) {
            1 -> {
                binding.tvReceiveAward.isEnabled = false
                binding.tvReceiveAward.text = "任务进行中"
            }
            2 -> {
                binding.tvReceiveAward.isEnabled = data.min_days <= data.signin_days
                binding.tvReceiveAward.text = "领取奖励"
            }
            3 -> {
                binding.tvReceiveAward.isEnabled = false
                binding.tvReceiveAward.text = "审核中"
            }
        }

    }

    /**
     * No message is shown here, and the fields keep their last loaded values.
     */
    override fun getSignDataFailed() {
        binding.refreshView.isRefreshing = false
    }

    /**
     * Reloads so award_state and the claim button reflect the claim.
     */
    override fun exchangeSignInAwardSuccess() {
        //领取成功
        presenter.getSignData()
    }

    override fun exchangeSignInAwardFailed() {
        ToastUtils.show("领取奖励失败")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
