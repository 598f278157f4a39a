/*
 * Shows one user's circle profile: a header and title bar filled from the loaded
 * UserCircleDetailModel, above a list of that user's topics loaded by UserCircleDataSource for the
 * "cuid" extra. The base recycler activity asks this class for its presenter, adapter, data source
 * and header; onInit swaps the toolbar for a custom title bar and wires the follow button. The
 * state listener caches the latest model, the follow click reads it to pick follow or unfollow,
 * and likeSuccess writes the result back. Tapping a topic opens its details.
 */
package com.priviro.circle.activity

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.priviro.bc_base.entity.contact.UserCircleDetailModel
import com.priviro.bc_base.utils.AppConfig
import com.priviro.bc_base.utils.gone
import com.priviro.circle.adapetr.UserCircleAdapter
import com.priviro.circle.contract.TopicDetailsContract
import com.priviro.circle.dataSource.UserCircleDataSource
import com.priviro.circle.presenter.TopicDetailsPresenter
import com.priviro.contacts.R
import com.valrinor.framework.abs.BaseRecyclerActivity
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource
import com.valrinor.framework.utils.ActivityUtils
import com.valrinor.framework.utils.glid.GlideUtils

class UserCircleDetailsActivity : BaseRecyclerActivity<UserCircleDetailModel.Topic, UserCircleDetailModel, TopicDetailsPresenter>(), TopicDetailsContract.View {
    /**
     * Read once from the launching intent and may be null; it feeds both the data source and the
     * follow request.
     */
    private val cuid by lazy { intent.getStringExtra("cuid") }
    /**
     * Null until the first load arrives, so taps on the follow button before then do nothing.
     */
    private var userCircleModel: UserCircleDetailModel? = null

    private var ivPhoto: ImageView? = null
    private var tvFollowCount: TextView? = null
    private var tvFansCount: TextView? = null
    private var tvTitle: TextView? = null
    private var ivBack: ImageView? = null
    private var tvFollow: TextView? = null
    private var rvTitle: TextView? = null
    override fun initPresenter(): TopicDetailsPresenter {
        return TopicDetailsPresenter(this)
    }

    override fun getAdapter(): AbsRecyclerAdapter<UserCircleDetailModel.Topic, UserCircleDetailModel> {
        return UserCircleAdapter(this)
    }

    override fun getDataSource(): IAsyncDataSource<UserCircleDetailModel> {
        return UserCircleDataSource(cuid)
    }

    override fun addHeadViews(adapter: AbsRecyclerAdapter<UserCircleDetailModel.Topic, UserCircleDetailModel>?) {
        val view = LayoutInflater.from(this).inflate(R.layout.header_user_circle_details, recyclerView, false)
        ivPhoto = view.findViewById(R.id.iv_photo)
        // This tv_follow is looked up in the header, so it is the follow count, not the title
        // bar's follow button with the same id.
        tvFollowCount = view.findViewById(R.id.tv_follow)
        tvFansCount = view.findViewById(R.id.tv_fans)
        rvTitle = view.findViewById(R.id.rv_title)
        adapter?.addHeaderView(view)
        // On the signed-in user's own profile the rv_title view is hidden.
        if (cuid.equals(AppConfig.instance.user.userId)) {
            rvTitle?.gone()
        }
    }

    override fun onInit() {
        appBarLayout.removeView(flToolbar)
        flContent.setBackgroundColor(resources.getColor(R.color.white))
        // With attachToRoot true the returned view is flTitle itself, so the lookups below search
        // the whole title container.
        val view = LayoutInflater.from(this).inflate(R.layout.title_user_circle_details, flTitle, true)
        ivBack = view.findViewById(R.id.iv_back)
        tvTitle = view.findViewById(R.id.text_title)
        tvFollow = view.findViewById(R.id.tv_follow)
        // 本人不显示关注按钮
        if (cuid.equals(AppConfig.instance.user.userId)) {
            tvFollow?.gone()
        }
        // Runs on each loaded model, refreshing the header and title bar and caching the model for
        // the follow toggle.
        setOnStateChangeListener { _, t -> // 用户信息
            userCircleModel = t
            GlideUtils.loadCircleImage(this, t.photo, ivPhoto)
            tvFollowCount?.text = String.format("关注：%d", t.focusCount)
            tvFansCount?.text = String.format("粉丝：%d", t.fansCount)
            tvTitle?.text = t.nickname
            tvFollow?.text = if (t.is_focus() == 1) "已关注" else "+关注"
        }
        tvFollow?.setOnClickListener {
            // Local copy of the mutable property so the null check smart-casts.
            val userCircleModel = userCircleModel
            if (userCircleModel != null) {
                val cuid = cuid
                // Sends 2 when already following, else 1; e.g. is_focus 1 sends 2, and
                // likeSuccess(2) then sets focus to 0 and shows "+关注".
                presenter.like(cuid, if (userCircleModel.is_focus() == 1) 2 else 1)
            }
        }
        ivBack?.setOnClickListener { closeActivity() }
    }

    /**
     * Updating the cached model makes the next tap send the opposite type; types other than 1 and
     * 2 are ignored.
     */
    override fun likeSuccess(type: Int) {
        when (type) {
            1 -> {
                userCircleModel?.set_focus(1)
                tvFollow?.text = "已关注"
            }
            2 -> {
                userCircleModel?.set_focus(0)
                tvFollow?.text = "+关注"
            }
        }
    }

    override fun commentSuccess() {
        TODO("not implemented")
    }

    override fun deleteSuccess(position: Int) {}
    override fun itemClicked(vh: AbsRecyclerAdapter.BaseViewHolder<*>?, position: Int) {
        super.itemClicked(vh, position)
        // Throws if the data list is null; the chosen topic's id is passed as "cid".
        val topic = adapter.data.list!![position]
        ActivityUtils.newInstance(this)
                .putExtra("cid", topic.id)
                .navigation(TopicDetailsActivity::class.java)
    }
}
