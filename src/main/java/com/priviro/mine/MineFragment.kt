/*
 * Shows the signed-in user's profile summary (avatar, display name and ID) and sends each menu tap
 * to another screen. initialize sets the click handler, registers for the "update_mine_user_info"
 * event and takes the User from AppConfig, and initData then renders it. onEvent saves that same
 * User through GroupMemberDao and renders it again. The FAQ entry has no route of its own: it goes
 * through WebPresenter, where loadWebPage(4) answers with loadWebPageSuccess, which opens
 * WebViewActivity. The observer registration is removed in onDestroy.
 */
package com.priviro.mine

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.WebViewActivity
import com.priviro.bc_base.contract.WebContract
import com.priviro.bc_base.entity.CommonConfig
import com.priviro.bc_base.entity.User
import com.priviro.bc_base.entity.dao.GroupMemberDao
import com.priviro.bc_base.presenter.WebPresenter
import com.priviro.bc_base.utils.AppConfig
import com.priviro.mine.databinding.FragmentMineBinding
import com.valrinor.framework.abs.AbsV4Fragment
import com.valrinor.framework.utils.glid.GlideUtils
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager

/**
 * 我的
 */
@Route(path = "/mine/mine_fragment")
class MineFragment : AbsV4Fragment<WebPresenter<WebContract.View>>(),
    View.OnClickListener, WebContract.View,
    Observer<String> {

    /**
     * Created on first use by casting rootDataBinding; the cast throws if the inflated layout's
     * binding is not FragmentMineBinding.
     */
    private val binding: FragmentMineBinding by lazy {
        rootDataBinding as FragmentMineBinding
    }

    /**
     * Read once in initialize and never read again; when it is null, the name text becomes null
     * and the ID text becomes empty.
     */
    private var user: User? = null

    override fun initPresenter(): WebPresenter<WebContract.View>? {
        return WebPresenter(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_mine
    }

    override fun initialize() {
        binding.onClickEvent = this
        // The key must match the one passed to unregisterObserver in onDestroy exactly, or this
        // fragment stays registered.
        ObserverManager.getInstance().registerObserver(
            "update_mine_user_info",
            this
        )
        user = AppConfig.getInstance().user
        initData()
    }

    private fun initData() {
        // Only a value of exactly 1 shows the wallet entry; any other value hides it with GONE, so
        // it takes no space.
        if (CommonConfig.OSS.SHOW_WALLET == 1) {
            binding.llWallet.visibility = View.VISIBLE
        } else {
            binding.llWallet.visibility = View.GONE
        }
        GlideUtils.loadCircleImage(activity, user?.photo, binding.ivAvatar)
        // A non-empty remark takes priority over the nickname; a null or empty remark falls back,
        // e.g. remark "" with nickname "abc" shows "abc".
        val remark = if (!TextUtils.isEmpty(user?.remark)) user?.remark else user?.nickname
        binding.tvNickName.text = remark
        // A null user or a null or empty code gives an empty string; a code of "1024" gives
        // "ID:1024".
        val str = if (!user?.user_unique_code.isNullOrEmpty()) {
            "ID:" + user?.user_unique_code
        } else {
            ""
        }
        binding.tvAccount.text = str
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same key as initialize, so onEvent is no longer called for this fragment after
        // it is destroyed.
        ObserverManager.getInstance().unregisterObserver(
            "update_mine_user_info",
            this
        )
    }


    override fun onClick(v: View?) {
        // A null view matches no branch and does nothing. Most entries navigate with a request
        // code through navigation(activity, code); the wallet, post, like and fans entries
        // navigate without one. The like and fans entries share one route and are told apart by
        // the "type" extra, "1" or "2".
        when (v?.id) {
                    // 用户信息
            R.id.clt_user_info -> ARouter.getInstance().build("/mine/user_info_activity")
                .navigation(activity, CODE_REQUEST_USER_INFO)
                    // 钱包
            R.id.ll_wallet -> ARouter.getInstance().build("/chat/my_wallet_activity").navigation()
                    // 提现申请
            R.id.ll_apply_withdrawal -> ARouter.getInstance()
                .build("/chat/apply_withdrawal_activity")
                .navigation(activity, CODE_REQUEST_SETTING)
                    // 签到
            R.id.ll_sign_in -> ARouter.getInstance().build("/mine/sign_in_activity")
                .navigation(activity, CODE_REQUEST_SIGN_IN)
                    // 隐私与安全
            R.id.ll_safe_privacy -> ARouter.getInstance().build("/mine/safe_privacy_activity")
                .navigation(activity, CODE_REQUEST_SAFE_PRIVACY)
                    // 黑名单
            R.id.ll_blacklist -> ARouter.getInstance().build("/contacts/black_list_activity")
                .navigation(activity, CODE_REQUEST_BLACK_LIST)
                    // 联系客服
            R.id.ll_customer_service -> ARouter.getInstance().build("/mine/service_center_activity")
                .navigation(activity, CODE_REQUEST_SERVICE)
                    //投诉反馈
            R.id.ll_complain -> ARouter.getInstance().build("/mine/feedback_activity")
                .navigation(activity, CODE_REQUEST_FEED_BACK)
                    // 设置
            R.id.ll_setting -> ARouter.getInstance().build("/mine/setting_activity")
                .navigation(activity, CODE_REQUEST_SETTING)
                    // 常见问题
            R.id.ll_faq -> presenter.loadWebPage(4)
                    // 关于APP
            R.id.ll_about_app -> ARouter.getInstance().build("/mine/about_app_activity")
                .navigation(activity, CODE_REQUEST_ABOUT_APP)
            // 我的帖子
            R.id.tv_mine_post -> ARouter.getInstance()
                .build("/contacts/mine_topic")
                .navigation()
            // 喜欢的
            R.id.tv_mine_like -> ARouter.getInstance()
                .build("/contacts/mine_follow")
                .withString("type", "1")
                .navigation()
            // 粉丝
            R.id.tv_mine_fans -> ARouter.getInstance()
                .build("/contacts/mine_follow")
                .withString("type", "2")
                .navigation()
        }
    }

    /**
     * Called back by WebPresenter after the FAQ click's loadWebPage(4); hands the loaded content
     * on with the FAQ title and the same 4.
     */
    override fun loadWebPageSuccess(content: String) {
        WebViewActivity.startActivity(activity, content, "常见问题", 4)
    }

    /**
     * Ignores key and value: it saves and redraws the User taken in initialize instead of fetching
     * a new one from AppConfig.
     */
    override fun onEvent(key: String?, value: String?) {
        GroupMemberDao.getInstance().saveUserInfo(user)
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only delegates to the base class, so none of the request codes passed in onClick is
        // handled here.
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Request codes passed to ARouter navigation in onClick.
     */
    companion object {
        const val CODE_REQUEST_USER_INFO = 31
        const val CODE_REQUEST_WALLET = 32

        // 客服中心
        const val CODE_REQUEST_SERVICE = 33
        // 投诉反馈
        const val CODE_REQUEST_FEED_BACK = 34
        // 设置
        const val CODE_REQUEST_SETTING = 35
        // 签到
        const val CODE_REQUEST_SIGN_IN = 36
        // 关于APP
        const val CODE_REQUEST_ABOUT_APP = 37
        // 隐私与安全
        const val CODE_REQUEST_SAFE_PRIVACY = 38
        //黑名单
        const val CODE_REQUEST_BLACK_LIST = 39
    }
}
