/*
 * Extends UserInfo with a member type and phone, orders members by firstLetter, and implements
 * Parcelable. writeToParcel writes userId, photo, nickname, remark, isSelect and isTop as bytes,
 * then phone and type, and the Parcel constructor reads them in the same order.
 */
package com.priviro.bc_base.entity.group

import android.os.Parcel
import android.os.Parcelable
import com.priviro.bc_base.entity.UserInfo

class MemberBean(
    userId: String? = ""
): UserInfo(userId){
    //1代表群主，2代表超级群主，3代表普通群员，4是踢除群的
    var type: Int = 3
    var phone: String? = null


    /**
     * Members are ordered only by firstLetter, so two members with the same firstLetter compare as
     * equal whatever their other fields.
     */
    override fun compareTo(other: UserInfo): Int {
        return  firstLetter.compareTo(other.firstLetter)
    }

    /**
     * userId is read first because it goes to the primary constructor before the body reads the
     * rest. Each Boolean is stored as a byte, and any nonzero byte reads back as true.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
        photo = parcel.readString()
        nickname = parcel.readString()
        remark = parcel.readString()
        isSelect = parcel.readByte().toInt() != 0
        isTop = parcel.readByte().toInt() != 0
        phone = parcel.readString()
        type = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(photo)
        parcel.writeString(nickname)
        parcel.writeString(remark)
        parcel.writeByte(if (isSelect) 1 else 0)
        parcel.writeByte(if (isTop) 1 else 0)
        parcel.writeString(phone)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberBean> {
        override fun createFromParcel(parcel: Parcel): MemberBean {
            return MemberBean(parcel)
        }

        override fun newArray(size: Int): Array<MemberBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "[ photo=${photo} , nickname = $nickname ,remake = ${remark} ,isSelect = $isSelect,isTop = $isTop ],phone = $phone ,type = $type ]. "
    }


}
