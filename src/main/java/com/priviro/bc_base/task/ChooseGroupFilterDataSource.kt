/*
 * Loads a group's members and keeps those that suit the chooser mode held in type, then sorts
 * them, marks section heads by firstLetter and builds the letter index, keeping the server's error
 * and message. The caller's own MemberBean is looked up first because several modes exclude the
 * caller or depend on the caller's role. Only mode 4 can add an extra entry, and it is placed at
 * the top after the index is built. hasMore is false, so the list arrives in one load.
 */
package com.priviro.bc_base.task

import com.priviro.bc_base.R
import com.priviro.bc_base.entity.ListModel
import com.priviro.bc_base.entity.UserInfo
import com.priviro.bc_base.entity.group.MemberBean
import com.priviro.bc_base.http.Encryption
import com.priviro.bc_base.http.RetrofitHelper
import com.priviro.bc_base.utils.AppConfig
import com.priviro.bc_base.utils.StringUtils
import com.valrinor.framework.ZhtLibrary
import com.valrinor.framework.abs.datasource.RxDataSource
import com.valrinor.framework.abs.entity.ResultEntity
import io.reactivex.Flowable

class ChooseGroupFilterDataSource(var groupId: String, var type: Int? = 0) :
    RxDataSource<UserInfo, ListModel<UserInfo>>() {

    override fun loadListFromNetWork(params: HashMap<String, Any>): Flowable<ResultEntity<ListModel<UserInfo>>>? {
        // The request is built only from groupId, with its prefix stripped by
        // StringUtils.clearPrefixById.
        val paramMap = mutableMapOf("groupId" to StringUtils.clearPrefixById(groupId))
        val myUserId = AppConfig.getInstance().user.userId
        return RetrofitHelper.getApi().queryGroupMember(Encryption.encryption(paramMap))
            .map {
                val newEntity = ResultEntity<ListModel<UserInfo>>().apply {
                    data = ListModel()
                    message = it.message
                    error = it.error
                }
                // With no data, the empty list goes out carrying only error and message.
                if (it.data == null) {
                    return@map newEntity
                }
                val mutableList = it.data.list
                // This is null when the caller is not in the returned list. In that case mode 3
                // adds nobody and mode 4 adds its top entry.
                val myMember = findMemberById(myUserId, mutableList)
                // Mode 1 keeps members of type 3. Modes 2, 4 and 5 keep everyone but the caller,
                // and mode 6 keeps everyone. Any other type, including the default 0 or null,
                // yields an empty list.
                it.data.list.forEach { member ->
                    if (type == 1 && 3 == member.type) {
                        newEntity.data.list.add(member)
                    } else if (type == 2 && myUserId != member.userId) {
                        newEntity.data.list.add(member)
                    } else if (type == 3 && member.userId != myUserId) {
                        // 群主可选所有人，管理员只能选普通成员
                        if (myMember != null && 1 == myMember.type) {
                            newEntity.data.list.add(member)
                        } else if (myMember != null && 2 == myMember.type && 3 == member?.type) {
                            newEntity.data.list.add(member)
                        }
                    } else if (type == 4 && myUserId != member.userId) {
                        newEntity.data.list.add(member)
                    } else if (type == 5 && myUserId != member.userId) {
                        newEntity.data.list.add(member)
                    } else if (type == 6) {
                        newEntity.data.list.add(member)
                    }
                }

                val newIndex = ArrayList<String>().apply {
                    var lastIndex: String? = null
                    // Sorting happens before the loop so that heads and index letters follow
                    // sorted order. A new head starts whenever firstLetter differs from the
                    // previous entry's.
                    newEntity.data.list.sort()
                    for (i in newEntity.data.list.indices) {
                        val info = newEntity.data.list[i]
                        if (info.firstLetter != lastIndex) {
                            info.isTop = true
                            add(info.firstLetter)
                        }
                        lastIndex = info.firstLetter
                    }
                }
                newEntity.data.index.addAll(newIndex)

                // The entry is inserted at position 0 after the index was built, so it has no
                // index letter and this code never marks it as a head.
                if (type == 4 && (myMember == null || 3 != myMember.type)) {
                    val allItem = UserInfo("0").apply {
                        photo = "android.resource://${ZhtLibrary.getContext().packageName}/${R.mipmap.choose_all}"
                        nickname = "所有人"
                    }
                    newEntity.data.list.add(0, allItem)
                }
                newEntity
            }
    }

    /**
     * Scans the list in order and returns the first member whose userId matches, or null when none
     * does.
     */
    private fun findMemberById(userId: String, memberList: MutableList<MemberBean>): MemberBean? {
        for (member in memberList) {
            if (member.userId == userId) {
                return member
            }
        }
        return null
    }

    override fun hasMore(): Boolean {
        return false
    }
}
