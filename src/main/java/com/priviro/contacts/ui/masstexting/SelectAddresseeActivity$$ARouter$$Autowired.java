/*
 * Copies the launching intent's extras into the matching fields of a SelectAddresseeActivity when
 * ARouter injects it. The activity calls inject from its own initialize, before it reads those
 * fields.
 */
package com.priviro.contacts.ui.masstexting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectAddresseeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectAddresseeActivity substitute = (SelectAddresseeActivity)target;
    // getStringExtra returns null for a missing key, so an absent extra replaces the field's ""
    // initializer with null.
    substitute.action = substitute.getIntent().getStringExtra("action");
    substitute.groupId = substitute.getIntent().getStringExtra("groupId");
    substitute.userName = substitute.getIntent().getStringExtra("userName");
    substitute.groupName = substitute.getIntent().getStringExtra("groupName");
    // The field's current value is the default, so a missing "ordinary" extra keeps the
    // initializer true.
    substitute.ordinary = substitute.getIntent().getBooleanExtra("ordinary", substitute.ordinary);
  }
}
