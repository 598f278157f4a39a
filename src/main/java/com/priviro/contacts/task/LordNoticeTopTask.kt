/*
 * Sends a group id and an Int is_top flag, passed through Encryption.encryption, to
 * RetrofitHelper.api.lordNoticeTop and returns its Flowable.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

/**
 * 修改单个人群消息置顶状态
 *
 * 传参： gid（群id）， is_top（置顶状态）
 */
class LordNoticeTopTask(var gid: String, var is_top: Int) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? {
        // is_top goes into the map as a number, and no range is checked here, so any Int the
        // caller passes is sent.
        val map = mutableMapOf(
                "gid" to gid,
                "is_top" to is_top
        )
        val jsonObjectMap = Encryption.encryption(map)
        return RetrofitHelper.api.lordNoticeTop(jsonObjectMap)
    }
}
