/*
 * Shows the details of one transfer. It reads the transfer id from the launching intent, asks the
 * presenter for the details in initialize, and fills the views when getTransferDetailsSuccess is
 * called back. The amount gets a sign from the transfer type, and the recipient's phone number is
 * masked before it is shown.
 */
package com.priviro.mine

import com.alibaba.android.arouter.facade.annotation.Route
import com.priviro.bc_base.entity.wallet.TransferDetailsEntity
import com.priviro.mine.contract.TransferDetailsContract
import com.priviro.mine.databinding.ActivityTransferDetailsBinding
import com.priviro.mine.presenter.TransferDetailsPresenter
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.utils.DateUtils
import com.valrinor.framework.utils.glid.GlideUtils

/**
 * 转账详情界面
 */
@Route(path = "/mine/transfer_record_details_activity")
class TransferDetailsActivity : BaseActivity<TransferDetailsPresenter>(), TransferDetailsContract.IView{

    private val binding:ActivityTransferDetailsBinding by lazy { rootDataBinding as ActivityTransferDetailsBinding }

    /**
     * Filled by TransferRecordActivity under the key "transferId"; getStringExtra yields null when
     * the extra is absent.
     */
    private val transferId by lazy { intent.getStringExtra("transferId") }  // 转账id

    override fun initPresenter(): TransferDetailsPresenter {
        return TransferDetailsPresenter(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_transfer_details
    }

    override fun initialize() {
        presenter.getTransferDetails(transferId)
    }

    override fun getTransferDetailsSuccess(entity: TransferDetailsEntity) {
        // 图片
        GlideUtils.loadCircleImage(this,entity.user_data.photo,binding.ivAvatar)
        // 昵称
        binding.tvNickName.text = entity.user_data.nickname
        // 转账金额
        if(entity.type==1){
            // Type 1 shows a plus sign, and every other type shows a minus sign. For example,
            // amount 20 with type 2 shows "-20".
            binding.tvAmount.text = "+${entity.amount}"
        }else{
            binding.tvAmount.text = "-${entity.amount}"
        }
        // 转账信息
        binding.tvInfo.text = entity.info
        // 转账订单号
        binding.tvTransferOrderId.text = entity.order_no
        // 转账生成日期
        binding.tvTransferDate.text = DateUtils.dateFormat(entity.add_time.toString(), "yyyy-MM-dd HH:mm")
        // 转账到的电话号，电话号脱敏处理
        entity.user_data.phone?.let {
            if(it.length>5){
                // Keeps the first three and the last two characters. For example, "13812345678"
                // becomes "138******78".
                binding.tvPhone.text = it.replaceRange(3,it.length-2,"******")
            }else{
                // Numbers of five characters or fewer are shown in full with six asterisks
                // appended. For example, "12345" becomes "12345******".
                binding.tvPhone.text = it + "******"
            }
        }?:let{
            // A null phone number clears the field.
            binding.tvPhone.text = ""
        }
    }
}
