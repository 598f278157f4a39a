/*
 * Loads the comments of one circle post, identified by cid, through the shared Retrofit api as a
 * single unpaged result.
 */
package com.priviro.circle.dataSource

import com.priviro.bc_base.entity.contact.Comment
import com.priviro.bc_base.entity.contact.CommentModel
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.priviro.bc_base.utils.StringUtils
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity
import io.reactivex.Flowable

class CommentDataSource(val cid:String) : RxDataSource<Comment, CommentModel>() {

    override fun loadListFromNetWork(params: HashMap<String, Any>): Flowable<ResultEntity<CommentModel>> {
        // The cid goes through StringUtils.clearPrefixById before it is sent, and it overwrites
        // any cid already in params.
        params["cid"] = StringUtils.clearPrefixById(cid)
        return RetrofitHelper.getApi().getComment(Encryption.encryption(params))
    }

    /**
     * Reports that there are no further pages after the first load.
     */
    override fun hasMore(): Boolean {
       return false
    }
}
