/*
 * Shows the service center screen. When it initializes, it asks the presenter for the
 * customer-service contact, then handles three taps: online chat, phone call and the question
 * page. The presenter replies through getCustomerServiceSuccess, which stores the contact in
 * mCustomerService. The chat tap reads that field, so a tap before the reply arrives, or after a
 * failed fetch, opens the fallback conversation instead. The call and the question page each wait
 * for a callback: the permission grant and loadWebPageSuccess.
 */
package com.priviro.mine

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.bc_base.WebViewActivity
import com.priviro.bc_base.entity.CustomerService
import com.priviro.bc_base.utils.Const
import com.priviro.mine.contract.ServiceCenterContract
import com.priviro.mine.databinding.ActivityServiceCenterBinding
import com.priviro.mine.presenter.ServiceCenterPresenter
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.ui.utils.DialogUtils
import io.rong.imlib.model.Conversation

/**
 * 服务中心界面,P 层为 [ServiceCenterPresenter] V层为 [ServiceCenterContract.IView]
 */
@Route(path = "/mine/service_center_activity")
class ServiceCenterActivity : BaseActivity<ServiceCenterPresenter>(), View.OnClickListener, ServiceCenterContract.IView {

    /**
     * Stays null until getCustomerServiceSuccess runs, and that callback may itself store null.
     */
    var mCustomerService: CustomerService? = null  // 客服数据类
    private val binding: ActivityServiceCenterBinding by lazy { rootDataBinding as ActivityServiceCenterBinding }

    override fun initPresenter(): ServiceCenterPresenter? {
        return ServiceCenterPresenter(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_service_center
    }

    override fun initialize() {
        // Registers this activity as the binding's click handler, so taps on the layout's views
        // reach onClick.
        binding.setOnClickEvent(this)
        presenter.getCustomerService()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_customer -> {  //在线客服
                if (mCustomerService == null) {
                    // Fallback when no contact was fetched: a public-service conversation with the
                    // fixed id "1" and the title "系统消息".
                    ARouter.getInstance().navigation(ImRongService::class.java).startConversation(this, Conversation.ConversationType.APP_PUBLIC_SERVICE, "1", "系统消息",null)
                } else {
                    // Uses the fetched contact's user_id as the conversation target and its
                    // nickname as the title.
                    ARouter.getInstance().navigation(ImRongService::class.java).startConversation(this, Conversation.ConversationType.APP_PUBLIC_SERVICE, mCustomerService!!.user_id!!, mCustomerService!!.nickname!!,null)
                }
            }
            R.id.tv_customer_phone -> { //客服电话
                // The call is not placed here; requestPermissionSuccess dials once the permission
                // is granted.
                judgePermission(Const.Permission.Key.CALL_PHONE, *Const.Permission.Value.CALL_PHONE)
            }
            R.id.tv_question -> {   //问题答疑
                // The result comes back asynchronously through loadWebPageSuccess.
                presenter.loadWebPage(4)
            }
        }
    }

    override fun loadWebPageSuccess(content: String) {
        WebViewActivity.startActivity(this, content, "问题答疑", 1)
    }

    override fun requestPermissionSuccess(requestCode: Int) {
        // Dials whatever number is currently shown in tvCustomerPhone, not a value from
        // mCustomerService.
        DialogUtils.callPhone(this, binding.tvCustomerPhone.text.toString())
    }

    override fun getCustomerServiceSuccess(customerService: CustomerService?) {
        this.mCustomerService = customerService
    }

    /**
     * Leaves mCustomerService unchanged, so the chat tap keeps using the fallback conversation.
     */
    override fun getCustomerServiceFailed() {

    }
}
