/*
 * Shows the blacklist in a swipeable list. Rows come from BlockDataSource and are shown through
 * BlackListAdapter. Clicking a row's conceal action asks BlackListPresenter to remove that user.
 * The presenter then calls removeSuccess, which refreshes the list, or removeFailure, which closes
 * open rows and shows the error.
 */
package com.priviro.contacts.ui.blacklist

import com.alibaba.android.arouter.facade.annotation.Route
import com.priviro.bc_base.entity.black.BlackListBean
import com.priviro.circle.adapetr.BlackListAdapter
import com.priviro.contacts.R
import com.priviro.contacts.contract.BlackListContract
import com.priviro.contacts.dataSource.BlockDataSource
import com.priviro.contacts.presenter.BlackListPresenter
import com.valrinor.framework.abs.BaseRecyclerActivity
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource
import com.valrinor.framework.recyclerview.adapter.BaseSwipeRecyclerAdapter
import com.valrinor.framework.utils.ToastUtils
import com.valrinor.framework.view.SwipeItemLayout
import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator

/**
 * 类描述：黑名单页面
 *
 */
@Route(path = "/contacts/black_list_activity")
class BlackListActivity : BaseRecyclerActivity<BlackListBean, List<BlackListBean>, BlackListPresenter>(), BlackListContract.IView, BaseSwipeRecyclerAdapter.ItemConcealListener<BlackListBean> {

    override fun initPresenter() = BlackListPresenter(this)

    override fun onInit() {
        // The list, the refresh view and the bottom area all get a white background.
        recyclerView.setBackgroundColor(resources.getColor(R.color.white))
        coolRefreshView.setBackgroundColor(resources.getColor(R.color.white))
        flBottom.setBackgroundColor(resources.getColor(R.color.white))
        recyclerView.itemAnimator = FadeInLeftAnimator()
        // This touch listener lets SwipeItemLayout rows respond to swipes inside the list.
        recyclerView.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(this))
        (adapter as BlackListAdapter).setItemConcealListener(this)
    }


    override fun getAdapter(): BaseSwipeRecyclerAdapter<BlackListBean, List<BlackListBean>> = BlackListAdapter(this@BlackListActivity)

    /**
     * BlockDataSource supplies the rows that refresh() loads.
     */
    override fun getDataSource(): IAsyncDataSource<List<BlackListBean>> = BlockDataSource()

    //移除成功
    override fun removeSuccess(uid: String?, adapterPosition: Int) {
        adapter.data.drop(adapterPosition)
        // Reloads the list from the data source, so the page reflects what the server holds.
        refresh()
    }

    //移除失败
    override fun removeFailure(exception: Exception) {
        (adapter as BaseSwipeRecyclerAdapter<BlackListBean, List<BlackListBean>>).closeAllItems()
        // exception.message may be null.
        ToastUtils.show(exception.message)
    }

    /**
     * Called through the listener set in onInit. If data is null, the user id passed on is null as
     * well.
     */
    override fun onClickConceal(data: BlackListBean?, position: Int) {
        (presenter as BlackListPresenter).removeBlack(data?.user_id, position)
    }
}
