/*
 * Fills GroupNameActivity's four fields from the string extras with the same names on its
 * launching intent. GroupNameActivity.initialize runs it through ARouter.getInstance().inject. A
 * missing extra sets its field to null, which replaces content's "" default.
 */
package com.priviro.contacts.ui.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `GroupNameActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: GroupNameActivity = target as GroupNameActivity
    substitute.content = substitute.getIntent().getStringExtra("content")
    substitute.groupId = substitute.getIntent().getStringExtra("groupId")
    substitute.ids = substitute.getIntent().getStringExtra("ids")
    substitute.userName = substitute.getIntent().getStringExtra("userName")
  }
}
