/*
 * Settings screen that shows the app version, the cache size and the IM quiet-hours state, and
 * routes taps to password pages, cache clearing, logout, the about page and update checks.
 * SettingPresenter does the about-page and update requests and answers through the
 * SettingContract.View callbacks further down. Quiet hours are read from RongIMClient at startup,
 * changed by the checkbox or the hour picker, saved in Preferences under "disturb_time" as
 * "start-end" hours, and pushed to both RongIMClient and MessageNotificationManager. Any reported
 * version is compared against the fixed 3.2.2.
 */
package com.priviro.mine.setting

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.ImService.ImRongService
import com.priviro.bc_base.WebViewActivity
import com.priviro.bc_base.entity.ApkVersion
import com.priviro.mine.R
import com.priviro.mine.contract.SettingContract
import com.priviro.mine.databinding.ActivitySettingBinding
import com.priviro.mine.presenter.SettingPresenter
import com.priviro.mine.window.HourMinuteDialogFragment
import com.garbenor.download.service.DownloadService
import com.garbenor.download.utils.VersionPreferences
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.ui.dialog.CustomDialog
import com.valrinor.framework.utils.Check
import com.valrinor.framework.utils.DataCache
import com.valrinor.framework.utils.Preferences
import com.valrinor.framework.utils.RxSchedulers
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.view.picker.base.util.DateUtils
import io.reactivex.Observable
import io.rong.imkit.notification.MessageNotificationManager
import io.rong.imlib.RongIMClient
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * ARouter registers this activity under this path, and other modules open it by this string.
 */
@Route(path = "/mine/setting_activity")
class SettingActivity : BaseActivity<SettingPresenter>(), View.OnClickListener, SettingContract.View {
    companion object {
        /**
         * Request code passed when the modify password page is opened, so that its result comes
         * back to onActivityResult.
         */
        const val REQUESTCODE_MODIFY_PWD = 351
    }

    /**
     * Lazy, so the cast of the base class binding happens on first access rather than at
     * construction.
     */
    private val binding: ActivitySettingBinding by lazy {
        rootDataBinding as ActivitySettingBinding
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_setting
    }

    override fun initPresenter(): SettingPresenter? {
        return SettingPresenter(this)
    }

