/*
 * Stores app settings through static reads and writes on one private SharedPreferences file, whose
 * context and file name come from ZhtLibrary on every call. Each named getter and setter pairs a
 * key constant with a typed value and a default that is returned while the key is absent. They
 * pass through the generic boolean, long, String and int helpers at the bottom. Writes use apply,
 * so a later read in the same process sees the new value at once while the disk write happens in
 * the background.
 */
package com.valrinor.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrinor.framework.ZhtLibrary;

public class Preferences {

    public static final String VERSION_KEY = "version_code";
    /**
     * The key strings are what gets persisted; changing a value here leaves earlier stored
     * settings unread under the new key.
     */
    private static final String KEY_VIBRATOR = "KEY_VIBRATOR";
    private static final String KEY_RING_TONE = "KEY_RING_TONE";
    private static final String KEY_RING_TOGGLE = "KEY_RING_TOGGLE";
    private static final String KEY_LED_TOGGLE = "KEY_LED_TOGGLE";
    private static final String KEY_NOTICE_CONTENT_TOGGLE = "KEY_NOTICE_CONTENT_TOGGLE";
    private static final String KEY_SB_NOTIFY_TOGGLE = "sb_notify_toggle";
    /**
     * Used as a prefix: team "42" is stored under "team_announce_closed42".
     */
    private static final String KEY_TEAM_ANNOUNCE_CLOSED = "team_announce_closed";
    private static final String KEY_SUBSCRIBE_TIME = "KEY_SUBSCRIBE_TIME";
    private static final String KEY_USER_NAME = "USER_NAME";
    private static final String KEY_CUSTOMER_SERVICE = "CUSTOMER_SERVICE";
    private static final String KEY_AGREE_PRIVACY_TERMS = "key_agree_privacy_terms";
    private static final String KEY_IS_SET_LAY = "KEY_IS_SET_LAY";
    private static final String KEY_NOTIFICATION_FOLDED_TOGGLE = "KEY_NOTIFICATION_FOLDED";
    private static final String KEY_DOWNTIME_TOGGLE = "down_time_toggle";
    /*
    关于消息通知
     */
    private static final String KEY_MSG_IGNORE = "KEY_MSG_IGNORE";
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_CONFIG";
    private static final String KEY_NAV_DATA = "KEY_NAV_DATA";
    /**
     * Used as a suffix after the group id, so group "42" uses "42KEY_GROUP_NOTICE".
     */
    private static final String KEY_GROUP_NOTICE = "KEY_GROUP_NOTICE";
    private static final String KEY_ADD_FRIEND_NOTIFICATION = "key_add_friend_notification";
    private static final String KEY_GROUP_VERIFY_NOTIFICATION = "key_group_verify_notification";

    public static final void setFriendNotification(boolean toggle) {
        saveBoolean(KEY_ADD_FRIEND_NOTIFICATION, toggle);
    }

    public static final boolean getFriendNotification() {
        return getBoolean(KEY_ADD_FRIEND_NOTIFICATION, false);
    }

    public static final void setGroupVerifyNotification(boolean toggle) {
        saveBoolean(KEY_GROUP_VERIFY_NOTIFICATION, toggle);
    }

    public static final boolean getGroupVerifyNotification() {
        return getBoolean(KEY_GROUP_VERIFY_NOTIFICATION, false);
    }

    public static final void setAgreePrivacyTerms(boolean toggle) {
        saveBoolean(KEY_AGREE_PRIVACY_TERMS, toggle);
    }

    public static final boolean getAgreePrivacyTerms() {
        return getBoolean(KEY_AGREE_PRIVACY_TERMS, false);
    }

    public static void setMsgIgnore(boolean value) {
        saveBoolean(KEY_MSG_IGNORE, value);
    }

    public static boolean getMsgIgnore() {
        return getBoolean(KEY_MSG_IGNORE, false);
    }

    public static void setNotificationToggle(boolean checked) {
        saveBoolean(KEY_SB_NOTIFY_TOGGLE, checked);
    }

    public static boolean getNotificationToggle() {
        // Defaults to true, as do the ring, vibrator, ring tone, LED and folded toggles, so these
        // read as on until turned off; every other boolean setting here defaults to false.
        return getBoolean(KEY_SB_NOTIFY_TOGGLE, true);
    }

    // ring
    public static void setRingToggle(boolean checked) {
        saveBoolean(KEY_RING_TOGGLE, checked);
    }

    public static boolean getRingToggle() {
        return getBoolean(KEY_RING_TOGGLE, true);
    }

    public static boolean getVibratorToggle() {
        return getBoolean(KEY_VIBRATOR, true);
    }

    public static void setVibratorToggle(boolean checked) {
        saveBoolean(KEY_VIBRATOR, checked);
    }

    public static boolean getRingToneToggle() {
        return getBoolean(KEY_RING_TONE, true);
    }

    public static void setRingToneToggle(boolean checked) {
        saveBoolean(KEY_RING_TONE, checked);
    }

    // led
    public static void setLedToggle(boolean checked) {
        saveBoolean(KEY_LED_TOGGLE, checked);
    }

