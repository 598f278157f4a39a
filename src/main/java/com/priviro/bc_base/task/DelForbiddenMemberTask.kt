/*
 * Requests that a group member's forbidden state be lifted by sending cuid and gid in an encrypted
 * map. The server's JsonObject result is returned as is.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

/**
 * 解禁群好友
 * gid
 * cuid
 */
class DelForbiddenMemberTask(var gid: String, var cuid: String) : RxDataAsyncTask<JsonObject, ResultEntity<JsonObject>>() {

    /**
     * Both ids are sent exactly as passed, with no StringUtils.clearPrefixById applied, so any
     * prefix the caller's ids carry reaches the server too.
     */
    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject>>? =
        RetrofitHelper.getApi()
            .delForbiddenMember(
                Encryption.encryption(
                    mutableMapOf(
                        "cuid" to cuid,
                        "gid" to gid
                    )
                )
            )
}
