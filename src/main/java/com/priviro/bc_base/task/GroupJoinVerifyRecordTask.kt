/*
 * Loads one page of group join verification records. The paging values are encrypted and sent with
 * groupJoinVerifyList, and the base task receives a list of GroupJoinVerifyBean.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.GroupJoinVerifyBean
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask

import io.reactivex.Flowable

class GroupJoinVerifyRecordTask(val page_num: Int, var page_size: Int) : RxDataAsyncTask<List<GroupJoinVerifyBean>, ResultEntity<List<GroupJoinVerifyBean>>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<List<GroupJoinVerifyBean>>> {
        // The keys are sent in snake_case as written. The page values are not validated, so zero
        // or negative values reach the server.
        val map = mutableMapOf<String, Any>("page_num" to page_num, "page_size" to page_size)//pageNum pageSize
        return RetrofitHelper.api.groupJoinVerifyList(Encryption.encryption(map))
    }
}
