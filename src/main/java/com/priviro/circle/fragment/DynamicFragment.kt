/*
 * Shows a refreshable list of Dynamic posts of one type, loaded by DynamicDataSource and drawn by
 * DynamicAdapter. newInstance stores the type in the arguments, and onInit reads it and attaches
 * the adapter's click listener. Photo taps open the user's circle page, image taps open either the
 * topic details or an image preview, and row taps open the topic details. The topic details are
 * opened under TOPIC_DETAILS so that returning reloads the list.
 */
package com.priviro.circle.fragment

import android.content.Context
import android.content.Intent
import com.priviro.bc_base.entity.contact.Dynamic
import com.priviro.circle.activity.TopicDetailsActivity
import com.priviro.circle.activity.UserCircleDetailsActivity
import com.priviro.circle.adapetr.DynamicAdapter
import com.priviro.circle.dataSource.DynamicDataSource
import com.valrinor.framework.abs.BaseRecyclerFragment
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.imagepicker.bean.MediaItem
import com.valrinor.framework.imagepicker.ui.ImagePreviewActivity
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource
import com.valrinor.framework.utils.ActivityUtils
import org.jetbrains.anko.bundleOf

class DynamicFragment : BaseRecyclerFragment<Dynamic, List<Dynamic>>() {

    companion object {

        /**
         * Request code for TopicDetailsActivity; onActivityResult matches on it to reload the
         * list.
         */
        const val TOPIC_DETAILS = 0x2a

        fun newInstance(type: String): DynamicFragment {
            val fragment = DynamicFragment()
            fragment.arguments = bundleOf("type" to type)
            return fragment
        }
    }

    private val dynamicAdapter: DynamicAdapter by lazy {
        DynamicAdapter(activity as Context)
    }

    var type: String? = "1"


    override fun getAdapter(): AbsRecyclerAdapter<Dynamic, List<Dynamic>> {
        return dynamicAdapter
    }

    override fun getDataSource(): IAsyncDataSource<List<Dynamic>> {
        // Reads type at the moment it is called, so the argument value is used only if onInit has
        // already run; otherwise the default "1" is sent.
        return DynamicDataSource(type)
    }

    override fun onInit() {
        arguments?.run {
            // If the arguments lack the key, type becomes null rather than keeping "1".
            type = getString("type")
        }

        dynamicAdapter.setOnDynamicClickListener(object : DynamicAdapter.OnDynamicClickListener {
            override fun itemPhotoClick(uid: String) {
                //跳转到用户圈子详情
                ActivityUtils.newInstance(this@DynamicFragment)
                        .putExtra("cuid", uid)
                        .navigation(UserCircleDetailsActivity::class.java)
            }

            override fun itemImageClick(imageList: List<MediaItem>, index: Int, realPosition: Int) {
                // An index of -1 opens the topic details for the post at realPosition; any other
                // index selects an image in imageList, so index 2 previews the third image.
                if (index == -1) {
                    //跳转到话题详情
                    ActivityUtils.newInstance(this@DynamicFragment)
                            .putExtra("cid", dynamicAdapter.data[realPosition].cid)
                            .navigation(TopicDetailsActivity::class.java, TOPIC_DETAILS)
                } else {
                    //预览图片
                    ActivityUtils.newInstance(this@DynamicFragment)
                            .putParcelableArrayListExtra("extra_image_items", ArrayList(imageList))
                            .putExtra("selected_image_position", index)
                            .putExtra("extra_from_items", true)
                            .navigation(ImagePreviewActivity::class.java)
                }
            }
        })
    }


    fun refresh(isTop: Boolean) {
        if (isTop) {
            recyclerView.smoothScrollToPosition(0)
        }
        super.refresh()
    }

    override fun itemClicked(vh: AbsRecyclerAdapter.BaseViewHolder<*>?, position: Int) {
        //跳转到话题详情
        ActivityUtils.newInstance(this).putExtra("cid", dynamicAdapter.data[position].cid).navigation(TopicDetailsActivity::class.java, TOPIC_DETAILS)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any return from the topic details screen reloads the list.
        if (requestCode == TOPIC_DETAILS) {
            refresh()
        }
    }
}
