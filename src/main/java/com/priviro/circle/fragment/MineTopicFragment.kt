/*
 * Lists Dynamic items of one type taken from the fragment arguments, with MineTopicAdapter drawing
 * the rows, MineTopicDataSource loading them, and row taps opening TopicDetailsActivity for the
 * tapped post's cid.
 */
package com.priviro.circle.fragment

import android.content.Context
import android.os.Bundle
import com.priviro.bc_base.entity.contact.Dynamic
import com.priviro.circle.activity.TopicDetailsActivity
import com.priviro.circle.adapetr.MineTopicAdapter
import com.priviro.circle.dataSource.MineTopicDataSource
import com.valrinor.framework.abs.BaseRecyclerFragment
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource
import com.valrinor.framework.utils.ActivityUtils

class MineTopicFragment : BaseRecyclerFragment<Dynamic, List<Dynamic>>() {

    private var type: String? = "1"

    companion object {
        fun newInstance(type: String): MineTopicFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = MineTopicFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onInit() {
        // The !! in getAdapter and getDataSource throws if type is null there, so the arguments
        // must carry "type" and onInit must run before both.
        type = arguments?.getString("type")
    }

    override fun getAdapter(): AbsRecyclerAdapter<Dynamic, List<Dynamic>>? {
        return MineTopicAdapter(activity as Context, type!!)
    }


    override fun getDataSource(): IAsyncDataSource<List<Dynamic>>? {
        return MineTopicDataSource(type!!)
    }

    override fun itemClicked(vh: AbsRecyclerAdapter.BaseViewHolder<*>?, position: Int) {
        //跳转到话题详情
        val dynamic = adapter.data[position]
        // No request code is passed, so returning from the details screen does not reload this
        // list.
        ActivityUtils.newInstance(this).putExtra("cid", dynamic.cid)
                .navigation(TopicDetailsActivity::class.java)
    }
}
