/*
 * Holds one user's profile fields as nullable strings, each null until set.
 */
package com.priviro.bc_base.entity.black

class BlackListBean {
    var user_id: String? = null
    var user_unique_code: String? = null
    var phone: String? = null
    var photo: String? = null
    var nickname: String? = null
    var introduction: String? = null
}
