/*
 * Lets the user turn device lock, phone-number search and ID search on or off, handing each change
 * to SafePrivacyPresenter. Each switch's tag works as a pending flag: onCheckedChanged sets it and
 * calls the presenter, and the matching success or failure callback clears it through
 * changeSwitchChecked. On success the switch position is copied into the User and saved with
 * GroupMemberDao; on failure the switch is flipped back. The device-management link is shown only
 * while device lock is on.
 */
package com.priviro.mine

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import com.alibaba.android.arouter.facade.annotation.Route
import com.priviro.bc_base.entity.User
import com.priviro.bc_base.entity.dao.GroupMemberDao
import com.priviro.bc_base.utils.AppConfig
import com.priviro.mine.contract.SafePrivacyContract
import com.priviro.mine.databinding.ActivityPrivacySafeBinding
import com.priviro.mine.presenter.SafePrivacyPresenter
import com.valrinor.framework.abs.BaseActivity

/**
 * 隐私和安全界面
 */
@Route(path = "/mine/safe_privacy_activity")
class SafeAndPrivacyActivity : BaseActivity<SafePrivacyPresenter>(),
    SafePrivacyContract.View, CompoundButton.OnCheckedChangeListener {

    private val binding: ActivityPrivacySafeBinding by lazy {
        rootDataBinding as ActivityPrivacySafeBinding
    }

    /**
     * Non-null by type; this is the object that the success callbacks change and then save.
     */
    private val user: User by lazy {
        AppConfig.getInstance().user
    }

    override fun initPresenter(): SafePrivacyPresenter {
        return SafePrivacyPresenter(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_privacy_safe
    }

    override fun initialize() {
        binding.tvManagerDevices.setOnClickListener {
            val intent = Intent(this, DeviceMangerActivity::class.java)
            startActivity(intent)
        }

        //初始化数据
        binding.swDeviceLock.isChecked = user.device_lock != null && user.device_lock == 1
        // A null flag or any value other than 1 leaves the switch off.
        binding.swSearchTelephone.isChecked = user.allow_phone_search != null && user.allow_phone_search == 1
        binding.swSearchId.isChecked = user.allow_id_search != null && user.allow_id_search == 1

        // Listeners are attached only after the initial states are set, so restoring the saved
        // values does not send requests.
        binding.swDeviceLock.setOnCheckedChangeListener(this)
        binding.swSearchId.setOnCheckedChangeListener(this)
        binding.swSearchTelephone.setOnCheckedChangeListener(this)
        // Matches the link's visibility to the restored device-lock state.
        changeSetVisibleDeviceMangerView()
    }


    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        // A tag that was never set reads as null and counts as idle; true means a request for this
        // switch is still pending, so further changes are not sent.
        val b = view?.tag as Boolean? ?: false
        if (!b) {
            // Marked as pending before the presenter call; only changeSwitchChecked clears this
            // flag.
            view?.tag = true
            when (view?.id) {
                    R.id.sw_search_telephone -> {
                        // The switch position is sent as 1 for on and 0 for off.
                        presenter.handleAllowPhoneSearch(if (isChecked) 1 else 0)
                    }
                    R.id.sw_search_id -> {
                        presenter.handleAllowIdSearch(if (isChecked) 1 else 0)
                    }
                    R.id.sw_device_lock -> {
                        presenter.handleDeviceLock(if (isChecked) 1 else 0)
                    }
            }
        }
    }


    private fun changeSetVisibleDeviceMangerView() {
        if (binding.swDeviceLock.isChecked) {
            binding.tvManagerDevices.visibility = View.VISIBLE
        } else {
            binding.tvManagerDevices.visibility = View.GONE
        }

    }

    override fun handleDeviceLockSuccess() {
        // Stores the switch's current position rather than a value from the response, then clears
        // the pending flag without flipping.
        user.device_lock = getSwitchCheckedType(binding.swDeviceLock)
        changeSwitchChecked(binding.swDeviceLock, false)
        changeSetVisibleDeviceMangerView()
        GroupMemberDao.getInstance().saveUserInfo(user)
    }

    override fun handleDeviceLockFailed() {
        // Reverts the switch, and refreshes the link's visibility so it matches the restored
        // position.
        changeSwitchChecked(binding.swDeviceLock)
        changeSetVisibleDeviceMangerView()
    }

    override fun handleAllowPhoneSearchSuccess() {
        user.allow_phone_search = getSwitchCheckedType(binding.swSearchTelephone)
        changeSwitchChecked(binding.swSearchTelephone, false)
        GroupMemberDao.getInstance().saveUserInfo(user)
    }

    override fun handleAllowPhoneSearchFailed() {
        changeSwitchChecked(binding.swSearchTelephone)
    }

    override fun handleAllowIdSearchSuccess() {
        user.allow_id_search = getSwitchCheckedType(binding.swSearchId)
        changeSwitchChecked(binding.swSearchId,false)
        GroupMemberDao.getInstance().saveUserInfo(user)
    }

    override fun handleAllowIdSearchFailed() {
        changeSwitchChecked(binding.swSearchId)
    }


    /**
     * The order matters: the flip happens while the tag is still true, so the onCheckedChanged it
     * triggers is ignored. For example, on, then a failed request, then isChecked set to false
     * with the tag true sends nothing, and then the tag becomes false.
     */
    private fun changeSwitchChecked(s: Switch, isChangedChecked: Boolean = true) {
        if(isChangedChecked){
            s.isChecked = !s.isChecked
        }
        s.tag = false
    }

    /**
     * Produces the same 1/0 encoding that onCheckedChanged sends, so the stored value matches the
     * request.
     */
    private fun getSwitchCheckedType(s: Switch): Int {
        return if (s.isChecked) 1 else 0
    }




}
