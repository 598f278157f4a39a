/*
 * Copies the groupId, userName and groupName string extras from the activity's intent into its
 * fields whenever ARouter injects it; absent extras become null.
 */
package com.priviro.contacts.ui.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetGroupAdminActivity$$ARouter$$Autowired` : ISyringe
{
    private var serializationService: SerializationService? = null
    override fun inject(target:Any?) : Unit
    {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than SetGroupAdminActivity makes this cast throw ClassCastException.
        val substitute = target as SetGroupAdminActivity
        substitute.groupId = substitute.intent.getStringExtra("groupId")
        substitute.userName = substitute.intent.getStringExtra("userName")
        substitute.groupName = substitute.intent.getStringExtra("groupName")
    }

}
