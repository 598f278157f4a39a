/*
 * Binds each LooseChangeEntity to a balance-history row. The row shows a label chosen from the
 * numeric type, an amount signed by trade_type, and the formatted created_at time.
 */
package com.priviro.mine.adapter

import android.content.Context
import com.priviro.bc_base.entity.LooseChangeEntity
import com.priviro.mine.R
import com.priviro.mine.databinding.ItemLooseChangeBinding
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.abs.adapter.ListToAdapter
import com.valrinor.framework.utils.DateUtils

/**
 * 零钱
 */
class LooseChangeAdapter(context: Context) : ListToAdapter<LooseChangeEntity, List<LooseChangeEntity>>(context) {
    override fun getItemLayoutId(type: Int): Int = R.layout.item_loose_change

    override fun onBindViewHolderHF(baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>?, realPosition: Int, data: LooseChangeEntity?) {
        // The unconditional cast throws on a null holder or a different binding.
        val itemLooseChangeBinding = baseViewHolder?.dataBinding as ItemLooseChangeBinding
        itemLooseChangeBinding.tvType.text = createTypeContent(data?.type)
        // If trade_type is 1 with amount 10, the row shows "+10"; if it is 2, it shows "-10". Any
        // other value, or a null entity, leaves tvAmount unchanged.
        when (data?.trade_type) {
            1 -> {
                itemLooseChangeBinding.tvAmount.text = "+${data?.amount}"
            }
            2 -> {
                itemLooseChangeBinding.tvAmount.text = "-${data?.amount}"
            }
        }
        // created_at is passed to DateUtils as it is, with no fallback for null.
        val formatTime = DateUtils.dateFormat(data?.created_at, "yyyy-MM-dd HH:mm")
        itemLooseChangeBinding.tvDate.text = formatTime

    }

    /**
     * Types 1 through 8 each map to a fixed label. Null or any other value gives the unknown
     * label.
     */
    private fun createTypeContent(type: Int?): String {
        return when (type) {
            1 -> "充值"
            2 -> "提现"
            3 -> "提现被拒绝退回余额"
            4 -> "转账"
            5 -> "收到转账"
            6 -> "发红包"
            7 -> "抢红包"
            8 -> "红包超时退回"
            else -> "未知"

        }
    }
}
