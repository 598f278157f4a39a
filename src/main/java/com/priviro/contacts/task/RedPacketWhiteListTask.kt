/*
 * Requests a list for one group. The group id goes through StringUtils.clearPrefixById and
 * Encryption.encryption, and RetrofitHelper.api.redPacketWhiteList returns a Flowable of a
 * ResultEntity wrapping a List of WhiteListEntity.
 */
package com.priviro.contacts.task

import com.priviro.bc_base.entity.WhiteListEntity
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.priviro.bc_base.utils.StringUtils
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

/**
 * 获取红包白名单列表
 *
 * @param group_id 群id
 */
class RedPacketWhiteListTask(var group_id: String) :
    RxDataAsyncTask<List<WhiteListEntity>, ResultEntity<List<WhiteListEntity>>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<List<WhiteListEntity>>>? {
        val map = mutableMapOf(
            "group_id" to StringUtils.clearPrefixById(group_id)
        )
        val jsonObjectMap = Encryption.encryption(map)
        return RetrofitHelper.api.redPacketWhiteList(jsonObjectMap)
    }
}
