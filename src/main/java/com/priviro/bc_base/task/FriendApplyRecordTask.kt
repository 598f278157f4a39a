/*
 * Loads one page of friend application records. The paging values are encrypted and sent with
 * applyFriendList, and the base task receives a list of FriendApplyRecordBean.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.FriendApplyRecordBean
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask

import io.reactivex.Flowable

class FriendApplyRecordTask(val page_num: Int, var page_size: Int) : RxDataAsyncTask<List<FriendApplyRecordBean>, ResultEntity<List<FriendApplyRecordBean>>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<List<FriendApplyRecordBean>>>? {
        // The wire keys are snake_case exactly as written. Neither value is checked, so a zero or
        // negative page value goes to the server unchanged.
        val map = mutableMapOf<String, Any>("page_num" to page_num, "page_size" to page_size)//pageNum pageSize
        return RetrofitHelper.api.applyFriendList(Encryption.encryption(map))
    }
}
