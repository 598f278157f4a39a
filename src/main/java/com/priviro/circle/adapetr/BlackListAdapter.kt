/*
 * Binds each blocked-account entry to a swipeable row showing the avatar, the nickname and a
 * formatted line built from the unique code or the phone. Opening a row's swipe layout plays an
 * animation on its remove area. Tapping that area passes the entry and its position to
 * mItemConcealListener. Each bound row is then registered with mItemManger under its position.
 */
package com.priviro.circle.adapetr

import android.content.Context
import android.view.View

import com.priviro.bc_base.entity.black.BlackListBean
import com.priviro.contacts.R
import com.priviro.contacts.databinding.ItemBlackListBinding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.recyclerview.adapter.BaseSwipeRecyclerAdapter
import com.valrinor.framework.utils.glid.GlideUtils

class BlackListAdapter(context: Context) : BaseSwipeRecyclerAdapter<BlackListBean, List<BlackListBean>>(context) {
    override fun getItemLayoutId(type: Int): Int {
        return R.layout.item_black_list
    }

    /**
     * Names the SwipeLayout inside item_black_list, the same view reached below as
     * binding.swipeLayout.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe_layout
    }

    override fun onBindViewHolderHF(baseViewHolder: AbsRecyclerAdapter.BaseViewHolder<*>?, realPosition: Int, data: BlackListBean?) {
        val binding = baseViewHolder?.dataBinding as ItemBlackListBinding
        GlideUtils.loadCircleImage(context, data?.photo, binding.ivAvatar)
        binding.tvNickName.text = data?.nickname
        // Show the unique code when present, otherwise fall back to the phone number
        val lastInput = if (data?.user_unique_code?.isNotEmpty() == true) data?.user_unique_code else {
            data?.phone
        }
        binding.tvBlockDate.text = String.format(context.getString(R.string.block_account), lastInput)

        // Only the last row hides its divider; with 5 entries, realPosition 4 hides it and 0 to 3
        // show it. The else branch is needed because a recycled view keeps the visibility set by
        // its earlier binding.
        if (realPosition == getData().size - 1){
            binding.viewBottom.visibility = View.GONE
        }else{
            binding.viewBottom.visibility = View.VISIBLE
        }
        // Rows are recycled and bound many times. The tag under R.id.ll_remove marks that a swipe
        // listener is already attached, so each SwipeLayout gets one listener rather than one per
        // bind.
        if (binding.swipeLayout.getTag(R.id.ll_remove) == null) {
            binding.swipeLayout.setTag(R.id.ll_remove, true)
            binding.swipeLayout.addSwipeListener(object : SimpleSwipeListener() {
                override fun onOpen(layout: SwipeLayout) {
                    YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(layout.findViewById(R.id.ll_remove))
                }
            })
        }
        // The listener is replaced on every bind so it captures this bind's data and realPosition,
        // not those of an earlier item shown in this recycled view.
        binding.llRemove.setOnClickListener {
            mItemConcealListener?.onClickConceal(data, realPosition)
        }
        mItemManger.bindView(binding.root, realPosition)

    }

}
