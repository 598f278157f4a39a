/*
 * Fills an EditUserInfoActivity from its launching Intent. inject casts the target and copies the
 * string extras action, key and content into the matching fields. Any missing extra leaves its
 * field null.
 */
package com.priviro.mine.userinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditUserInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be an EditUserInfoActivity, or this cast throws ClassCastException.
    EditUserInfoActivity substitute = (EditUserInfoActivity)target;
    substitute.action = substitute.getIntent().getStringExtra("action");
    substitute.key = substitute.getIntent().getStringExtra("key");
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
