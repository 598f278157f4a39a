/*
 * Copies the `userId` and `remark` string extras from the intent of a UserRemarkActivity into its
 * matching fields. Extras that are absent set the field to null.
 */
package com.priviro.contacts.ui.friend

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 用户备注界面参数注入
 */


class `UserRemarkActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than UserRemarkActivity fails this cast with ClassCastException.
        val activity = target as UserRemarkActivity
        activity.userId = activity.getIntent().getStringExtra("userId")
        activity.remark = activity.getIntent().getStringExtra("remark")
    }
}
