package com.priviro.circle.fragment

import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.priviro.bc_base.entity.Hudgens
import com.priviro.bc_base.utils.MessageHelper
import com.priviro.bc_base.utils.gone
import com.priviro.bc_base.utils.visible
import com.priviro.circle.activity.SendPostingActivity
import com.priviro.circle.activity.UserCircleDetailsActivity
import com.priviro.circle.activity.fragment.CommentMineFragment
import com.priviro.circle.adapetr.HudgensAdapter
import com.priviro.circle.contract.CircleContract
import com.priviro.circle.presenter.CirclePresenter
import com.priviro.contacts.R
import com.priviro.contacts.databinding.FragmentCircleBinding
import com.valrinor.framework.abs.AbsV4Fragment
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.utils.ActivityUtils
import com.valrinor.framework.utils.observer.Observer
import com.valrinor.framework.utils.observer.ObserverManager
import org.jetbrains.anko.bundleOf

/**
 * The circle tab: the feed of posts (DynamicFragment) or the comments on my posts
 * (CommentMineFragment), switched by the two titles; "发布" opens SendPostingActivity and a
 * published post reloads the feed. Above them the users of CirclePresenter's list (the winners'
 * list), each opening that user's circle. A dot on "评论我的" shows while a comment or reply to me
 * has come in (MessageHelper's flags); opening the comments clears it.
 */
@Route(path = "/contacts/circle_fragment")
class CircleFragment : AbsV4Fragment<CirclePresenter>(), CircleContract.View, Observer<String> {

    companion object {
        const val SEND_POSTING = 0x2b
    }

    private val binding: FragmentCircleBinding by lazy { rootDataBinding as FragmentCircleBinding }
    private val dynamicFragment by lazy { DynamicFragment.newInstance("1") }
    private val commentMineFragment by lazy { CommentMineFragment().apply { arguments = bundleOf("type" to "1") } }
    private val hudgensAdapter by lazy { HudgensAdapter(activity!!) }

    override fun getLayoutResId(): Int = R.layout.fragment_circle

    override fun initPresenter(): CirclePresenter = CirclePresenter(this)

    override fun initialize() {
        showFeed()
        binding.tvDynamic.setOnClickListener { showFeed() }
        binding.tvCommentMine.setOnClickListener { showCommentMine() }
        binding.tvSendPost.setOnClickListener {
            ActivityUtils.newInstance(this).navigation(SendPostingActivity::class.java, SEND_POSTING)
        }
        binding.rvHudgens.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvHudgens.adapter = hudgensAdapter
        hudgensAdapter.addOnItemClickListener { _, position ->
            ActivityUtils.newInstance(this).putExtra("cuid", hudgensAdapter.data[position].uid)
                .navigation(UserCircleDetailsActivity::class.java)
        }
        ObserverManager.getInstance().registerObserver("topic_comment", this)
        ObserverManager.getInstance().registerObserver("topic_child_comment", this)
        showBadge()
        presenter.loadHudgens()
    }

    private fun showFeed() {
        addFragment(dynamicFragment, R.id.fl_content)
        binding.tvDynamic.setTextColor(Color.WHITE)
        binding.tvCommentMine.setTextColor(0xFFC8E6C9.toInt())
    }

    private fun showCommentMine() {
        addFragment(commentMineFragment, R.id.fl_content)
        binding.tvCommentMine.setTextColor(Color.WHITE)
        binding.tvDynamic.setTextColor(0xFFC8E6C9.toInt())
        if (commentMineFragment.isAdded) commentMineFragment.refresh()
        MessageHelper.instance.setNewComment(false)
        MessageHelper.instance.setChildNewComment(false)
        showBadge()
    }

    private fun showBadge() {
        if (MessageHelper.instance.isNewComment || MessageHelper.instance.isChildNewComment) visible(binding.vCommentBadge)
        else gone(binding.vCommentBadge)
    }

    override fun loadHudgensSuccess(data: List<Hudgens>?) {
        hudgensAdapter.notifyDataChanged(data, true)
        if (data.isNullOrEmpty()) gone(binding.rvHudgens) else visible(binding.rvHudgens)
    }

    /** A comment or reply to me came in (the main screen has set the flag): light the dot. */
    override fun onEvent(key: String?, value: String?) {
        activity?.runOnUiThread {
            if (key == "topic_comment") MessageHelper.instance.setNewComment(true)
            if (key == "topic_child_comment") MessageHelper.instance.setChildNewComment(true)
            showBadge()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SEND_POSTING) dynamicFragment.refresh(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverManager.getInstance().unregisterObserver("topic_comment", this)
        ObserverManager.getInstance().unregisterObserver("topic_child_comment", this)
    }
}
