/*
 * Copies the "userId" and "groupId" intent extras into the matching fields of a
 * GroupUserInfoActivity whenever ARouter injects that activity.
 */
package com.priviro.contacts.ui.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupUserInfoActivity$$ARouter$$Autowired`: ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for a null target or any other type, so this injector serves only that
        // activity.
        val substitute = target as GroupUserInfoActivity
        substitute.run {
            userId = getIntent().getStringExtra("userId")
            groupId = getIntent().getStringExtra("groupId")
        }

    }

}
