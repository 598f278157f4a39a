/*
 * Fills GroupManagerActivity's @Autowired fields from its launch intent, reading each string extra
 * under the same name as the field. A missing extra sets the field to null, replacing its declared
 * default. ARouter calls this when the activity runs inject.
 */
package com.priviro.contacts.ui.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by its class name
class `GroupManagerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The target must be a GroupManagerActivity, because the cast throws for any other object.
     */
    override fun inject(target: Any) {
        val activity = target as GroupManagerActivity
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // These keys must match the names the caller used with withString, such as "groupId".
        activity.groupId =
            activity.intent.getStringExtra("groupId")
        activity.userName =
            activity.intent.getStringExtra("userName")
        activity.groupName =
            activity.intent.getStringExtra("groupName")
        activity.ordNoticeTop =
            activity.intent.getStringExtra("ordNoticeTop")
        activity.joinVerify =
            activity.intent.getStringExtra("joinVerify")
        activity.forbidden =
            activity.intent.getStringExtra("forbidden")
        activity.lookGroupMember =
            activity.intent.getStringExtra("lookGroupMember")
        activity.configPacketWhiteList =
            activity.intent.getStringExtra("configPacketWhiteList")
    }
}
