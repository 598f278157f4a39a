/*
 * Sets up, in onCreate and only in the main process, crash reporting, ARouter, the download
 * library, analytics, WeChat platform keys and the image picker, in that order. The application
 * also registers itself with ObserverManager under the request-error key, so network failures
 * reach onEvent. There, error code -2 logs the user out of IM through the routed ImRongService,
 * throttled by the toLoginTime field. ARouter must be initialised before any navigation call,
 * including those in onEvent and in the public initRongIM, which onCreate itself never calls.
 */
package com.priviro.bc_base

import android.app.Activity
import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.ImService.ImRongService
import com.garbenor.download.DownloadLibrary
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.valrinor.framework.application.ZhtApplication
import com.valrinor.framework.imagepicker.ImagePicker
import com.valrinor.framework.imagepicker.ZImageLoader
import com.valrinor.framework.imagepicker.view.CropImageView
import com.valrinor.framework.utils.DensityUtil
import com.valrinor.framework.utils.file.FileUtils
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager

open class BCApplication : ZhtApplication(), Observer<Any> {

    override fun getEntranceActivity(): Class<out Activity>? = null

    /**
     * The launcher icon id is found by name at runtime; getIdentifier returns 0 when no mipmap
     * named ic_launcher exists in this package.
     */
    override fun getIcLauncher() = resources.getIdentifier("ic_launcher", "mipmap", packageName)

    override fun getSpName(): String = "bc_preferences"

    override fun onCreate() {
        super.onCreate()
        // Android runs Application.onCreate once in every process the app starts, so this check
        // keeps SDK setup out of secondary processes.
        if (isMainProcess()) {  //只在主进程初始化
            //bugly
            initBugly()
            //router
            initRouter()
            // Uses the same by-name launcher icon lookup as getIcLauncher and passes no completion
            // callback.
            DownloadLibrary.init(
                this,
                resources.getIdentifier("ic_launcher", "mipmap", packageName),
                callBack = null,
                packName = FileUtils.getPackageName()
            )
            //监听各种异常，统一处理
            ObserverManager.getInstance()
                .registerObserver("OBSERVER_REQUEST_ERROR", this as Observer<Any>)
            //友盟
            UMConfigure.init(
                this,
                "YOUR_UMENG_APP_KEY",
                "umeng",
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            PlatformConfig.setWeixin(
                "YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET"
            )
            // 9 becomes the picker's selection limit.
            initImagePicker(this, 9)
        }
    }

    /**
     * Time in milliseconds of the last login-error event; starting at 0 means the first -2 event
     * always passes the 1000 ms check.
     */
    private var toLoginTime = 0L
    /**
     * 各种异常，会调用到这里统一处理
     */
    override fun onEvent(key: String, value: Any?) {
        // Only the request-error key is handled, and a null or non-Int value makes the cast throw.
        when (key) {
            "OBSERVER_REQUEST_ERROR" -> when (value as Int) {
                -2 -> {//登录异常
                    val currentTimeMillis = System.currentTimeMillis()
                    //防止多个请求返回异常，多次跳转登录
                    if (currentTimeMillis - toLoginTime > 1000) {
                        ARouter.getInstance().navigation(ImRongService::class.java)
                            .loginOut(this@BCApplication)
                    }
                    // The time is stored even for skipped events, so errors closer together than
                    // 1000 ms trigger one logout: the first at 5000 ms logs out, and later ones at
                    // 5800 and 6600 are each only 800 ms after the previous one, so they are
                    // skipped.
                    toLoginTime = currentTimeMillis
                }
            }
        }
    }

    /**
     * 初始化aRouter
     */
    private fun initRouter() {
        ARouter.init(this as Application?)
    }


    /**
     * 初始化im
     */
    fun initRongIM() {
        val imService = ARouter.getInstance().navigation(ImRongService::class.java)
        // Initialisation is skipped when ARouter finds no ImRongService provider and navigation
        // yields null.
        if (null != imService) {
            imService.initRongIm(this)
        }
    }

    /**
     * 统计，异常
     */
    private fun initBugly() {
        CrashReport.initCrashReport(this)
    }

    /**
     * 图片选择框架
     */
    private fun initImagePicker(mContext: Context, maxImgCount:Int){
        // Every setting below is applied to the instance returned by getInstance.
        val imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = ZImageLoader() //设置图片加载器
        imagePicker.isShowCamera = true  //显示拍照按钮
        imagePicker.isCrop = true  //允许裁剪
        imagePicker.isSaveRectangle = true  //是否按矩形区域保存
        imagePicker.selectLimit = maxImgCount  //选中数量限制
        imagePicker.style = CropImageView.Style.RECTANGLE  //裁剪框的形状
        imagePicker.focusWidth = DensityUtil.getScreenWidth(mContext)   //裁剪框的宽度。单位像素
        // The crop box is screen width wide and 1.2 times that tall; on a 1080 px screen that is
        // 1080 x 1296 px, while the saved file is fixed at 1000 x 1000 px.
        imagePicker.focusHeight = (DensityUtil.getScreenWidth(mContext) * 1.2).toInt() //裁剪框的高度。单位像素
        imagePicker.outPutX = 1000  //保存文件的宽度。单位像素
        imagePicker.outPutY = 1000 //保存文件的高度。单位像素
        imagePicker.isMultiMode = true
        imagePicker.mediaType = 0
    }
}
