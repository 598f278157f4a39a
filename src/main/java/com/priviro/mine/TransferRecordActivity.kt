/*
 * Lists transfer records on top of the base recycler activity. The base class builds the list from
 * the adapter and the data source supplied here, while onInit only sets the backgrounds. Tapping a
 * row opens the details screen for that record's id. No presenter subclass is used; the generic
 * BaseContract.BasePresenter type fills that slot.
 */
package com.priviro.mine

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.priviro.bc_base.entity.wallet.TransferRecordEntity
import com.priviro.mine.adapter.TransferRecordAdapter
import com.priviro.mine.contract.TransferRecordContract
import com.priviro.mine.dataSource.TransferRecordDataSource
import com.valrinor.framework.abs.BaseRecyclerActivity
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource

/**
 * 转账记录界面
 */
@Route(path = "/mine/transfer_record_activity")
class TransferRecordActivity : BaseRecyclerActivity<TransferRecordEntity, List<TransferRecordEntity>, BaseContract.BasePresenter>(), TransferRecordContract.IView {

    override fun onInit() {
        // Sets white backgrounds on the list, the refresh container and the bottom area.
        recyclerView.setBackgroundColor(resources.getColor(R.color.white))
        coolRefreshView.setBackgroundColor(resources.getColor(R.color.white))
        flBottom.setBackgroundColor(resources.getColor(R.color.white))
    }

    // 创建适配器
    override fun getAdapter(): AbsRecyclerAdapter<TransferRecordEntity, List<TransferRecordEntity>> {
        return TransferRecordAdapter(this)
    }

    // 创建数据源
    override fun getDataSource(): IAsyncDataSource<List<TransferRecordEntity>> {
        // Supplies the records that the base class loads into the adapter.
        return TransferRecordDataSource()
    }

    override fun onItemClick(vh: AbsRecyclerAdapter.BaseViewHolder<*>?, position: Int) {
        // The position indexes the adapter's current data list, so it relies on the data already
        // being loaded.
        val transferRecordEntity = adapter.data!![position]
        // The path and the "transferId" key must match TransferDetailsActivity's @Route and the
        // extra it reads.
        ARouter.getInstance().build("/mine/transfer_record_details_activity")
                .withString("transferId", transferRecordEntity.id)
                .navigation()
    }

}
