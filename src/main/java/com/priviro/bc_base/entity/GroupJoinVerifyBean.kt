/*
 * Serializable holder for one group join request; its fields default to null.
 */
package com.priviro.bc_base.entity

import java.io.Serializable

class GroupJoinVerifyBean : Serializable {
    companion object {
        /**
         * Kept fixed so serialized instances still read back while the field layout stays
         * compatible.
         */
        private const val serialVersionUID = -4232676458092348518L
    }

    /**
     * id : 1
     * group_id : 1
     * cuid : 1
     * cuid_username : 1
     * state : 0
     * created_at : 1
     */
    var id: String? = null
    var group_id: String? = null
    var group_name: String? = null
    var cuid: String? = null
    var cuid_username: String? = null
    var user_nickname: String? = null
    var photo: String? = null
    /**
     * Non-null Int defaulting to 2; every other field is a nullable String.
     */
    var state = 2
    var created_at: String? = null
}
