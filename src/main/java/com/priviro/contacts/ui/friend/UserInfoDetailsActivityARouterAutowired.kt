/*
 * When ARouter injects a UserInfoDetailsActivity, copies the "userId", "action" and "groupId"
 * string extras from its launch intent into the matching fields; a missing extra sets the field to
 * null, replacing its default.
 */
package com.priviro.contacts.ui.friend

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserInfoDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as UserInfoDetailsActivity
        substitute.userId = substitute.intent.getStringExtra("userId")
        substitute.action = substitute.intent.getStringExtra("action")
        substitute.groupId = substitute.intent.getStringExtra("groupId")
    }
}
