/*
 * Carries a group's settings as received from JSON and passes them between Android components as a
 * Parcelable. Gson fills it by field name, mapping "id" to groupId and "end_time" to endTime.
 * writeToParcel writes thirteen fields in a fixed order, and the Parcel constructor, called by
 * CREATOR, reads them back in that same order.
 */
package com.priviro.bc_base.entity.group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @Description: (群组实体类)
 */
class Group(): Parcelable{
    @SerializedName(value = "id")
    var groupId: String? = "" //群ID

    var group_name: String? = "" //群昵称

    var photo: String? = "" //群头像

    @SerializedName(value = "end_time")
    var endTime: String? = "0" //群到期时间

    var type: Int? = 1 // 是否是允许群成员互相添加自己保存的好友  1表示允许

    var is_top: String? = "0"   // 是否置顶
    var is_banned: String? = "0"
    var isInGroup: String? = "0" // 0表示成员不在群里，1或2表示成员在群里
    var notice: String? = null
    var join_verify: String? = "0" // 是否需要审核

    var managerArr: ArrayList<GroupManagerAdmin>? = null
    //管理员权限
    class GroupManagerAdmin {
        var user_id: String? = null
        var type: Int = 3 // 1表示群主的管理员  2表示超级群主管理员
    }

    var isSelect: Boolean = false //群是否选中。专为创建群聊使用。


    var see_member_allow: String? = "0" // 0:除了群主、管理员，其他人看不到群成员

    var redpacket_limit: String? = "0" // 0:没有限制，群的成员大家互相添加好友

    // 1:受限制群员间不能互加好友
    var introduction: String? = null //群简介

    /**
     * Reads must follow writeToParcel's order exactly, because adding or reordering a field on one
     * side shifts every later value into the wrong property. managerArr and isSelect are not
     * written or read, so they keep their defaults after unparceling.
     */
    constructor(parcel: Parcel) : this() {
        groupId = parcel.readString()
        group_name = parcel.readString()
        photo = parcel.readString()
        endTime = parcel.readString()
        introduction = parcel.readString()
        notice = parcel.readString()
        // type is read with readValue, so a null written by writeValue comes back as null rather
        // than as 0.
        type = parcel.readValue(Int::class.java.classLoader) as? Int
        is_top = parcel.readString()
        is_banned = parcel.readString()
        isInGroup = parcel.readString()
        join_verify = parcel.readString()
        see_member_allow = parcel.readString()
        redpacket_limit = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeString(group_name)
        parcel.writeString(photo)
        parcel.writeString(endTime)
        parcel.writeString(introduction)
        parcel.writeString(notice)
        parcel.writeValue(type)
        parcel.writeString(is_top)
        parcel.writeString(is_banned)
        parcel.writeString(isInGroup)
        parcel.writeString(join_verify)
        parcel.writeString(see_member_allow)
        parcel.writeString(redpacket_limit)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Group> {
        override fun createFromParcel(parcel: Parcel): Group {
            return Group(parcel)
        }

        override fun newArray(size: Int): Array<Group?> {
            return arrayOfNulls(size)
        }
    }


}
