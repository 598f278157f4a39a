/*
 * Renders group join-verification records, each showing the group name, inviter and invitee, a
 * timestamp, and either agree/refuse buttons or a status label depending on the record's state.
 * Button clicks are forwarded with the row position to the IGroupJoinVerifyListener stored by
 * setGroupJoinVerifyListener. If no listener has been set, clicks do nothing.
 */
package com.priviro.im.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.priviro.bc_base.entity.GroupJoinVerifyBean
import com.priviro.im.R
import com.jrmf360.rylib.rp.widget.RoundImageView
import com.valrinor.framework.utils.glid.GlideUtils
import com.valrinor.framework.view.recyclerview.BasicRecyclerAdapter

import java.text.SimpleDateFormat
import java.util.Date

class GroupJoinVerifyRecordAdapter(val context: Context, var list: MutableList<GroupJoinVerifyBean>) : BasicRecyclerAdapter<GroupJoinVerifyBean>(context, list, R.layout.item_group_join_verify) {
    var iGroupJoinVerifyListener: IGroupJoinVerifyListener? = null
    override fun convert(holder: ViewHolder, item: GroupJoinVerifyBean, position: Int) {
        val tvGroupName = holder.getView(R.id.tv_group_name) as TextView
        val tvGroupInvite = holder.getView(R.id.tv_group_invite) as TextView
        val tvDate = holder.getView(R.id.tvDate) as TextView
        val tvAgree = holder.getView(R.id.tvAgree) as TextView
        val tvRefuse = holder.getView(R.id.tvRefuse) as TextView
        val tvStatus = holder.getView(R.id.tvStatus) as TextView
        val ivPhoto = holder.getView(R.id.iv_photo) as RoundImageView
        GlideUtils.loadCenterCropImage(mContext, item.photo, ivPhoto)
        tvGroupName.text = "群名:" + item.group_name
        tvGroupInvite.text = item.user_nickname + " 邀请 " + item.cuid_username + " 入群"
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // created_at is read as epoch seconds and multiplied to milliseconds, so 1700000000
        // becomes 1700000000000 ms. A null value becomes "0", which shows the epoch start, and
        // non-numeric text throws NumberFormatException.
        val l = (item.created_at ?: "0").toLong()
        tvDate.text = format.format(Date(l * 1000))
        // The index handed to the listener is the position captured when this row was bound.
        tvAgree.setOnClickListener {
            if (iGroupJoinVerifyListener != null) {
                iGroupJoinVerifyListener?.onAgree(position)
            }
        }
        tvRefuse.setOnClickListener {
            if (iGroupJoinVerifyListener != null) {
                iGroupJoinVerifyListener?.onRefuse(position)
            }
        }
        // State 1 is awaiting review: both buttons are shown and the status label is hidden, even
        // though its text is set. State 2 shows the approved label, and any other value, not just
        // 3, falls into the rejected branch.
        if (item.state == 1) {
            // 待审核
            tvStatus.text = "待审核"
            tvStatus.visibility = View.GONE
            tvAgree.visibility = View.VISIBLE
            tvRefuse.visibility = View.VISIBLE
        } else {
            tvAgree.visibility = View.GONE
            tvRefuse.visibility = View.GONE
            tvStatus.visibility = View.VISIBLE
            if (item.state == 2) {
                // 已通过
                tvStatus.text = "已通过"
            } else {
                // 已拒绝
                tvStatus.text = "已拒绝"
            }
        }
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    fun setGroupJoinVerifyListener(listener: IGroupJoinVerifyListener) {
        iGroupJoinVerifyListener = listener
    }

    interface IGroupJoinVerifyListener {
        fun onAgree(position: Int)
        fun onRefuse(position: Int)
    }

}
