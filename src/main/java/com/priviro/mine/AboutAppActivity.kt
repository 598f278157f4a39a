/*
 * Shows the app's logo, name and a version line, and fetches page content through WebPresenter
 * according to mPageType. initialize requests the about page (type 2), whose HTML is rendered
 * inline with clickable links. Tapping the user agreement or privacy entry sets type 1 or 3 and
 * requests again, and the success callback opens that content in WebViewActivity. Because
 * loadWebPageSuccess reads mPageType instead of getting a type with the result, the field must
 * still hold the type of the request that produced the content.
 */
package com.priviro.mine

import android.content.Intent
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.priviro.bc_base.RichTextActivity
import com.priviro.bc_base.WebViewActivity
import com.priviro.bc_base.contract.WebContract
import com.priviro.bc_base.presenter.WebPresenter
import com.priviro.mine.databinding.ActivityAboutAppBinding
import com.valrinor.framework.abs.BaseActivity

@Route(path = "/mine/about_app_activity")
class AboutAppActivity:BaseActivity<WebPresenter<WebContract.View>>() ,WebContract.View,View.OnClickListener{


    /**
     * The presenter is bound to this activity as its WebContract.View, which is how
     * loadWebPageSuccess receives results.
     */
    override fun initPresenter(): WebPresenter<WebContract.View> =WebPresenter(this)


    // 1 = user agreement, 2 = about, 3 = privacy policy
    private var mPageType=2

    /**
     * The cast runs on first access, so it assumes the base class has already inflated the layout
     * as ActivityAboutAppBinding, as it has by the time initialize runs.
     */
    private val binding:ActivityAboutAppBinding by lazy {
        rootDataBinding as ActivityAboutAppBinding
    }

    override fun getLayoutResId(): Int = R.layout.activity_about_app

    override fun initialize() {
        // Routes the layout's click bindings to onClick.
        binding.onClickEvent=this
        binding.ivAppLogo.setImageDrawable(resources.getDrawable(R.mipmap.ic_launcher))
        binding.tvAppName.text=getString(R.string.app_name)
        binding.tvAppVersion.text="当前版本:3.2.2"
        presenter.loadWebPage(mPageType)
    }

    override fun onClick(v: View?) {
        val intent= Intent(this,RichTextActivity::class.java).putExtra("interfaceType","AboutUs")
        when(v?.id){
            R.id.tv_user_agreement->{
                // This must be set before the request, because the success callback picks its
                // branch from this field.
                mPageType=1
                presenter.loadWebPage(mPageType)
            }
            R.id.tv_privacy->{
                mPageType=3
                presenter.loadWebPage(mPageType)
            }
        }
    }

    override fun loadWebPageSuccess(content: String) {
        when(mPageType){
            2->{
                // The content is parsed as HTML, and LinkMovementMethod makes the links inside it
                // tappable.
                val text: Spanned = Html.fromHtml(content)
                binding.tvContent.text = text
                binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            }
            1->{
                // Types 1 and 3 hand the content to WebViewActivity with a fixed title and the
                // page type.
                WebViewActivity.startActivity(this,content,"用户协议",mPageType)
            }
            3->{
                WebViewActivity.startActivity(this,content,"隐私政策",mPageType)

            }
        }

    }
}
