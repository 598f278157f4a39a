/*
 * Lets the user type a phone number and an optional remark, then search for that number from the
 * toolbar action through PhoneAddFriendPresenter. The presenter answers through the View
 * callbacks. A found user opens the user details screen while this screen stays open. A number
 * that is not registered opens the invitation screen with the remark and number, then closes this
 * screen. Adding a friend successfully also opens the details screen and then closes this one. The
 * `phone` field carries the searched number from the menu handler to those callbacks.
 */
package com.priviro.contacts.ui.friend

import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.contacts.R
import com.priviro.contacts.contract.PhoneAddFriendContract
import com.priviro.contacts.databinding.ActivityPhoneSearchFriendBinding
import com.priviro.contacts.presenter.PhoneAddFriendPresenter
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.utils.RealNameInputFilter
import com.valrinor.framework.utils.ToastUtils

/**
 * 手机号查找朋友
 */

@Route(path = "/contacts/phone_search_friend_activity")
class PhoneSearchFriendActivity : BaseActivity<PhoneAddFriendPresenter>(), PhoneAddFriendContract.View {
    /**
     * Set in onOptionsItemSelected just before the search, so searchNotMember forwards the exact
     * trimmed number that was searched.
     */
    var phone: String? = null                 /*手机 */
    var remark: String? = null                /*备注 */
    private val binding: ActivityPhoneSearchFriendBinding by lazy {
        rootDataBinding as ActivityPhoneSearchFriendBinding
    }

    override fun initPresenter(): PhoneAddFriendPresenter? {
        return PhoneAddFriendPresenter(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_phone_search_friend
    }

    override fun initialize() {
        /*备注过滤 */
        val realNameInputFilter = RealNameInputFilter()
        /*长度过滤 */
        val maxLengthFilter = InputFilter.LengthFilter(15)
        // Each edit runs through both filters in array order. The length filter caps the remark at
        // 15 characters before RealNameInputFilter sees the text.
        binding.erRemark.filters= arrayOf(maxLengthFilter ,realNameInputFilter)
    }

    /*— — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — 菜单 — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — -*/
    /*menu */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        /*确定 */
        menu?.add("确定")?.apply {
            // The item gets no id, so onOptionsItemSelected does not tell it apart from other
            // items.
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Any selected item starts the search, and the method returns true on both paths to mark the
     * selection as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        /*电话 */
        phone = binding.erPhone.text.toString().trim()
        /*校验 */
        if (phone.isNullOrEmpty()) {
            // Input made only of spaces trims to "", so it shows the tip and does not call the
            // presenter.
            ToastUtils.show(getString(R.string.input_account_and_id_tips))
            return true
        }
        // The empty check above means `phone` is non-null and non-blank here.
        presenter.searchPhone(phone!!)
        return true
    }

    /*— — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — 手机查找朋友 — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — -*/
    /*搜索成功 */
    override fun searchSuccess(userId: String) {
        // This screen is not finished, so back returns to the search form.
        ARouter.getInstance()
                .build("/contacts/userInfo_details_activity")
                .withString("userId", userId)
                .navigation()
    }

    /*搜索失败 */
    override fun searchFailure(exception: Exception) {

    }

    /*未注册，去邀请 */
    override fun searchNotMember() {
        // The typed remark (else the phone number) and the phone number are passed as the remark and
        // phone extras. This screen then finishes, so back skips the search.
        ARouter.getInstance()
                .build("/contacts/phone_invitation_friend_activity")
                .withString("remark", binding.erRemark.text.toString().trim().ifEmpty { phone })
                .withString("phone", phone)
                .navigation(this)
        finish()
    }
    /*— — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — 添加好友 — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — -*/
    /*添加好友成功 */
    override fun addFriendSuccess(cuid: String) {
        // The details screen opens for the added friend's cuid, then this screen finishes.
        ARouter.getInstance()
                .build("/contacts/userInfo_details_activity")
                .withString("userId", cuid)
                .navigation()
        finish()
    }

    /*添加好友失败 */
    override fun addFriendFailure(exception: Exception) {

    }
}
