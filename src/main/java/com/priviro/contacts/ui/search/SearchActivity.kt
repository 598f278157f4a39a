/*
 * Base screen for the search pages: it lays out a toolbar, a search field and a list, and it
 * reruns the subclass's query on every text change and on the keyboard's search action. Subclasses
 * supply init, getAdapter and query. onCreate calls init before getAdapter and stores the result
 * in mAdapter, which query implementations use to refresh the list.
 */
package com.priviro.contacts.ui.search

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.priviro.contacts.R
import com.valrinor.framework.abs.contract.BaseContract
import com.valrinor.framework.abs.presenter.AbsActivity
import com.valrinor.framework.utils.SimpleTextWatcher

/**
 * @description 搜索界面
 */
abstract class SearchActivity : AbsActivity<BaseContract.BasePresenter>() {
    /**
     * These screens use no presenter.
     */
    override fun initPresenter(): BaseContract.BasePresenter? {
        return null
    }

    /**
     * Stays null until onCreate assigns the subclass's adapter. Subclasses call
     * notifyDataSetChanged on it after each query.
     */
    var mAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.search_layout)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val text = findViewById<EditText>(R.id.et_search)
        toolbar.setNavigationOnClickListener { closeActivity() }
        // Returning false leaves the editor's default handling of the action in place.
        text.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                query(v.text.toString());
            }
            false
        }
        text.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                query(s.toString());
            }
        })
        findViewById<RecyclerView>(R.id.recycler_view).run {
            setHasFixedSize(true)
        }
        findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(this@SearchActivity)
        }
        init()
        mAdapter = getAdapter()
        findViewById<RecyclerView>(R.id.recycler_view).run {
            adapter = mAdapter
        }
    }

    override fun getSavedInstanceState(): Bundle? = null

    abstract fun init()

    abstract fun getAdapter(): RecyclerView.Adapter<*>?

    abstract fun query(query: String?)
}
