/*
 * Requests the Hudgens list through HudgensTask and passes the result to the view. Only success is
 * handled here, so this presenter gives the view no loading or failure callback.
 */
package com.priviro.circle.presenter

import com.priviro.bc_base.entity.Hudgens
import com.priviro.circle.contract.CircleContract
import com.priviro.circle.task.HudgensTask
import com.valrinor.framework.abs.presenter.BasePresenter
import com.valrinor.framework.requset.NetWorkCallBack

class CirclePresenter(view: CircleContract.View) : BasePresenter<CircleContract.View>(view),
    CircleContract.Presenter {
    override fun loadHudgens() {
        taskHelper.execute(HudgensTask(),
            object : NetWorkCallBack<List<Hudgens>>() {
                override fun onPostExecuteSuccess(task: Any?, data: List<Hudgens>?) {
                    view.loadHudgensSuccess(data)
                }
            })
    }
}
