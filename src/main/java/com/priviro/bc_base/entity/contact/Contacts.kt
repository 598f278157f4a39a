/*
 * Extends UserInfo with endTime and type and makes the object Parcelable: writeToParcel appends
 * both fields after the superclass fields, and the parcel constructor reads them back in that same
 * order.
 */
package com.priviro.bc_base.entity.contact

import android.os.Parcel
import android.os.Parcelable
import com.priviro.bc_base.entity.UserInfo
import com.google.gson.annotations.SerializedName

class Contacts(
        uid: String? = ""
) : UserInfo(uid), Parcelable {

    @SerializedName("end_time")
    var endTime : String? = "0"
    var type : String? = "0"

    /**
     * Reads what writeToParcel writes: the UserInfo fields, then endTime and type.
     */
    constructor(parcel: Parcel) : this() {
        // Reads must follow the write order exactly, so a field added on either side must be added
        // to both in the same position.
        userId = parcel.readString()
        photo = parcel.readString()
        nickname = parcel.readString()
        remark = parcel.readString()
        isSelect = parcel.readByte() != 0.toByte()
        isTop = parcel.readByte() != 0.toByte()
        introduction = parcel.readString()
        user_type = parcel.readString()
        endTime = parcel.readString()
        type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(endTime)
        parcel.writeString(type)
    }

    /**
     * Android finds this companion through the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<Contacts> {
        override fun createFromParcel(parcel: Parcel): Contacts {
            return Contacts(parcel)
        }

        override fun newArray(size: Int): Array<Contacts?> {
            return arrayOfNulls(size)
        }
    }
}
