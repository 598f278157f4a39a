/*
 * Combines three other presenters behind the chat contract, forwarding group-member, group-info
 * and user-info queries to them and sharing the chat view with each.
 */
package com.priviro.bc_base.presenter

import android.arch.lifecycle.LifecycleOwner

import com.priviro.bc_base.contract.ChatContract
import com.priviro.bc_base.contract.GroupInfoContract
import com.priviro.bc_base.contract.UserInfoContract
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.abs.presenter.BasePresenter

class ChatPresenter(view: ChatContract.View) : BasePresenter<BaseContract.BaseView>(view), ChatContract.Presenter {
    private var groupMemberPresenter: GroupMemberPresenter<Any>? = null
    private var groupInfoPresenter: GroupInfoPresenter<GroupInfoContract.View>? = null
    private var userInfoPresenter: UserInfoPresenter<UserInfoContract.View>? = null

    /**
     * The sub-presenters are built here, so they are non-null when onCreate asserts them with !!,
     * and each receives the same view.
     */
    init {
        groupMemberPresenter = GroupMemberPresenter(view)
        groupInfoPresenter = GroupInfoPresenter(view)
        userInfoPresenter = UserInfoPresenter(view)
    }

    /**
     * Registers each sub-presenter on the owner's lifecycle so they receive the same lifecycle
     * events; nothing is registered when owner is null.
     */
    override fun onCreate(owner: LifecycleOwner?) {
        super.onCreate(owner)
        owner?.lifecycle?.addObserver(groupMemberPresenter!!)
        owner?.lifecycle?.addObserver(groupInfoPresenter!!)
        owner?.lifecycle?.addObserver(userInfoPresenter!!)
    }

    override fun queryGroupMember(groupId: String, isShowDialog: Boolean?) {
        groupMemberPresenter?.queryGroupMember(groupId, isShowDialog)
    }

    /**
     * The second argument passed on is always false.
     */
    override fun groupinfoTask(groupId: String) {
        groupInfoPresenter?.groupinfoTask(groupId, false)
    }

    override fun userInfoTask(cuid: String) {
        userInfoPresenter?.userInfoTask(cuid)
    }
}
