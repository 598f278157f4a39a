/*
 * Lists followed users or fans in a recycler screen. The base activity fills it from
 * MineFansDataSource and draws it with FansAdapter, and both are built with the same type so the
 * requests and rows agree. An inner-view click runs the unfollow task and reloads, while a row
 * click opens that user's circle.
 */
package com.priviro.circle.activity

import android.databinding.ViewDataBinding
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.priviro.bc_base.entity.contact.Fans
import com.priviro.circle.adapetr.FansAdapter
import com.priviro.circle.dataSource.MineFansDataSource
import com.priviro.contacts.task.LikeTask
import com.valrinor.framework.abs.BaseRecyclerActivity
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource
import com.valrinor.framework.requset.NetWorkCallBack
import com.valrinor.framework.utils.ActivityUtils
import com.valrinor.framework.utils.ToastUtils

/**
 * The users I follow ("type" "1", from 喜欢的 on the mine tab; each row can be unfollowed) or my
 * fans ("type" "2"). A row opens that user's circle.
 */
@Route(path = "/contacts/mine_follow")
class MineFollowActivity : BaseRecyclerActivity<Fans, List<Fans>, BaseContract.BasePresenter>() {

    /**
     * Read on first use; a missing extra falls back to "1", the followed-users list.
     */
    private val type: String by lazy { intent.getStringExtra("type") ?: "1" }

    override fun getAdapter(): AbsRecyclerAdapter<Fans, List<Fans>> = FansAdapter(this, type)

    override fun getDataSource(): IAsyncDataSource<List<Fans>> = MineFansDataSource(type)

    override fun onInit() {
        title = if (type == "1") "我的关注" else "我的粉丝"
        adapter.addOnItemViewClickListener(object : AbsRecyclerAdapter.OnItemViewClickListener {
            override fun onItemClick(holder: AbsRecyclerAdapter.BaseViewHolder<ViewDataBinding>?, view: View?, position: Int) {
                // The only row view that reports here is the unfollow button (type 2 of the like task).
                val uid = adapter.data[position].uid ?: return
                // The uid comes from the row's Fans item, and the callback handles only success,
                // so a failed request leaves the list unchanged.
                taskHelper.execute(LikeTask(uid, 2), object : NetWorkCallBack<JsonObject>() {
                    override fun onPostExecuteSuccess(task: Any?, data: JsonObject?) {
                        ToastUtils.show("已取消关注")
                        // Reloads from the data source so the unfollowed user drops out of the
                        // list.
                        refresh()
                    }
                })
            }
        })
    }

    override fun itemClicked(viewHolder: AbsRecyclerAdapter.BaseViewHolder<*>?, position: Int) {
        // The row's uid is passed under the key "cuid", which UserCircleDetailsActivity is given
        // as the user to show.
        ActivityUtils.newInstance(this).putExtra("cuid", adapter.data[position].uid)
            .navigation(UserCircleDetailsActivity::class.java)
    }
}
