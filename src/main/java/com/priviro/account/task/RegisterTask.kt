/*
 * Builds a registration request where phone and password are required and five profile fields are
 * optional. loadDataAsyncTask puts the required pair in a map, adds each optional field only when
 * it has content, then passes the map through Encryption.encryption to the API's register call.
 */
package com.priviro.account.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class RegisterTask : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>> {

    /**
     * Non-null, so the constructor must receive both, and they are always sent.
     */
    var phone: String
    var password: String
    var photo: String? = null
    var nickname: String? = null
    var introduction: String? = null
    var province: String? = null
    var city: String? = null

    constructor(phone: String, password: String, photo: String? = null,
                nickname: String? = null, introduction: String? = null,
                province: String? = null, city: String? = null
    ) : super() {
        this.phone = phone
        this.password = password
        this.photo = photo
        this.nickname = nickname
        this.introduction = introduction
        this.province = province
        this.city = city
    }

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        val map = mutableMapOf<String, String?>(
                "phone" to phone,
                "password" to password)

        // Each optional field is added only when it is neither null nor empty, so a missing
        // nickname, for example, leaves the "nickname" key out of the request instead of sending a
        // null value.
        if (photo != null && !photo.isNullOrEmpty())
            map.put("photo", photo)
        if (nickname != null && !nickname.isNullOrEmpty())
            map.put("nickname", nickname)
        if (introduction != null && !introduction.isNullOrEmpty())
            map.put("introduction", introduction)
        if (province != null && !province.isNullOrEmpty())
            map.put("province", province)
        if (city != null && !city.isNullOrEmpty())
            map.put("city", city)

        return RetrofitHelper.getApi().register(Encryption.encryption(map))
    }
}
