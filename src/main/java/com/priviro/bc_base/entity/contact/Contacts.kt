package com.priviro.bc_base.entity.contact

import android.os.Parcelable
import com.priviro.bc_base.entity.UserInfo
import com.google.gson.annotations.SerializedName

class Contacts(
        uid: String? = ""
) : UserInfo(uid), Parcelable {

    /**
     * The JSON key is end_time; type has no annotation, so it maps by field name.
     */
    @SerializedName("end_time")
    var endTime : String? = "0"
    var type : String? = "0"
}
