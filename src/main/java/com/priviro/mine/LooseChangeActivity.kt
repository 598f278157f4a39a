/*
 * Lists loose change records, loaded by LooseChangeDataSource and rendered by LooseChangeAdapter
 * through BaseRecyclerActivity's list and refresh handling. onInit only sets the list's container
 * views to white, and item taps are ignored.
 */
package com.priviro.mine

import com.alibaba.android.arouter.facade.annotation.Route
import com.priviro.bc_base.entity.LooseChangeEntity
import com.priviro.mine.adapter.LooseChangeAdapter
import com.priviro.mine.dataSource.LooseChangeDataSource
import com.valrinor.framework.abs.BaseRecyclerActivity
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource

@Route(path = "/mine/loose_change_activity")
class LooseChangeActivity:BaseRecyclerActivity<LooseChangeEntity,List<LooseChangeEntity>,
        BaseContract.BasePresenter>(),BaseContract.BaseView{
    override fun onInit() {
        // All three base-class views are painted white: the list, the pull-to-refresh area and the
        // bottom container.
        recyclerView.setBackgroundColor(resources.getColor(R.color.white))
        coolRefreshView.setBackgroundColor(resources.getColor(R.color.white))
        flBottom.setBackgroundColor(resources.getColor(R.color.white))
    }

    override fun getAdapter(): AbsRecyclerAdapter<LooseChangeEntity, List<LooseChangeEntity>> = LooseChangeAdapter(this)

    override fun getDataSource(): IAsyncDataSource<List<LooseChangeEntity>> = LooseChangeDataSource()

    /**
     * Left empty, so tapping an entry does nothing.
     */
    override fun onItemClick(vh: AbsRecyclerAdapter.BaseViewHolder<*>?, realPosition: Int) {

    }
}
