/*
 * Represents a contact entry that Gson fills from either a uid or an id key. Entries are sorted
 * for QuickIndexBar by the first letter of their name spelling and can be parcelled between
 * components. The first letter comes from pinyin, which falls back to the spelling of remark or
 * nickname, and it is cached in letter after the first lookup.
 */
package com.priviro.bc_base.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.valrinor.framework.utils.CharacterParser
import com.valrinor.framework.view.QuickIndexBar

/**
 * 类描述：用户信息实体类
 */
open class UserInfo(@SerializedName(value = "uid", alternate = arrayOf("id")) var userId: String? = "") : Comparable<UserInfo>, QuickIndexBar.QuickIndexEntity, Parcelable {
    var photo: String? = null
    var nickname: String? = null
    var remark: String? = null
    var isSelect: Boolean = false
    var isTop: Boolean = false
    var introduction: String? = null
    var user_type: String? = "0"// 0普通用户 1区块链上公共用户 2区块链上的专属用户 3可视群组群

    /**
     * Reads in the exact order writeToParcel writes. Each boolean travels as one byte, where
     * nonzero means true. pinyin and letter are not parcelled, so they are recomputed after
     * reading.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
        photo = parcel.readString()
        nickname = parcel.readString()
        remark = parcel.readString()
        isSelect = parcel.readByte() != 0.toByte()
        isTop = parcel.readByte() != 0.toByte()
        introduction = parcel.readString()
        user_type = parcel.readString()
    }

    // Falls back to the spelling of the remark (or nickname) without storing it
    var pinyin: String? = null
        get() = field ?: CharacterParser.getInstance().getSpelling(remark ?: nickname)

    /**
     * Compares only first letters, so users who share a letter compare as equal. "#" sorts before
     * "A".
     */
    override fun compareTo(other: UserInfo): Int {
        return firstLetter.compareTo(other.firstLetter)
    }

    override fun getPinyinName(): String? = pinyin

    var letter = ""
    override fun getFirstLetter(): String {
        // letter is computed once and then cached, so later edits to remark or nickname do not
        // refresh it until letter is reset to empty. For example, a spelling "zhang" gives "Z",
        // while "3abc" or "" gives "#".
        if (letter.isEmpty()) {
            val c = if (pinyin!!.isNotEmpty()) pinyin!!.substring(0, 1).uppercase() else "#"
            letter = if (c.matches("[A-Z]".toRegex())) {
                c
            } else {
                "#"
            }
        }
        return letter
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(photo)
        parcel.writeString(nickname)
        parcel.writeString(remark)
        parcel.writeByte(if (isSelect) 1 else 0)
        parcel.writeByte(if (isTop) 1 else 0)
        parcel.writeString(introduction)
        parcel.writeString(user_type)
    }

    override fun toString(): String {
        return "UserInfo(userId=$userId, photo=$photo, nickname=$nickname, remark=$remark, introduction=$introduction, user_type=$user_type, isSelect=$isSelect, isTop=$isTop, letter='$letter')"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
