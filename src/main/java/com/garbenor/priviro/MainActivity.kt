package com.garbenor.priviro

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.TipsMessage
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.bc_base.contract.MainContract
import com.priviro.bc_base.entity.ApkVersion
import com.priviro.bc_base.entity.CommonConfig
import com.priviro.bc_base.entity.FriendApplyRecordBean
import com.priviro.bc_base.entity.NavEntity
import com.priviro.bc_base.entity.User
import com.priviro.bc_base.entity.group.Group
import com.priviro.bc_base.entity.wallet.NoticeEntity
import com.priviro.bc_base.presenter.MainPresenter
import com.priviro.bc_base.utils.AppConfig
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.bc_base.utils.MessageHelper
import com.priviro.bc_base.utils.StringUtils
import com.garbenor.priviro.databinding.ActivityMainBinding
import com.garbenor.priviro.fragment.NoticeDialogFragment
import com.garbenor.priviro.utils.GsonUtil
import com.garbenor.priviro.utils.MainTab
import com.garbenor.priviro.utils.NavDataUtil
import com.garbenor.download.DownloadLibrary
import com.garbenor.download.entity.Version
import com.garbenor.download.service.ApkDownLoadListener
import com.valrinor.framework.utils.Logger
import com.garbenor.download.utils.Utils
import com.garbenor.download.utils.VersionUpdateUtils
import com.priviro.bc_base.utils.Const
import com.valrinor.framework.abs.AbsV4Fragment
import com.valrinor.framework.abs.BaseNoActionBarActivity
import com.valrinor.framework.imagepicker.camera.util.LogUtil
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.NotifyHelper
import com.valrinor.framework.utils.Preferences
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager

import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import org.jetbrains.anko.bundleOf
import org.json.JSONException
import org.json.JSONObject

@Route(path = "/app/main_activity")
class MainActivity : BaseNoActionBarActivity<MainPresenter>(), MainContract.View, VersionUpdateUtils.TipsDialogProvider {

    internal val binding: ActivityMainBinding by lazy {
        rootDataBinding as ActivityMainBinding
    }

    private var firstTime: Long = 0
    private var inflater: LayoutInflater? = null
    private var bundle: Bundle = bundleOf("select " to 0, "new_msg" to false)
    private var apkLocalPath: String = ""

