/*
 * Fetches one group's details, passing the server result through unchanged. As a side effect of
 * each successful response, it stores the data through GroupMemberDao and updates RongIM's cached
 * name and photo for that group.
 */
package com.priviro.bc_base.task

import android.net.Uri

import com.priviro.bc_base.entity.dao.GroupMemberDao
import com.priviro.bc_base.entity.group.Group
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.priviro.bc_base.utils.StringUtils
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask

import io.reactivex.Flowable
import io.rong.imkit.RongIM
import io.reactivex.schedulers.Schedulers

class GroupInfoTask(var groupId: String) : RxDataAsyncTask<Group, ResultEntity<Group>>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<Group>> {
        val map = mutableMapOf<String, Any>("groupId" to StringUtils.clearPrefixById(groupId))
        val flowable = RetrofitHelper.api.groupInfo(Encryption.encryption(map))
        // On success, cache the group locally and refresh RongIM's group info off the calling thread
        return flowable
                .doOnNext {
                    // The side work runs only when error is 0. Because it is scheduled rather than
                    // awaited, subscribers can receive the result before the local sync or cache
                    // refresh has finished.
                    if (it.error == 0) Schedulers.newThread().scheduleDirect {
                        GroupMemberDao.getInstance().syncGroupInfo(groupId, it.data)
                        // The original groupId, with its prefix still present, is used both here
                        // and in syncGroupInfo, while the request used the cleared id. A null
                        // photo becomes a null Uri.
                        RongIM.getInstance().refreshGroupInfoCache(io.rong.imlib.model.Group(groupId, it.data.group_name, if (it.data.photo == null) null else Uri.parse(it.data.photo)))
                    }
                }
    }
}
