/*
 * Carries two lists of SplashImage entries between Android components as a Parcelable. The
 * secondary constructor reads the lists back in the order writeToParcel writes them, and CREATOR
 * rebuilds instances.
 */
package com.priviro.bc_base.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class SplashAndAdImage() : Parcelable {
    var guidList: ArrayList<SplashImage>? = arrayListOf()
    var adList: ArrayList<SplashImage>? = arrayListOf()

    constructor(parcel: Parcel) : this() {
        // Reads guidList first, then adList, to match writeToParcel. createTypedArrayList builds
        // each element with SplashImage.CREATOR.
        guidList = parcel.createTypedArrayList(SplashImage)
        adList = parcel.createTypedArrayList(SplashImage)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(guidList)
        parcel.writeTypedList(adList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SplashAndAdImage> {
        override fun createFromParcel(parcel: Parcel): SplashAndAdImage {
            return SplashAndAdImage(parcel)
        }

        override fun newArray(size: Int): Array<SplashAndAdImage?> {
            return arrayOfNulls(size)
        }
    }
}
