/*
 * Holds app-wide settings behind one lazily created shared instance. The current user is looked up
 * by the last-login id saved in Preferences, and is kept in memory until deleteUser clears it. The
 * class also builds a device id string from the Android id and the telephony device id. Its
 * companion holds preference key names.
 */
package com.priviro.bc_base.utils

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager

import com.priviro.bc_base.entity.User
import com.priviro.bc_base.entity.dao.GroupMemberDao
import com.valrinor.framework.application.ZhtApplication
import com.valrinor.framework.utils.Preferences

import java.util.UUID

import kotlin.LazyThreadSafetyMode

class AppConfig {

    private val APP_CONFIG = "config"

    private lateinit var customerService: String

    private var cachedUser: User? = null

    /**
     * A user found in storage is cached. While none is found, an empty User is returned and the
     * stored last-login id is read again on the next call.
     */
    val user: User
        @JvmName("user") get() = getUser()

    fun getUser(): User {
        if (cachedUser == null) {
            // The stored id falls back to "0" when no last-login id was ever saved, and that value
            // is passed to the lookup unchanged.
            val last_login_user_id = Preferences.getString(Const.LAST_LOGIN_USER_ID, "0")
            val finUserById = GroupMemberDao.instance.finUserById(last_login_user_id)
            finUserById?.let {
                cachedUser = it
                return it
            }
            return User()
        }
        return cachedUser!!
    }

    /**
     * This clears the cached user, so the next getUser call reloads from storage.
     */
    fun deleteUser() {
        cachedUser = null
    }

    fun geUUID(context: Context): String {

        val TELEPHONY_SERVICE =
            ZhtApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE)
        val tm = TELEPHONY_SERVICE as TelephonyManager
        // A SecurityException, which is thrown when the phone-state permission is missing, and a
        // null device id both leave tmDevice empty instead of failing.
        val tmDevice: String = try {
            tm.getDeviceId() ?: ""
        } catch (e: SecurityException) {
            ""
        }
        val androidId =
            Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
        // The Android id's hash fills the high 64 bits. The device id's hash, shifted left by 32,
        // fills the low 64 bits, so the low 32 bits are always zero. For example, a device hash of
        // 1 gives low bits 0x100000000.
        val deviceUuid = UUID(androidId.hashCode().toLong(), tmDevice.hashCode().toLong() shl 32)

        return deviceUuid.toString()
    }

    companion object {

        @get:JvmName("instance")
        val instance: AppConfig by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppConfig()
        }

        @JvmStatic
        fun getInstance(): AppConfig = instance


        val NOTICE_SETTING = "notice_setting"
        val MSG_NOTICE = "msg_notice"
        val VOICE_NOTICE = "voice_notice"
        val VIBRATOR_NOTICE = "vibrator_notice"
        val MSG_NOTICE_OBJ = "msg_notice_obj"


        val VOICE_CALL_NOTICE = "voice_call_notice"

        val VERSION_KEY = "version_code" // 记录版本信息


        val GUIDE_SHOW = "GUIDE_SHOW"
    }
}
