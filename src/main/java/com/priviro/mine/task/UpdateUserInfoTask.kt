/*
 * Builds a profile-update request from whichever of the five fields are set, passes that map
 * through Encryption.encryption and returns the Flowable from RetrofitHelper.api.savePersonalData.
 */
package com.priviro.mine.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class UpdateUserInfoTask(
        var nickname: String? = null,
        var photo: String? = null,
        var introduction: String? = null,
        var province: String? = null,
        var city: String? = null
):  RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // Null or empty fields are left out of the map entirely. With only nickname set, the map
        // has that single key. With every field empty, an empty map is still encrypted and sent.
        val map: MutableMap<String, Any?> = mutableMapOf()
        if (!nickname.isNullOrEmpty()){
            map["nickname"] = nickname
        }
        if (!photo.isNullOrEmpty()){
            map["photo"] = photo
        }
        if (!introduction.isNullOrEmpty()){
            map["introduction"] = introduction
        }
        if (!province.isNullOrEmpty()){
            map["province"] = province
        }
        if (!city.isNullOrEmpty()){
            map["city"] = city
        }
        return RetrofitHelper.api.savePersonalData(Encryption.encryption(map))
    }
}
