/*
 * Groups the app's fixed keys and codes into nested objects by purpose. These include preference
 * keys for the last login, QR, push and collection type codes, action names and observer keys,
 * request and permission codes with the permission arrays they map to, page, verify-code and
 * group-role numbers, and push-service credentials.
 */
package com.priviro.bc_base.utils

import android.Manifest

object Const {

    const val LAST_LOGIN_USER_ID = "last_login_user_id"
    const val LAST_LOGIN_USER_PWD = "last_login_user_pwd"
    const val LAST_USER_LICENSE = "last_user_license"
    const val LAST_LOGIN_PHONE = "last_login_phone"
    /**
     * Two ids are held in one comma-separated string, so a caller must split it before comparing
     * against a single id.
     */
    const val SERVICE_ID = "1,2"
    const val ADMIN_ID = "22"
    const val SYSTEM_NOTICE_ID = "1"

    const val QR_CODE_URL_SOURCE = "priviro"

    object QrType {
       /**
        * These type codes are strings, so they must be compared with string values. An Int 1 never
        * equals "1".
        */
       const val USER_TYPE = "1"
       const val GROUP_TYPE = "2"
    }

    /**
     * These Chinese labels read "system messages" and "announcement messages".
     */
    const val SERVICE_NAME = "系统消息"

    const val SERVICE_NOTICE_NAME = "公告消息"

    const val DISTURB_TIME = "disturb_time"


    object Intent {

    }


    object ErrorCode {
        /**
         * This is an Int code, separate from Action.TOKEN_FAILURE, which shares the name but is a
         * string. The two are not interchangeable.
         */
        const val TOKEN_FAILURE = 31004
    }

    /**
     * The action names are lowercase strings. ACCOUNT_BLOCKED holds "blocked_account", which does
     * not match its own name, so search by value when tracing senders and receivers.
     */
    object Action {
        const val NEED_LOGIN = "need_login"
        const val TOKEN_FAILURE = "token_failure"
        const val PERFECT_INFO = "perfect_info"
        const val UPDATE_USER_INFO = "update_user_info"
        const val ACCOUNT_BLOCKED = "blocked_account"
        const val CIRCLE_LIKE = "circle_like"
        const val NEW_NOTIFICATION = "new_notification"
        const val CREATE_GROUP = "create_group"
        const val FORWARD_MESSAGE = "forward_message"
        const val ALTER_GROUP_MEMBER = "alter_group_member"
        const val KICK_GROUP_MEMBER = "kick_group_member"
        const val NOTICE_START_MAIN = "notice_start_main"
        const val ADD_FRIEND_MAIN = "add_friend_main"
        const val SELECT_ADDRESSEE = "select_addressee"
        const val SET_GROUP_ADMIN = "set_group_admin"
        const val GROUP_ASSIGNMENT = "group_assignment"
        const val DISSOLUTION_GROUP = "dissolution_group"
        const val INVITE_GROUP_MEMBER = "invite_group_member"
        const val VIEW_GROUP_MEMBER = "view_group_member"
        const val EXCLUSIVE_RED_PACKET = "exclusive_red_packet"
        const val RED_PACKET_WHITELIST = "red_packet_whitelist"
    }

    object RequestCode {
        /**
         * 0x33 is 51, which keeps it apart from the Permission.Key codes 1 to 4. A screen that
         * receives both scan results and permission results can therefore tell them apart.
         */
        const val SCANNER = 0x33
    }


    object Permission {
        /**
         * Each Key code pairs with the Value array of the same name. For example, STORAGE_CAMERA
         * is 2 and asks for external-storage read and camera. The codes must stay distinct so that
         * a result maps back to one array.
         */
        object Key {
            const val CALL_PHONE = 0x01
            const val STORAGE_CAMERA = 0x02
            const val READ_CONTACT = 0x03
            const val STORAGE = 0x04
        }


        object Value {
            val CALL_PHONE: Array<String> = arrayOf(Manifest.permission.CALL_PHONE)
            /**
             * STORAGE_CAMERA asks only to read external storage, while STORAGE asks to both read
             * and write it.
             */
            val STORAGE_CAMERA: Array<String> = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            val READ_CONTACT: Array<String> =
                arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
            val STORAGE :Array<String> = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * The values run 1 to 4 with no gaps, so a new page type can take 5 without clashing.
     */
    object WebPageType {
        const val USER_PROTOCOL = 1  // 用户协议
        const val ABOUT_PROTOCOL = 2 // 关于我们
        const val PRIVATE_PROTOCOL = 3 // 隐私政策
        const val FAQ = 4 // 常见问题
    }


