/*
 * Fetches CommentMine items for the given type by writing that type into the params on each load
 * and passing them through Encryption.encryption to getCommentMineList.
 */
package com.priviro.circle.dataSource

import com.priviro.bc_base.entity.contact.CommentMine
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity
import io.reactivex.Flowable

class CommentMineDataSource(val type: String): RxDataSource<CommentMine, List<CommentMine>>(){

    override fun loadListFromNetWork(params: HashMap<String, Any>): Flowable<ResultEntity<List<CommentMine>>> {
        params["type"] = type
        return RetrofitHelper.getApi().getCommentMineList(Encryption.encryption(params))
    }
}