    override fun initialize() {
        binding.onClickEvent = this
        // The first format parses the "HH:mm:ss" start time that RongIMClient reports, and the
        // second shows hours and minutes.
        val dataFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
        val dataFormat1 = SimpleDateFormat("HH:mm", Locale.CHINA)
        binding.tvVersion.text = "V3.2.2"
        // Uses the version saved by the last successful update check. The default "0" compares
        // lower than 3.2.2, so the badge stays hidden until a check runs.
        if (isNewerVersion(VersionPreferences.getString("versionCode", "0"))) {
            binding.newVersion.visibility = View.VISIBLE
        } else {
            binding.newVersion.visibility = View.GONE
        }
        // If the size calculation throws, the label keeps the text it had in the layout.
        try {
            binding.tvCache.text = DataCache.calculateCacheSize(this@SettingActivity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // By the time this runs the click has already flipped isChecked, so check holds the new
        // state.
        binding.checkNotice.setOnClickListener {
            val check = binding.checkNotice.isChecked
            binding.disturbTime.visibility = if (check) View.VISIBLE else View.GONE
            if (check) {
                val disturbTime = Preferences.getString("disturb_time", "")
                // With no saved range, the default is 23 to 31, which getStringHour shows as
                // 23:00-07:00 on the next day.
                if (Check.isEmpty(disturbTime)) {
                    setNotificationQuietHours("23", "31")
                } else {
                    // Relies on the "start-end" format saved in setNotificationQuietHours.
                    val times = disturbTime.split("-")
                    setNotificationQuietHours(times[0], times[1])
                }
            } else {
                // The local notification manager is cleared only after the IM client confirms the
                // removal. Errors are ignored, so both keep their current state.
                RongIMClient.getInstance().removeNotificationQuietHours(object : RongIMClient.OperationCallback() {
                    override fun onSuccess() {
                        MessageNotificationManager.getInstance().clearNotificationQuietHours()
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    }

                })
            }
        }
        // Sets the checkbox and the label from the quiet hours the IM client currently holds. An
        // empty start time means none are set.
        RongIMClient.getInstance().getNotificationQuietHours(object : RongIMClient.GetNotificationQuietHoursCallback() {
                    override fun onSuccess(startTime: String?, time: Int) {
                        if (Check.isEmpty(startTime)) {
                            binding.checkNotice.isChecked = false

                        } else {
                            binding.checkNotice.isChecked = true
                            val beforeTime = dataFormat.parse(startTime).time
                            // Adds time+1 minutes to undo the minus-one in
                            // setNotificationQuietHours. For example, 23:00:00 with 479 gives 480
                            // minutes and shows "23:00-07:00".
                            binding.disturbTime.text = dataFormat1.format(beforeTime) + "-" + dataFormat1.format(beforeTime + (time + 1) * 60 * 1000)
                        }
                        binding.disturbTime.visibility = if (binding.checkNotice.isChecked) View.VISIBLE else View.GONE
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    }

                })
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // The layout routes clicks here through binding.onClickEvent. The checkbox has its own
        // listener in initialize.
        when (v?.id) {
            R.id.tv_modify_pwd -> {
                ARouter.getInstance().build("/account/modify_password_activity").navigation(this, REQUESTCODE_MODIFY_PWD)
            }
            R.id.ll_clear_cache -> {
                CustomDialog.Builder(this)
                        .setTitle("清除缓存")
                        .setMessage("您确定要清除缓存吗？")
                        .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            clearCache()
                        })
                        .setNegativeButton("取消", DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        })
                        .create().show()
            }
            R.id.tv_above -> {
                // The presenter fetches the page and hands the result to loadWebPageSuccess.
                presenter.loadWebPage(2)
            }
            R.id.tv_login_out -> {
                CustomDialog.Builder(this)
                        .setTitle("退出登录")
                        .setMessage("确定要退出登录?")
                        .setNegativeButton("取消", DialogInterface.OnClickListener { dialog, _ -> dialog?.dismiss() })
                        .setPositiveButton("确定", DialogInterface.OnClickListener { _, _ ->
                            val imService = ARouter.getInstance().navigation(ImRongService::class.java)
                            // The service is looked up through ARouter. If none is found, the safe
                            // call does nothing.
                            imService?.loginOut(this)
                        }).create().show()

            }
            R.id.disturb_time -> {
                val fragment = HourMinuteDialogFragment()
                fragment.show(fragmentManager)
                // The picker's start and end hour strings feed the same path as the checkbox
                // default.
                fragment.setSelectDateListener { startHour, endHour ->
                    setNotificationQuietHours(startHour, endHour)
                }
            }
            // The result arrives in getUpdateVersonSuccess or getUpdateVersonFailure.
            R.id.version_layout -> presenter.getUpdateVerson(true)
            R.id.tv_modify_pay_pwd -> {
                ARouter.getInstance().build("/chat/modify_pay_password_activity").navigation()
            }

        }
    }

    /**
     *设置免打扰
     * @param startHour 开始小时
     * @param endHour 结束小时，超过24表示次日
     */
    private fun setNotificationQuietHours(startHour: String, endHour: String) {
        // The duration in minutes is (end - start - 1) * 60 + 59, which is one minute short of the
        // full span. For example, 23 to 31 gives 7 * 60 + 59 = 479.
        RongIMClient.getInstance().setNotificationQuietHours(
                "$startHour:00:00", (DateUtils.trimZero(endHour) - DateUtils.trimZero(startHour) - 1) * 60 + 59, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {
                // The range is saved only on success, so turning the checkbox back on later
                // restores this same range.
                Preferences.saveString("disturb_time", "$startHour-$endHour")
                binding.disturbTime.text = "$startHour:00-${getStringHour(endHour)}:00"
                // Mirrors the same start and duration into IMKit's notification manager so that
                // local notifications follow the setting.
                MessageNotificationManager.getInstance().setNotificationQuietHours(
                        "$startHour:00:00", (DateUtils.trimZero(endHour) - DateUtils.trimZero(startHour) - 1) * 60 + 59
                )

            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                ToastUtils.show(errorCode?.message)
            }
        })
    }

    /**
     * Formats an hour as two digits and wraps values of 24 or more to the next day. For example,
     * "31" becomes "07" and "9" becomes "09".
     */
    private fun getStringHour(hour: String): String {
        val h = DateUtils.trimZero(hour)
        val sb = StringBuilder()
        if (h >= 24) {
            val nextDayHour = h - 24
            if (nextDayHour >= 10) {
                sb.append(nextDayHour)
            } else {
                sb.append(0).append(nextDayHour)
            }
        } else {
            if (h >= 10) {
                sb.append(h)
            } else {
                sb.append(0).append(h)
            }
        }
        return sb.toString()
    }

    private fun isNewerVersion(version: String?): Boolean {
        val current = listOf(3, 2, 2)
        val parts = version?.trim()?.split(".")?.map { it.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 } ?: return false
        for (i in 0 until maxOf(parts.size, current.size)) {
            val a = parts.getOrElse(i) { 0 }
            val b = current.getOrElse(i) { 0 }
            if (a != b) return a > b
        }
        return false
    }

    override fun getUpdateVersonSuccess(verson: ApkVersion) {
        // Saves the reported version even when it is not newer, so the badge in initialize
        // reflects the latest check.
        VersionPreferences.saveString("versionCode", verson.version)
        if (!TextUtils.isEmpty(verson.version) && isNewerVersion(verson.version)) {
            // The "later" button has a null listener, so it only closes the dialog.
            CustomDialog.Builder(this)
                    .setTitle(getString(R.string._has_new_version, verson.version))
                    .setMessage(getString(R.string.version_content_tip1_, verson.content ?: ""))
                    .setNegativeButton(R.string.talk_later, null)
                    .setPositiveButton(R.string.immediately_update, DialogInterface.OnClickListener { _, _ ->
                        downLoadApk(verson.url)
                        // The toast appears as soon as the download service has been asked to
                        // start, not when the download finishes.
                        ToastUtils.show(R.string.add_download_queue)
                    })
                    .create().show()
        } else {
            ToastUtils.show(R.string.not_new_version)
        }
    }

    private fun downLoadApk(url: String) {
        // DownloadService receives the URL and a type of 3 as intent extras.
        val intent = Intent(this, DownloadService::class.java)
        intent.putExtra("url", url)
        intent.putExtra("type", 3)
        startService(intent)
    }

    override fun getUpdateVersonFailure(e: Exception) {
        // Shows the failure's message as a toast.
        ToastUtils.show(e.message)
    }

    override fun loadWebPageSuccess(content: String) {
        // Opens the content returned by the presenter in WebViewActivity under the title "关于我们".
        WebViewActivity.startActivity(this, content, "关于我们", 1)
    }

    private fun clearCache() {
        // The loading dialog is dismissed in both the success and the error branch, so it never
        // stays open after the work ends.
        loadingDialog.show()
        // Clearing and recomputing happen inside fromCallable, so both run on subscription on the
        // schedulers from RxSchedulers.applyObservableAsync. The size emitted is the size after
        // clearing.
        Observable.fromCallable({
            DataCache.clearCacheData(this@SettingActivity)
            DataCache.calculateCacheSize(this@SettingActivity)
        }).compose(RxSchedulers.applyObservableAsync()).subscribe({ s ->
            binding.tvCache.text = s
            loadingDialog.dismiss()
        }, { _ ->
            loadingDialog.dismiss()
        })
    }

    /**
     * Only calls super, so REQUESTCODE_MODIFY_PWD gets no extra handling here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
