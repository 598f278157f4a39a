/*
 * startActivity packs content, title and type into intent extras, and initialize reads them back
 * and sets up the WebView. initialize installs a chrome client that drives the progress bar and a
 * view client that reveals the error views, then calls load. load chooses loadUrl or
 * loadDataWithBaseURL by type. The retry button hides the error views and calls load again with
 * the same content, which is read only once because it is lazy.
 */
package com.priviro.bc_base

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.priviro.bc_base.databinding.ActivityWebpageBinding
import com.valrinor.framework.abs.BaseActivity
import com.valrinor.framework.abs.contract.BaseContract

/**
 * Shows a web page (type 0: content is a URL) or HTML content (the other types) under a title.
 */
class WebViewActivity : BaseActivity<BaseContract.BasePresenter>() {

    /**
     * Cast on first access. It throws if rootDataBinding is not an ActivityWebpageBinding at that
     * point.
     */
    private val binding by lazy { rootDataBinding as ActivityWebpageBinding }
    /**
     * A missing or null extra becomes an empty string. For example, startActivity with null
     * content and type 0 ends up calling loadUrl with "".
     */
    private val content by lazy { intent.getStringExtra("content") ?: "" }
    private val type by lazy { intent.getIntExtra("type", 0) }

    override fun getLayoutResId() = R.layout.activity_webpage

    override fun initPresenter(): BaseContract.BasePresenter? = null

    override fun initialize() {
        titleView.text = intent.getStringExtra("title")
        binding.wvWebview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // For example, progress 40 leaves the bar visible at 40, and 100 or more hides it
                // until the next change.
                binding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        binding.wvWebview.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                // Only shows the error views. Hiding them again is left to the retry click.
                binding.errorTips.visibility = View.VISIBLE
                binding.webRefresh.visibility = View.VISIBLE
            }
        }
        binding.webRefresh.setOnClickListener {
            binding.errorTips.visibility = View.GONE
            binding.webRefresh.visibility = View.GONE
            load()
        }
        load()
    }

    private fun load() {
        if (type == 0) {
            binding.wvWebview.loadUrl(content)
        } else {
            // Passes null for both the base URL and the history URL, so the HTML has no base URL
            // to resolve relative links against.
            binding.wvWebview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        }
    }

    override fun onDestroy() {
        // Destroys the WebView before the activity's own teardown, while the binding is still
        // reachable.
        binding.wvWebview.destroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, content: String?, title: String, type: Int) {
            // A null context returns without starting anything, and the caller gets no signal of
            // this.
            context ?: return
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("content", content)
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
