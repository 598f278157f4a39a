/*
 * Asks the server to remove members from a group, sending all four constructor values in a single
 * kickoutGroupMember request.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.google.gson.JsonObject
import com.valrinor.framework.abs.entity.ResultEntity
import com.valrinor.framework.abs.task.RxDataAsyncTask
import io.reactivex.Flowable

class KickoutGroupMemberTask(var groupId: String?, var userName: String?, var userNames: String?, var uids: String) :
    RxDataAsyncTask<JsonObject?, ResultEntity<JsonObject?>?>() {

    override fun loadDataAsyncTask(): Flowable<ResultEntity<JsonObject?>?>? {
        // Map values may be null, so a null groupId, userName or userNames is still put in under
        // its key. Only uids must be non-null.
        val map = mutableMapOf<String, Any?>("groupId" to groupId, "userName" to userName,
            "userNames" to userNames, "uids" to uids)
        return RetrofitHelper.api.kickoutGroupMember(Encryption.encryption(map)) as Flowable<ResultEntity<JsonObject?>?>
    }
}
