/*
 * Edits either the signature or the nickname, chosen by the routed key extra. initialize sets the
 * field's length limit, hint and text watcher. Each text change invalidates the options menu, so
 * onPrepareOptionsMenu rebuilds it and shows a save item only for non-empty text that differs from
 * the original content. When save is chosen with action "update_user_info", the screen calls the
 * presenter, and updateSuccess refreshes the cached user, notifies observers and returns the
 * value. With any other action, the trimmed text is returned directly as the activity result.
 */
package com.priviro.mine.userinfo

import android.app.Activity
import android.content.Intent
import android.text.InputFilter.LengthFilter
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.utils.AppConfig
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.mine.R
import com.priviro.mine.contract.UpdateContract
import com.priviro.mine.databinding.ActivityEditUserBinding
import com.priviro.mine.presenter.UpdatePresenter
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.utils.DensityUtil
import com.valrinor.framework.utils.SimpleTextWatcher
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.observer.ObserverManager
import io.rong.imkit.RongIM
import io.rong.imkit.userInfoCache.RongUserInfoManager
import kotlin.jvm.JvmField

@Route(path = "/mine/edit_user_activity")
class EditUserInfoActivity : BaseActivity<UpdatePresenter>()
    ,UpdateContract.View {
    /**
     * Resolved on first access by casting rootDataBinding, so it must not be read before that
     * value is available.
     */
    private val binding: ActivityEditUserBinding by lazy { rootDataBinding as ActivityEditUserBinding }

    @Autowired(name = "action")
    @JvmField
    var action: String? = null

    @Autowired(name = "key")
    @JvmField
    var key: String? = null

    var lengthFilter: LengthFilter? = null

    @Autowired(name = "content")
    @JvmField
    var content: String? = ""

    override fun initPresenter(): UpdatePresenter {
        return UpdatePresenter(this)
    }

    override fun initialize() {
        // Must run before the when, because key, action and content are filled in by this
        // injection.
        ARouter.getInstance().inject(this)
        // With any other key the field gets no limit and no watcher, so typing never refreshes the
        // menu.
        when (key) {
            SIGNATURE -> {
                setTitle("个性签名")
                lengthFilter = LengthFilter(60)
                binding.etContent.filters = arrayOf(lengthFilter)
                binding.etContent.height = DensityUtil.dip2px(this, 200f)
                gone(binding.ivDelete)
                visible(binding.tvTextCount)
                binding.tvTextCount.text = 60.toString()
                binding.etContent.hint = "签名"
                binding.etContent.addTextChangedListener(object : SimpleTextWatcher() {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // Shows remaining characters: 12 typed leaves 48. The 60-character filter
                        // keeps this from going negative.
                        binding.tvTextCount.text = (60 - s.length).toString()
                        invalidateOptionsMenu()
                    }
                })
            }
            NICK_NAME -> {
                setTitle("修改昵称")
                lengthFilter = LengthFilter(15)
                binding.etContent.filters = arrayOf(lengthFilter)
                binding.etContent.maxLines = 1
                gone(binding.ivDelete)
                gone(binding.tvTextCount)
                // The clear button starts hidden, and the watcher below shows it once the text is
                // non-empty.
                binding.ivDelete.setOnClickListener { v: View? -> binding.etContent.setText("") }
                binding.etContent.hint = "昵称"
                binding.etContent.addTextChangedListener(object : SimpleTextWatcher() {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if (TextUtils.isEmpty(s)) {
                            gone(binding.ivDelete)
                        } else {
                            visible(binding.ivDelete)
                        }
                        invalidateOptionsMenu()
                    }
                })
            }
        }
        // Runs after the watchers are attached, so they fire for the initial content: the counter
        // and clear button reflect it at once.
        binding.etContent.setText(content)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        menu?.clear()
        val string = binding.etContent.text.toString()
        // When content is null, it is turned into an empty string, so any non-empty text then
        // counts as a change.
        if (content == null) content = ""
        // Exact, case-sensitive comparison on untrimmed text. With content "abc", typing "abc"
        // offers no save, while "abcd" does.
        if (!TextUtils.isEmpty(string) && !content.equals(string, ignoreCase = false) && menu != null) {
            menu.add(100, 101, 0, "保存")?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The item id is not checked, so any selected menu item runs this path with the trimmed
        // text.
        val string = binding.etContent.text.trim().toString()
        if ("update_user_info" == action) {
            if (NICK_NAME == key) {
                // The trailing 1 or 3 is handed back to updateSuccess to pick which field to
                // apply. Any key other than NICK_NAME is sent as introduction with 3.
                presenter.updateUserInfo(string, null, null, null, null,1)
            } else {
                presenter.updateUserInfo(null, null, string, null, null,3)
            }
        } else {
            // No request is made; the caller receives the trimmed text under CONTENT.
            setResult(Activity.RESULT_OK, Intent().putExtra(CONTENT, string))
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_edit_user
    }

    companion object {
        const val CONTENT = "content"
        const val NICK_NAME = "nick_name"
        const val SIGNATURE = "signature"
        const val KEY = "key"
    }

    /**
     * For any type other than 1 or 3, observers are still notified and the screen finishes with an
     * intent that has no content.
     */
    override fun updateSuccess(nickname: String?, photo: String?, introduction: String?, province: String?, city: String?,type:Int) {
        val user = AppConfig.instance.user

        val intent = Intent()
        when(type){
            1 ->{
                val rcIM = RongIM.getInstance()
                // The messaging cache is updated only when it holds an entry for the current user
                // id. The local user object is updated either way.
                val userInfo = RongUserInfoManager.getInstance().getUserInfo(rcIM.currentUserId)
                if (userInfo != null) {
                    userInfo.name = nickname
                    RongIM.getInstance().refreshUserInfoCache(userInfo)
                    RongIM.getInstance().currentUserInfo = userInfo
                }
                user.nickname = nickname
                intent.putExtra(CONTENT,nickname)
            }
            3 ->{
                user.introduction = introduction
                intent.putExtra(CONTENT,introduction)
            }
        }
        // Fires for both types, carrying the user's id under "update_mine_user_info".
        ObserverManager.getInstance().notifyObserver("update_mine_user_info",user.userId)
        setResult(RESULT_OK,intent)
        finish()
    }


    override fun updateFailure() {
    }

    override fun uploadFailure(e: Exception?) {
        // Only this callback gives feedback; updateFailure and uploadSuccess leave the screen
        // unchanged.
        ToastUtils.show("图片上传失败")
    }

    override fun uploadSuccess(paths: MutableList<String>?) {
    }

}
