package com.priviro.bc_base.entity

class CustomerService {
    // IM id of the service account
    var user_id: String? = null
    var nickname: String? = null
}
