/*
 * Shows a phone contact from the device and lets the user invite them by SMS. The name and number
 * arrive as route extras. Tapping the invite button asks for the contacts permission; once it is
 * granted, the base class calls requestPermissionSuccess, which saves the contact and opens an SMS
 * invitation. The screen has no presenter.
 */
package com.priviro.contacts.ui.friend

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.utils.AppConfig
import com.priviro.bc_base.utils.Const
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ActivityPhoneInvitationBinding
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.utils.Utils
import kotlin.jvm.JvmField

/**
 * @describe: 手机通讯录里添加好友
 */
@Route(path = "/contacts/phone_invitation_friend_activity")
class PhoneInvitationFriendActivity : BaseActivity<BaseContract.BasePresenter>() {

    @Autowired
    @JvmField
    var remark: String? = null

    @Autowired
    @JvmField
    var phone: String? = null

    private val binding: ActivityPhoneInvitationBinding by lazy {
        rootDataBinding as ActivityPhoneInvitationBinding
    }

    override fun getLayoutResId(): Int = R.layout.activity_phone_invitation

    override fun initialize() {
        ARouter.getInstance().inject(this)
        // Shows the first character of the remark as an avatar letter; a null remark leaves the
        // field empty.
        binding.tvHead.text = remark?.take(1)
        binding.tvName.text = remark
        binding.tvPhone.text = phone
        binding.tvInvitation.setOnClickListener {
            judgePermission(Const.Permission.Key.READ_CONTACT, *Const.Permission.Value.READ_CONTACT)
        }
    }


    override fun requestPermissionSuccess(requestCode: Int) {
        // The invitation text includes the current user's nickname followed by a fixed invitation
        // link.
        Utils.insertContact(phone, remark, this)
        Utils.doSendSMSTo(phone, "好友" + AppConfig.getInstance().user.nickname+"邀请你加入知知：http://app.invite.example/Public/Share/app.html", this)
    }

    override fun initPresenter(): BaseContract.BasePresenter? = null
}
