/*
 * Edits the remark for the user given by the `userId` and `remark` extras. Every text change
 * invalidates the options menu. The submit item is rebuilt only when the text is non-empty and
 * differs from the starting remark. Submitting sends SetRemarkTask. On success it renames the
 * cached Rong user, notifies two observer keys, returns RESULT_OK and finishes.
 */
package com.priviro.contacts.ui.friend

import android.app.Activity
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.utils.StringUtils
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ActivityUserRemarkBinding
import com.priviro.contacts.task.SetRemarkTask
import com.google.gson.JsonObject
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.requset.NetWorkCallBack
import com.valrinor.framework.utils.SimpleTextWatcher
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.observer.ObserverManager

import io.rong.imkit.RongIM
import io.rong.imkit.userInfoCache.RongUserInfoManager

import kotlin.jvm.JvmField

/**
 * 用户备注界面
 */

@Route(path = "/contacts/user_remark_activity")
class UserRemarkActivity : BaseActivity<BaseContract.BasePresenter>() {
    /*id */
    @Autowired
    @JvmField
    var userId: String? = null
    /*备注 */
    @Autowired
    @JvmField
    var remark: String? = ""


    private val binding: ActivityUserRemarkBinding by lazy {
        rootDataBinding as ActivityUserRemarkBinding
    }

    override fun initPresenter(): BaseContract.BasePresenter? = null

    override fun getLayoutResId(): Int = R.layout.activity_user_remark

    override fun initialize() {
        // Must run before setText(remark), or the field would show the default "" instead of the
        // passed remark.
        ARouter.getInstance().inject(this)
        binding.etRemark.addTextChangedListener(object :SimpleTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                invalidateOptionsMenu()
            }
        })
        // Runs after the watcher is attached, so the menu is rebuilt with the text equal to the
        // remark and no submit item shows.
        binding.etRemark.setText(remark)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        // Items are added again on every prepare, so clearing first avoids duplicate submit items.
        menu?.clear()
        val data = binding.etRemark.text.toString()
        // A missing extra leaves remark null, which is normalized to "" for the comparison below.
        if(remark==null){
            remark =""
        }
        // With remark "Tom", typing "Tom" or clearing the field shows no item, while "Tommy" shows
        // "提交".
        if(!TextUtils.isEmpty(data)&&!remark.equals(data)){
            menu?.add(100,101,0,"提交")?.apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Every selected item runs commit.
        commit()
        return super.onOptionsItemSelected(item)
    }
    fun commit(){
        val content = binding.etRemark.text.toString()
        // The id sent to the task is passed through StringUtils.clearPrefixById. The cache lookup
        // and notifications below use the unchanged userId.
        getTaskHelper().execute(SetRemarkTask(StringUtils.clearPrefixById(userId!!),
                content), object : NetWorkCallBack<JsonObject>() {
            override fun onPostExecuteSuccess(task: Any?, result: JsonObject?) {
                ToastUtils.show("修改成功")
                // The cached display name changes to the remark only when Rong already holds this
                // user.
                val userInfo = RongUserInfoManager.getInstance().getUserInfo(userId)
                if (userInfo != null) {
                    userInfo.name = content
                    RongIM.getInstance().refreshUserInfoCache(userInfo)
                }
                ObserverManager.getInstance().notifyObserver("update_friend_list", userId)
                ObserverManager.getInstance().notifyObserver("update_friend_info", userId)
                // Tells a caller that started this screen for a result that the remark changed.
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }
}
