/*
 * Copies the "remark" and "phone" string extras from the intent into a
 * PhoneInvitationFriendActivity when that activity calls ARouter inject. A missing extra sets its
 * field to null.
 */
package com.priviro.contacts.ui.friend

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PhoneInvitationFriendActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as PhoneInvitationFriendActivity

        target.remark = target.intent.getStringExtra("remark");
        target.phone = target.intent.getStringExtra("phone");
    }
}