    private val unReadChangeObserver = object : Observer<Int> {
        override fun onEvent(action: String?, t: Int?) {
            when (action) {
                "un_read_change" -> {
                    runOnUiThread {
                        if (binding.tabhost.tabWidget != null) {
                            val view = binding.tabhost.tabWidget.getChildTabViewAt(0)
                            if (view != null) {
                                val tv = view.findViewById<TextView>(R.id.tv_msg_count)
                                if (t!! > 0) {
                                    tv.visible()
                                    if (t > 99) {
                                        tv.text = "99+"
                                    } else {
                                        tv.text = t.toString()
                                    }
                                } else {
                                    tv.gone()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private val newMsgObserver = object : Observer<String> {
        override fun onEvent(action: String?, msg_count: String?) {
            when (action) {
                "topic_child_comment", "topic_comment", "follow_topic" -> {
                    val view = binding.tabhost.tabWidget?.getChildTabViewAt(MainTab.CIRCLE.ordinal)
                    view?.run {
                        val tvNewMsg = findViewById<TextView>(R.id.tv_new_msg)
                        tvNewMsg.visible()
                    }
                    if ("topic_child_comment" == action) {
                        MessageHelper.instance.setChildNewComment(true)
                    }

                    if ("topic_comment" == action) {
                        MessageHelper.instance.setNewComment(true)
                    }
                    if ("follow_topic" == action) {
                        MessageHelper.instance.setFllowTopic(true)
                    }

                    when ("follow_topic" == action) {
                        true, false -> {
                        }
                    }
                }
            }
        }

    }




    private val qrcodeObserver = object : Observer<String> {
        override fun onEvent(action: String?, qrcode: String?) {
            parseQrCode(qrcode)
        }
    }

    private val newNoticeObserver = object : Observer<String> {
        override fun onEvent(actionType: String?, type: String?) {
            runOnUiThread {
                if(binding.tabhost.tabWidget != null){
                    val view = binding.tabhost.tabWidget.getChildTabViewAt(1)

                    if(view != null){
                        val tvNewMsgView = view.findViewById<TextView>(R.id.tv_new_msg)

                        when(actionType){
                            "new_friend" -> {
                                if(type != null && type == "add"){
                                    Preferences.setFriendNotification(true)
                                }else{
                                    Preferences.setFriendNotification(false)
                                }
                            }

                            "group_new_verify" -> {
                                if(type != null && type == "add"){
                                    Preferences.setGroupVerifyNotification(true)
                                }else{
                                    Preferences.setGroupVerifyNotification(false)
                                }
                            }
                        }


                        val isNotifyNewFriend = Preferences.getFriendNotification()
                        val isNotifyNewGroup = Preferences.getGroupVerifyNotification()


                        if(isNotifyNewFriend || isNotifyNewGroup){
                            tvNewMsgView.visible()
                        }else{
                            tvNewMsgView.gone()
                        }
                    }

                }
            }
        }
    }

    private fun parseIntent() {
        val action = intent.getStringExtra("action")
        if ("dissolution_group" == action) {
            setSelectPage(MainTab.CHAT.reminderId)
        }
    }



    /**
     * 推送结果
     * */
    private fun pushResult() {
        ObserverManager.getInstance().notifyObserver("notice_start_main", "1")
        if ("rong" == intent.data?.scheme) {
            if (intent.data?.getQueryParameter("isFromPush") != null) {
                if (intent.data?.getQueryParameter("isFromPush").equals("true")) {
                    val options = intent.getStringExtra("options")
                    try {
                        val jsonObject = JSONObject(options)
                        if (jsonObject.has("appData")) {
                            val str = jsonObject.getString("appData")
                            val appDataObject = JSONObject(str)
                            val extraObject =
                                appDataObject.getJSONObject("extra")
                            when (extraObject.optString("type")) {
                                "1" -> {
                                    val groupId = extraObject.optString("groupId")
                                    RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP,
                                            groupId, object : RongIMClient.ResultCallback<Boolean>() {
                                        override fun onSuccess(aBoolean: Boolean?) {
                                            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP,
                                                    groupId, null)
                                        }

                                        override fun onError(errorCode: RongIMClient.ErrorCode) {

                                        }
                                    })
                                    setSelectPage(MainTab.CHAT.reminderId)

                                }

                                "11" -> {
                                    val bundle = Intent()
                                    bundle.action = "com.priviro.circle.activity.TopicDetailsActivity"
                                    bundle.putExtra("cid", extraObject.getString("cid"))
                                    bundle.putExtra("commentId", extraObject.getString("commentId"))
                                    bundle.putExtra("selection", extraObject.getString("type"))
                                    startActivity(bundle)
                                    MessageHelper.instance.setNewComment(true)
                                }

                                "12" -> {
                                    val bundle = Intent()
                                    bundle.action = "com.priviro.circle.activity.TopicDetailsActivity"
                                    bundle.putExtra("cid", extraObject.getString("cid"))
                                    bundle.putExtra("commentId", extraObject.getString("commentId"))
                                    bundle.putExtra("selection", extraObject.getString("type"))
                                    startActivity(bundle)
                                    MessageHelper.instance.setChildNewComment(true)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    override fun initPresenter(): MainPresenter = MainPresenter(this)

    override fun onInit() {
        Preferences.saveBoolean("isShow", false)
        setLightMode(resources.getColor(R.color.home_bg_color), true, false)
        inflater = LayoutInflater.from(this)
        initData()

        DownloadLibrary.setApkDownLoadListener(object : ApkDownLoadListener {
            override fun downLoadSuccess(path: String?) {
                apkLocalPath = path!!
                Utils.startInstall(this@MainActivity, path, 9999)
            }
        })
        judgePermission(1, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO",
                "android.permission.READ_CONTACTS", "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CALL_PHONE")

        parseIntent()


        if (!NotifyHelper.checkNotify(this)) {
            val dialog = CustomDialog.Builder(this)
                    .setMessage("检测到您未开启通知推送")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("开启", object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                            NotifyHelper.toSystemNotify(this@MainActivity)
                        }

                    })
                    .create()
            dialog.show()
        }
        pushResult()
    }


    private fun initData() {
        presenter.userInfoTask(AppConfig.instance.getUser().userId)
        presenter.isSetPayKey()
        presenter.getLastestNotice()
        presenter.getNavData()

        ObserverManager.getInstance().registerObserver("un_read_change", unReadChangeObserver)
        ObserverManager.getInstance().registerObserver("topic_child_comment", newMsgObserver)
        ObserverManager.getInstance().registerObserver("topic_comment", newMsgObserver)
        ObserverManager.getInstance().registerObserver("follow_topic", newMsgObserver)
        ObserverManager.getInstance().registerObserver("scanner_qrcode", qrcodeObserver)
        ObserverManager.getInstance().registerObserver("new_friend", newNoticeObserver)
        ObserverManager.getInstance().registerObserver("group_new_verify", newNoticeObserver)
    }

    private fun getTabItemView(tab: MainTab): View? {

        val view = inflater?.inflate(R.layout.home_tab_layout, null)
        val tvTabTitle: TextView? = view?.findViewById(R.id.tabView)
        val ivTabIcon: ImageView? = view?.findViewById(R.id.tab_icon)
        ivTabIcon?.setImageResource(tab.resIcon)
        tvTabTitle?.text = tab.resName
        return view
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : AbsV4Fragment<*>> getChildFragment(pos: Int): T? {
        return supportFragmentManager.findFragmentByTag(pos.toString()) as?T
    }




    override fun userInfoSuccess(user: User?) {
        val currentUser = AppConfig.instance.getUser()
        if (!user?.userId.equals(currentUser.userId)) {
           val isShowWatch =  if(user?.is_myFriend == null){
               false
           }else {
               0 == user?.is_myFriend
           }
            //判断是否是联系人
            if (isShowWatch) {
                //直接跳转添加好友页面
                ARouter.getInstance().build("/contacts/add_friend_activity")
                        .withParcelable("userInfo", user)
                        .withString("action", "add_friend_main")
                        .navigation()

            } else {
                val instance = ARouter.getInstance().navigation(ImRongService::class.java)
                instance.startConversation(this, Conversation.ConversationType.PRIVATE, user!!.userId, user.nickname!!, null)
            }
        } else {
            with(currentUser) {
                city = user?.city
                introduction = user?.introduction
                is_block = user?.is_block
                is_report = user?.is_report
                phone = user?.phone
                nickname = user?.nickname
                province = user?.province
                photo = user?.photo
                allow_phone_search = user?.allow_phone_search
                allow_id_search = user?.allow_id_search
                device_lock = user?.device_lock
                user_unique_code = user?.user_unique_code
            }
            val instance = ARouter.getInstance().navigation(ImRongService::class.java)
            instance.setCurrentUserInfo(currentUser.userId, currentUser.accessToken)
        }



    }


    override fun userInfoFailure(e: Exception) {
    }

    override fun groupinfoSuccess(groupInfo: Group) {

        with(groupInfo) {
            if ("1" == isInGroup) {
                ARouter.getInstance().navigation(ImRongService::class.java)
                        .startConversation(this@MainActivity, Conversation.ConversationType.GROUP, this.groupId!!, this.group_name!!, null)
            } else {
                val user = AppConfig.instance.getUser()
                presenter.addGroupMember(user.nickname!!, user.userId, this)
            }
        }
    }

    override fun groupinfoFailure(exception: Exception) {

    }

    override fun addGroupSuccess(groupInfo: Group) {
        groupInfo.run {

            if (join_verify != null && join_verify == "1") {
                ToastUtils.show("入群申请已提交,等待审核")
                val adminList = this.managerArr
                if (adminList != null && !adminList.isEmpty()) {
                    for (admin in adminList) {
                        val administrator = admin.user_id
                        administrator?.let {
                            setTipsMsg(it, AppConfig.instance.getUser().userId)
                        }
                    }
                }
            } else {

                ARouter.getInstance().navigation(ImRongService::class.java)
                        .startConversation(this@MainActivity, Conversation.ConversationType.GROUP, this.groupId!!, this.group_name!!, null)
            }
        }
    }


    override fun isSetPayKeySuccess(isSet: Boolean) {
        Preferences.setIsSetPayPwd(isSet)
    }

    override fun getLastestNoticeSuccess(noticeEntity: NoticeEntity?) {
        val dialog = NoticeDialogFragment()
        dialog.noticeEntity = noticeEntity
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, null)
    }

    override fun getNavDataSuccess(dataList: List<NavEntity>?) {
        if (dataList == null || dataList.isEmpty()) {
            val list = NavDataUtil.getNavData()
            showNav(list)
        } else {
            val json = GsonUtil.gsonString(dataList)
            Preferences.setNavJson(json)
            showNav(dataList)
        }

    }

    override fun getNavDataFailed() {
        val list = NavDataUtil.getNavData()
        showNav(list)
    }

    override fun applyFriendListSuccess(data: List<FriendApplyRecordBean>?) {
        val isShowTips = NavDataUtil.isShowTipsMsg(data)
        if (isShowTips) {
            ObserverManager.getInstance().notifyObserver("new_friend", "add")
        }

    }

    private fun showNav(dataList: List<NavEntity>) {
        binding.tabhost.setup(this, supportFragmentManager, R.id.contentPanel)
        for (tab in MainTab.values()) {
            val tabSpec = binding.tabhost.newTabSpec(tab.reminderId.toString()).setIndicator(getTabItemView(tab))
            binding.tabhost.addTab(tabSpec, tab.clz, null)
            binding.tabhost.tabWidget.setDividerDrawable(null)
        }
        // the badges go on the tab views, so their sources are asked once the tabs exist
        presenter.applyFriendList(1, 1000)
        getUnreadMsgCount()
    }

    private fun setSelectPage(pos: Int) {
        binding.tabhost.setCurrentTabByTag(pos.toString())
    }


    override fun onBackPressed() {
        hideSoftInput()
        val i = Intent(Intent.ACTION_MAIN)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        i.addCategory(Intent.CATEGORY_HOME)
        startActivity(i)
    }

    override fun requestPermissionSuccess(requestCode: Int) {
        presenter.getUpdateVerson(true)
    }

    override fun getVersionUpdateDialog(version: Version?, confirmClickListener: DialogInterface.OnClickListener?, cancelClickListener: DialogInterface.OnClickListener?): Dialog {

        CustomDialog.Builder(this).setTitle(getString(R.string._has_new_version, version?.releaseCode))
                .setMessage(getString(R.string.version_content_tip1_, version?.tipsData ?: ""))
                .setNegativeButton(R.string.talk_later, cancelClickListener)
                .setPositiveButton(R.string.immediately_update, confirmClickListener).create().run {
                    return this
                }

    }

    override fun getForceUpdateDialog(version: Version?, onClickListener: DialogInterface.OnClickListener?): Dialog {
        CustomDialog.Builder(this).setTitle(getString(R.string._has_new_version, version?.releaseCode))
                .setMessage(getString(R.string.version_content_tips_, version?.tipsData ?: ""))
                .setPositiveButton(R.string.immediately_update, onClickListener)
                .setCancelable(false)
                .create().run {
                    return this
                }
    }

    override fun getUpdateVersonSuccess(verson: ApkVersion) {
        val versionUpdateUtils = VersionUpdateUtils(this, false, this)
        versionUpdateUtils.checkNewVersion(Version.Builder()
                .setMandatory(verson.mandatory == 2)
                .setReleaseCode(verson.version)
                .setUrl(verson.url)
                .setTipsData(verson.content).build())
    }

    override fun getUpdateVersonFailure(e: Exception) {
    }

    override fun onResume() {
        super.onResume()
        loginIM()
    }

    private fun loginIM() {
        val user = AppConfig.instance.getUser()
        val instance = ARouter.getInstance().navigation(ImRongService::class.java)
        instance.loginIM(user.userId, user.accessToken, object : Observer<Boolean> {
            override fun onEvent(action: String?, t: Boolean?) {
                when (action) {
                    "user_login" -> {
                        if (t!!) {
                            getUnreadMsgCount()
                        } else {
                            ToastUtils.show("聊天服务器连接中")
                        }
                    }
                }
            }
        })
    }


    private fun getUnreadMsgCount() {

        ARouter.getInstance().navigation(ImRongService::class.java).getUnreadMsgCount()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            9999 -> {
                Utils.installApk(this, apkLocalPath)
            }
            in 10..19 -> {
                val home = getChildFragment<AbsV4Fragment<*>>(0)
                home?.onActivityResult(requestCode, resultCode, data)
            }
            in 20..29 -> {
                val chat = getChildFragment<AbsV4Fragment<*>>(1)
                chat?.onActivityResult(requestCode, resultCode, data)
            }

            in 30..39 -> {
                val mine = getChildFragment<AbsV4Fragment<*>>(4)
                mine?.onActivityResult(requestCode, resultCode, data)
            }

            Const.RequestCode.SCANNER -> {
                data ?: return
                parseQrCode(data.getStringExtra("result"))
            }
        }
    }

    private fun parseQrCode(result: String?) {
        if (result.isNullOrEmpty()) {
            ToastUtils.show("无法识别")
            return
        }
        val uri = Uri.parse(result)
        if (uri == null || uri.isOpaque) {
            ToastUtils.show("无法识别")
            return
        }
        Logger.e("MainActivity", uri.toString())
        if ("priviro" == uri.getQueryParameter("source")) {
            val type = uri.getQueryParameter("type")
            val appType = uri.getQueryParameter("appType")
            if ("1" == type && appType == CommonConfig.OSS.RONG_IM_PREFIX) {
                val userId = StringUtils.addPrefixById(uri.getQueryParameter("id"))
                presenter.userInfoTask(userId)
            } else if ("2" == type && appType == CommonConfig.OSS.RONG_IM_PREFIX) {
                val groupId = StringUtils.addPrefixById(uri.getQueryParameter("id"))
                val groupName = uri.getQueryParameter("name")
                presenter.groupinfoTask(groupId!!, groupName)
            } else {
                ToastUtils.show("无法识别")
            }

        } else if (result.startsWith("http") || result.startsWith("https")) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(result)
            startActivity(intent)
        }
    }


    private fun setTipsMsg(adminId: String, currentUserId: String) {

        val systemMsgType = "6"
        val groupId = ""
        val tipsMessage = TipsMessage.obtain(currentUserId, systemMsgType, groupId)
        var message = Message.obtain(adminId, Conversation.ConversationType.PRIVATE, tipsMessage)
        RongIM.getInstance().sendMessage(message, "群验证",  null, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message) {
                LogUtil.d(message.toString())
            }

            override fun onSuccess(message: Message) {
                LogUtil.d(message.toString())
            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                LogUtil.d(message.toString())
            }

        })
    }




    override fun onDestroy() {
        super.onDestroy()
        taskHelper.cancelAll()
        ObserverManager.getInstance().unregisterObserver("un_read_change", unReadChangeObserver)
        ObserverManager.getInstance().unregisterObserver("topic_child_comment", newMsgObserver)
        ObserverManager.getInstance().unregisterObserver("topic_comment", newMsgObserver)
        ObserverManager.getInstance().unregisterObserver("follow_topic", newMsgObserver)
        ObserverManager.getInstance().unregisterObserver("scanner_qrcode", qrcodeObserver)
        ObserverManager.getInstance().unregisterObserver("new_friend", newNoticeObserver)
        ObserverManager.getInstance().unregisterObserver("group_new_verify", newNoticeObserver)
    }
}