    /**
     * The values 1 to 3 overlap WebPageType's numbers, so an Int on its own does not say which of
     * the two kinds it is.
     */
    object VerfiyCodeType {
        const val REGISTER_TYPE = 1  // 注册
        const val FORGET_TYPE = 2 // 忘记密码
        const val LOGIN_TYPE = 3 // 登录
    }

    /**
     * Ids, keys and secrets for several device vendors' push services. Not every vendor has all
     * three: only one also has a server secret, and the last vendor uses an app id and a CP id
     * instead.
     */
    object App {
        const val XIAOMI_APPID = "YOUR_XIAOMI_APP_ID"
        const val XIAOMI_APPKEY = "YOUR_XIAOMI_APP_KEY"

        const val XIAOMI_APPSECRET = "YOUR_XIAOMI_APP_SECRET"


        const val MEIZU_APPID = "YOUR_MEIZU_APP_ID"
        const val MEIZU_APPKEY = "YOUR_MEIZU_APP_KEY"

        const val MEIZU_APPSECRET = "YOUR_MEIZU_APP_SECRET"



        const val HUAWEI_APPID = "YOUR_HUAWEI_APP_ID"

        const val HUAWEI_APPKEY ="YOUR_HUAWEI_APP_KEY"



        const val OPPO_APPID = "YOUR_OPPO_APP_ID"

        const val OPPO_APPKEY = "YOUR_OPPO_APP_KEY"

        const val OPPO_APPSECRET = "YOUR_OPPO_APP_SECRET"

        const val OPPO_APPSERVERSECRET = "YOUR_OPPO_APP_SERVER_SECRET"

        const val VIVO_APPID = "YOUR_VIVO_APP_ID" // “vivo消息推送服务”的应用ID
        const val VIVO_CPID = "YOUR_VIVO_CP_ID"// “vivo消息推送服务”的“配置文件信息>配置详情(生产)”中的CPID
    }

    /**
     * The push method codes are numeric strings and are not contiguous: 1, then 10 to 12. Compare
     * them as strings.
     */
    object PushMethod{

        const val DISS_GROUP = "1"  //群解散

        const val FOLLOW_LIST = "10"

        const val TOPIC_COMMENT = "11"  //动态评论

        const val TOPIC_CHILD_COMMENT = "12"  //动态子评论
    }

    /**
     * Roles are Ints 1 to 3, ordered from owner to admin to ordinary member as the inline notes
     * say. Unlike the string codes in QrType and PushMethod, they are compared as numbers.
     */
    object GROUP_ROLE{
        const val ROLE_GROUP_LORDE = 1 //群主
        const val ROLE_GROUP_ADMIN = 2 //群管理
        const val ROLE_GROUP_ORDINARY = 3 //普通成员
    }

    /**
     * DISSOLUTION_GROUP, CREATE_GROUP and FORWARD_MESSAGE hold the same strings as the Action
     * constants of those names, so the two sets share those values.
     */
    object ObserverKey{
        const val NEW_FRIEND = "new_friend"
        const val DELETE_FRIEND = "delete_friend"
        const val DELETE_FRIEND_LIST = "delete_friend_list"
        const val UPDATE_FRIEND_LIST = "update_friend_list"
        const val UPDATE_FRIEND_INFO = "update_friend_info"
        const val BLACK_SETTING = "black_setting"
        const val REFRESH_GROUP_INFO = "refresh_group_info"
        const val DISSOLUTION_GROUP = "dissolution_group"
        const val EXIT_GROUP = "exit_group"
        const val REFRESH_GROUP_MEMBER = "refresh_group_member"
        const val CREATE_GROUP = "create_group"
        const val GROUP_KICKING = "group_kicking"//群组踢人
        const val GROUP_ADMIN = "group_admin"// 群组管理
        const val UNREAD_MSG_COUNT = "unread_msg_count"
        const val UPDATE_MINE_USER_INFO = "update_mine_user_info"
        const val SEND_MESSAGE_RESULT = "send_message_result"
        const val SCANNER_QRCODE = "scanner_qrcode"
        const val USER_LOGIN = "user_login"
        const val UN_READ_CHANGE = "un_read_change"
        const val FORWARD_MESSAGE = "forward_message"
        const val GROUP_NEW_VERIFY = "group_new_verify"
        const val FOLLOW_TOPIC = "follow_topic"
        const val TOPIC_COMMENT = "topic_comment"
        const val TOPIC_CHILD_COMMENT = "topic_child_comment"
    }

    /**
     * These are Ints 1 to 4, one for each message kind: text, image, voice and sight.
     */
    object CollectionType{
        const val  TYPE_TEXT_MESSAGE = 1
        const val  TYPE_IMAGE_MESSAGE = 2
        const val  TYPE_VOICE_MESSAGE = 3
        const val  TYPE_SIGHT_MESSAGE = 4
    }
}
