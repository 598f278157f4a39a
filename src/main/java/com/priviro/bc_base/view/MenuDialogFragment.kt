/*
 * Shows a small dimmed popup menu near the top-right corner whose entries use ARouter to open
 * friend search, friend selection for creating a group, or a scanner screen. The scanner entry
 * first goes through judgePermission with the storage/camera permission set. Only once
 * requestPermissionSuccess runs is the capture screen opened, with Const.RequestCode.SCANNER, so
 * its result goes back to the hosting activity. Every entry dismisses with
 * dismissAllowingStateLoss, so closing the menu cannot fail after the host's state is saved.
 */
package com.priviro.bc_base.view

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.R
import com.priviro.bc_base.databinding.DialogMenuSelectBinding
import com.priviro.bc_base.utils.Const
import com.valrinor.framework.abs.AbsDialogFragment
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.utils.DensityUtil

class MenuDialogFragment : AbsDialogFragment<BaseContract.BasePresenter>() {
    private val binding: DialogMenuSelectBinding by lazy {
        rootDataBinding as DialogMenuSelectBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is the normal dialog style, so the custom theme supplies the look.
        setStyle(0, R.style.menu_dialog_style)
    }

    override fun onStart() {
        super.onStart()
        //设置布局
        val attr = dialog.window.attributes
        // Sizing happens in onStart because the dialog window is created and attached by then.
        dialog.window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // With RIGHT or TOP gravity, x and y are offsets from the right and top edges, so the menu
        // sits 10dp in from the right and 48dp down from the top.
        attr.x = (DensityUtil.dip2px(activity, 10f))
        attr.y = (DensityUtil.dip2px(activity, 48f))
        attr.gravity = Gravity.RIGHT or Gravity.TOP
        attr.dimAmount = 0.3f
        dialog.window.attributes = attr
    }

    override fun initialize() {
        binding.tvAddFriend.setOnClickListener {
            ARouter.getInstance().build("/contacts/phone_search_friend_activity").navigation()
            dismissAllowingStateLoss()
        }
        binding.tvAddGroupChat.setOnClickListener {
            ARouter.getInstance().build("/contacts/choose_friend_activity").withString("action", "create_group").navigation()
            dismissAllowingStateLoss()
        }
        binding.tvScanner.setOnClickListener {
            // The scanner is not opened here; a granted permission continues in
            // requestPermissionSuccess.
            judgePermission(Const.Permission.Key.STORAGE_CAMERA, *Const.Permission.Value.STORAGE_CAMERA)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_menu_select
    }

    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }

    override fun requestPermissionSuccess(requestCode: Int) {
        ARouter.getInstance().build("/contacts/capture_activity").navigation(activity, Const.RequestCode.SCANNER)
        dismissAllowingStateLoss()
    }
}
