/*
 * Models a user record with three uses. Gson fills it from JSON, where the uid and token keys map
 * to userId and accessToken. LitePal can persist it through LitePalSupport, and Android can pass
 * it between components as a Parcelable. writeToParcel and the Parcel constructor form a pair that
 * writes and reads every field in one fixed order. Strings go through writeString, and nullable
 * Ints go through writeValue so that null survives the round trip.
 */
package com.priviro.bc_base.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.litepal.crud.LitePalSupport

/**
 * 类描述：用户信息实体类
 */
class User(
    /**
     * uid
     */
    @SerializedName("uid")
    var userId: String = ""
) : LitePalSupport(), Parcelable {

    /**
     * 鉴权
     */
    @SerializedName("token")
    var accessToken: String? = ""

    /**
     * 手机号
     */
    var phone: String? = ""

    /**
     * 头像
     */
    var photo: String? = ""

    /**
     * 昵称
     */
    var nickname: String? = ""

    /**
     * 简介
     */
    var introduction: String? = ""

    /**
     * 备注
     */
    var remark: String? = null

    /**
     * 地址-省份
     */
    var province: String? = ""

    /**
     * 地址-城市
     */
    var city: String? = ""

    /**
     * 是否被拉黑 是否被对方列入黑名单，1为列入，0为未列入
     */
    var is_block: Int? = 0

    /**
     * 是否被对方举报过 是否被对方被其他用户举报过，1为举报过，0为未举报过
     */
    var is_report: Int? = 0

    /**
     * 是否是我的好友
     */
    var is_myFriend: Int? = 0

    /**
     * 到期时间
     */
    @SerializedName("end_time")
    var endTime: String? = "0"

    /**
     *  用户身份枚举值： 1 普通用户， 2 线上定制用户，3线上公共用户，4 线下定制用户
     */
    var type: Int? = 1

    /**
     * 用户id码
     */
    var user_unique_code: String? = ""

    /**
     * 设备锁
     */
    var device_lock: Int? = 0

    /**
     * 是否允许通过手机号搜索
     */
    var allow_phone_search: Int? = 0

    /**
     * 是否允许通过通过id搜索
     */
    var allow_id_search: Int? = 0

    /**
     * 加入新群消息免打扰
     */
    var disturbTime: Int? = 1

    /**
     * userId is read first because it feeds the primary constructor. The !! throws if the parcel
     * holds a null string at this position.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!) {
        accessToken = parcel.readString()
        phone = parcel.readString()
        photo = parcel.readString()
        nickname = parcel.readString()
        introduction = parcel.readString()
        remark = parcel.readString()
        province = parcel.readString()
        city = parcel.readString()
        // readValue returns the boxed Integer, or null if null was written, and the safe cast
        // keeps that null. A null is_block therefore round-trips as null instead of becoming 0.
        is_block = parcel.readValue(Int::class.java.classLoader) as? Int
        is_report = parcel.readValue(Int::class.java.classLoader) as? Int
        is_myFriend = parcel.readValue(Int::class.java.classLoader) as? Int
        endTime = parcel.readString()
        type = parcel.readValue(Int::class.java.classLoader) as? Int
        user_unique_code = parcel.readString()
        device_lock = parcel.readValue(Int::class.java.classLoader) as? Int
        allow_phone_search = parcel.readValue(Int::class.java.classLoader) as? Int
        allow_id_search = parcel.readValue(Int::class.java.classLoader) as? Int
        disturbTime = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * This write order is the contract for the Parcel constructor. A new field needs its write and
     * its read at the same position in both places, otherwise every later field is read from the
     * wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(accessToken)
        parcel.writeString(phone)
        parcel.writeString(photo)
        parcel.writeString(nickname)
        parcel.writeString(introduction)
        parcel.writeString(remark)
        parcel.writeString(province)
        parcel.writeString(city)
        // writeValue stores a type marker before each Int, which keeps a null Int distinct from
        // zero.
        parcel.writeValue(is_block)
        parcel.writeValue(is_report)
        parcel.writeValue(is_myFriend)
        parcel.writeString(endTime)
        parcel.writeValue(type)
        parcel.writeString(user_unique_code)
        parcel.writeValue(device_lock)
        parcel.writeValue(allow_phone_search)
        parcel.writeValue(allow_id_search)
        parcel.writeValue(disturbTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