    public static boolean getLedToggle() {
        return getBoolean(KEY_LED_TOGGLE, true);
    }

    public static int getVersionName() {
        // Holds an int under the public VERSION_KEY and reads 0 when nothing has been saved yet.
        return getInt(VERSION_KEY, 0);
    }

    public static void saveVersionName(int versionName) {
        saveInt(VERSION_KEY, versionName);
    }

    public static boolean getNoticeContentToggle() {
        return getBoolean(KEY_NOTICE_CONTENT_TOGGLE, false);
    }

    public static void setNoticeContentToggle(boolean checked) {
        saveBoolean(KEY_NOTICE_CONTENT_TOGGLE, checked);
    }

    public static void setDownTimeToggle(boolean checked) {
        saveBoolean(KEY_DOWNTIME_TOGGLE, checked);
    }

    public static boolean getDownTimeToggle() {
        return getBoolean(KEY_DOWNTIME_TOGGLE, false);
    }

    public static void setNotificationFoldedToggle(boolean checked) {
        saveBoolean(KEY_NOTIFICATION_FOLDED_TOGGLE, checked);
    }

    public static boolean getNotificationFoldedToggle() {
        return getBoolean(KEY_NOTIFICATION_FOLDED_TOGGLE, true);
    }

    public static void setTeamAnnounceClosed(String teamId, boolean checked) {
        // A null teamId is concatenated as "null", so all such calls share one key.
        saveBoolean(KEY_TEAM_ANNOUNCE_CLOSED + teamId, checked);
    }

    public static boolean getTeamAnnounceClosed(String teamId) {
        // Missing entries read as false, so a team with no stored entry counts as not closed.
        return getBoolean(KEY_TEAM_ANNOUNCE_CLOSED + teamId, false);
    }

    /**
     * 状态订阅时间戳信息
     *
     * @param time 时间戳
     */
    public static void setOnlineStateSubsTime(long time) {
        saveLong(KEY_SUBSCRIBE_TIME, time);
    }

    /**
     * 获取状态订阅时间戳
     */
    public static long getOnlineStateSubsTime() {
        // 0 means no timestamp has been stored.
        return getLong(KEY_SUBSCRIBE_TIME, 0);
    }

    /**
     * 获取用户名称
     */
    public static String getUserName() {
        return getString(KEY_USER_NAME, "");
    }

    /**
     * 保存用户名称
     */
    public static void setUserName(String userName) {
        // Passing null removes the entry, after which getUserName returns "" again.
        saveString(KEY_USER_NAME, userName);
    }

    /**
     * 保存客户服务信息
     */
    public static void setCustomerService(String customerService) {
        saveString(KEY_CUSTOMER_SERVICE, customerService);
    }

    /**
     * 获取客户服务信息
     */
    public static String getCustomerService() {
        return getString(KEY_CUSTOMER_SERVICE, "");
    }


    /**
     * 是否已设置支付密码
     */
    public static boolean getIsSetPayPwd() {
        // Stored under KEY_IS_SET_LAY; false when never saved.
        return getBoolean(KEY_IS_SET_LAY, false);
    }

    /**
     * 保存是否已设置支付密码
     */
    public static void setIsSetPayPwd(boolean isSetPayPwd) {
        saveBoolean(KEY_IS_SET_LAY, isSetPayPwd);
    }

    public static String getNavJson() {
        // Returns the raw stored string without parsing it; an empty string means nothing was
        // saved.
        return getString(KEY_NAV_DATA, "");
    }

    public static void setNavJson(String navData) {
        saveString(KEY_NAV_DATA, navData);
    }

    public static String getGroupNotice(String groupId) {
        return getString(groupId + KEY_GROUP_NOTICE, "");
    }

    public static void setGroupNotice(String groupId, String notice) {
        saveString(groupId + KEY_GROUP_NOTICE, notice);
    }

    // sp存取boolean
    public static boolean getBoolean(String key, boolean value) {
        // The second argument is the default for a missing key; reading a key that holds another
        // type throws ClassCastException, so each key must keep one value type.
        return getSharedPreferences().getBoolean(key, value);
    }

    public static void saveBoolean(String key, boolean value) {
        // Each save opens its own editor and applies a single entry; apply reports no failure to
        // the caller.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    //	sp存取long
    public static void saveLong(String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // Used in this class only for the subscription timestamp.
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getLong(String key, long value) {
        return getSharedPreferences().getLong(key, value);
    }

    // sp存取String
    public static String getString(String key, String defaultValue) {
        return getSharedPreferences().getString(key, defaultValue);
    }

    public static void saveString(String key, String value) {
        // Shared by the user name, customer service, navigation data and group notice writes.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Used in this class only by the version methods.
     */
    protected static void saveInt(String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    protected static int getInt(String key, int value) {
        return getSharedPreferences().getInt(key, value);
    }

    public static SharedPreferences getSharedPreferences() {
        // Looked up on each call; Android returns the same instance for a given name, so this does
        // not reopen the file. If ZhtLibrary.getContext returns null, this throws
        // NullPointerException.
        return ZhtLibrary.getContext().getSharedPreferences(ZhtLibrary.getSpName(), Context.MODE_PRIVATE);
    }
}
