/*
 * Holds a user's uid, photo and nickname; nickName reads JSON key nickname.
 */
package com.priviro.bc_base.entity.contact

import com.google.gson.annotations.SerializedName

class Fans {
    var uid: String? = null
    var photo: String? = null

    @SerializedName("nickname")
    var nickName: String? = null

}
