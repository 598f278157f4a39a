/*
 * Pairs an image string with a url string and writes both to a parcel as two strings, read back in
 * write order.
 */
package com.priviro.bc_base.entity

import android.os.Parcel
import android.os.Parcelable

class SplashImage() : Parcelable {
    var img: String? = ""
    var url: String? = ""

    constructor(parcel: Parcel) : this() {
        // Reads img first, then url, to mirror writeToParcel. A null written here reads back as
        // null, not the empty default.
        img = parcel.readString()
        url = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SplashImage> {
        override fun createFromParcel(parcel: Parcel): SplashImage {
            return SplashImage(parcel)
        }

        override fun newArray(size: Int): Array<SplashImage?> {
            return arrayOfNulls(size)
        }
    }
}
