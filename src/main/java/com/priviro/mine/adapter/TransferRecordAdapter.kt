/*
 * Binds each TransferRecordEntity to a row showing the counterpart nickname, a signed amount and
 * the formatted add_time. The sign is chosen from the record's type.
 */
package com.priviro.mine.adapter

import android.content.Context
import com.priviro.bc_base.entity.wallet.TransferRecordEntity
import com.priviro.mine.R
import com.priviro.mine.databinding.ItemTransferRecordBinding
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.abs.adapter.ListToAdapter
import com.valrinor.framework.utils.DateUtils

/**
 * <pre>
 *     desc   : 转账记录
 * </pre>
 */
class TransferRecordAdapter(context: Context) : ListToAdapter<TransferRecordEntity, List<TransferRecordEntity>>(context) {
    override fun getItemLayoutId(type: Int): Int = R.layout.item_transfer_record

    override fun onBindViewHolderHF(baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>?, realPosition: Int, data: TransferRecordEntity?) {
        // The unconditional cast throws on a null holder or a different binding.
        val itemTransferRecordBinding = baseViewHolder?.dataBinding as ItemTransferRecordBinding
        val formatTime = DateUtils.dateFormat(data?.add_time, "yyyy-MM-dd HH:mm")
        itemTransferRecordBinding.tvNickName.text = data?.nickname
        // The signs run opposite to LooseChangeAdapter: type 1 with amount 5 shows "-5", and type
        // 2 shows "+5". Other types leave tvAmount unchanged.
        when(data?.type){
            1->{
                itemTransferRecordBinding.tvAmount.text = "-${data?.amount}"
            }
            2->{
                itemTransferRecordBinding.tvAmount.text = "+${data?.amount}"
            }
        }
        itemTransferRecordBinding.tvTransferDate.text = formatTime
    }
}
