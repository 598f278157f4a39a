/*
 * Copies the routed values from a ChooseFriendActivity's launching intent into its fields, keyed
 * by field name. A string field becomes null when its extra is absent.
 */
package com.priviro.contacts.ui.choose

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChooseFriendActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    public override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute: ChooseFriendActivity = target as ChooseFriendActivity
        substitute.action = substitute.intent.getStringExtra("action")
        substitute.groupId = substitute.intent.getStringExtra("groupId")
        substitute.userName = substitute.intent.getStringExtra("userName")
        substitute.groupName = substitute.intent.getStringExtra("groupName")
        // These two flags keep their current values when the extra is absent, so they must be
        // non-null at this point.
        substitute.ordinary = substitute.intent.getBooleanExtra("ordinary", substitute.ordinary!!)
        substitute.seeMemberAllow = substitute.intent.getBooleanExtra("seeMemberAllow", substitute.seeMemberAllow!!)

    }
}
