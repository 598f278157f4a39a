/*
 * Fetches a user's profile and, on success, also stores it through GroupMemberDao. The response
 * passes downstream unchanged while the save runs on a separate new thread, so subscribers may
 * receive the user before it is stored.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.entity.User
import com.priviro.bc_base.entity.dao.GroupMemberDao
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.priviro.bc_base.utils.StringUtils
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class UserInfoTask(var cuid: String) : RxDataAsyncTask<User, ResultEntity<User>>() {
    override fun loadDataAsyncTask(): Flowable<ResultEntity<User>>? {
        // The server gets cuid after StringUtils.clearPrefixById, while the save below keys on the
        // unmodified cuid.
        val param = mutableMapOf("cuid" to StringUtils.clearPrefixById(cuid))
        val map = Encryption.encryption(param)
        return RetrofitHelper.api.getUserInfo(map)
                .doOnNext {
                    // Only a response whose error is 0 is saved. Other responses pass through
                    // without touching the DAO.
                    if (it.error == 0) {
                        // The save is not awaited, and an exception inside it does not reach this
                        // Flowable's subscribers.
                        Schedulers.newThread().scheduleDirect {
                            GroupMemberDao.getInstance().saveMemberInfo(cuid,it.data as User)
                        }
                    }
                }
    }
}
