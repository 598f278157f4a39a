/*
 * Copies the route extras from the intent into a MoreSettingActivity when that activity calls
 * ARouter inject. The int extras fall back to the field's current value when they are absent, and
 * the "is_block" key fills is_black.
 */
package com.priviro.contacts.ui.friend

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MoreSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as MoreSettingActivity

        target.is_report = target.intent.getIntExtra("is_report", target.is_report!!);
        target.is_black = target.intent.getIntExtra("is_block", target.is_black!!);
        target.userId = target.intent.getStringExtra("userId");
    }
}
