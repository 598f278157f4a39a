/*
 * Copies GroupNoticeActivity's routed fields out of its launching Intent when initialize calls
 * ARouter's inject. Each field is read by its own property name as the extra key.
 */
package com.priviro.contacts.ui.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `GroupNoticeActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GroupNoticeActivity
        substitute.type = substitute.intent.getStringExtra("type")
        // Uses the field's current value, 3 by default, as the fallback, and throws if the field
        // was null.
        substitute.role = substitute.intent.getIntExtra("role", substitute.role!!)
        // getStringExtra returns null for missing keys, so absent string extras become null rather
        // than keeping their initial values.
        substitute.content = substitute.intent.getStringExtra("content")
        substitute.groupId = substitute.intent.getStringExtra("groupId")
        substitute.ids = substitute.intent.getStringExtra("ids")
        substitute.userName = substitute.intent.getStringExtra("userName")
    }
}
