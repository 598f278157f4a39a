/*
 * Puts a RecyclerView that it creates itself inside a pull-to-refresh layout and reports two kinds
 * of refresh: a pull-down from the top, and an automatic request when scrolling stops at the last
 * item. The layout registers itself as the pull listener, and onRefresh then calls
 * onRefreshFromStart. Its scroll listener forwards each scroll event to the listeners added here
 * and then checks whether the list has reached its end. The state and mode fields are shared by
 * both paths. The caller must set refreshState to RESET when loading finishes, or no further end
 * refresh fires.
 */
package com.priviro.im.view

import android.content.Context
import android.os.Build
import android.support.v4.view.ViewCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup

import com.valrinor.framework.imagepicker.camera.util.LogUtil

class SwipeRefreshRecyclerLayout : SwipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener  {

    private var state: State = State.RESET

    /**
     * Sets isRefreshing as well, so the spinner follows the state. Assigning RESET is how a
     * finished load is reported.
     */
    var refreshState: State
        get() = state
        set(state) {
            this.state = state
            if (state == State.RESET) {
                this.isRefreshing = false
            } else {
                this.isRefreshing = true
            }
        }

    private var mode: Mode = Mode.START

    var refreshMode: Mode
        get() = mode
        set(mode) {
            this.mode = mode
        }

    lateinit var mRecyclerView: RecyclerView

    internal var lastVisibleItem: Int = 0
    private var lastPositions: IntArray? = null

    /**
     * Kept as a field so that removeCurrentOnScrollListener can remove the listener being notified
     * without breaking the loop in onScrollStateChanged.
     */
    internal var iterator: MutableIterator<out RecyclerView.OnScrollListener>? = null

    internal val scrollListeners = ArrayList<RecyclerView.OnScrollListener>()

    internal var onRefreshListener: OnRefreshListener? = null

    internal var mAdapter: RecyclerView.Adapter<*>? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    internal fun init() {
        mRecyclerView = RecyclerView(context)
        mRecyclerView.setHasFixedSize(true)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mRecyclerView.layoutParams = params
        addView(mRecyclerView)
        // The argument is the layout's own pull callback, so this call goes to the superclass
        // overload rather than to the one below that takes the nested listener type.
        setOnRefreshListener(this)
        mRecyclerView.addOnScrollListener(onScrollListener)
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            iterator = scrollListeners.iterator()
            while (iterator!!.hasNext()) {
                val listener = iterator?.next()

                listener?.onScrollStateChanged(recyclerView, newState)
            }

            // Reaching the last item while idle triggers a refresh from the end
            if (newState == RecyclerView.SCROLL_STATE_IDLE && state == State.RESET) {
                resetLastVisibleItem()
                if (mAdapter != null) {
                    if (lastVisibleItem + 1 == mAdapter?.itemCount
                            && !isRefreshing
                            && !isCanScollVertically(recyclerView)) {
                        mode = Mode.END
                        // Assigns the private field, not refreshState, so no spinner is shown for
                        // an end refresh.
                        state = State.REFRESHING
                        onRefreshListener?.onRefreshFromEnd()
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            synchronized(SwipeRefreshRecyclerLayout::class.java) {
                // An exception from one listener is logged, and the listeners after it miss this
                // event.
                try {
                    for (scrollListener in scrollListeners) {
                        scrollListener.onScrolled(recyclerView, dx, dy)
                    }
                } catch (e: Exception) {
                    LogUtil.d(Log.getStackTraceString(e))
                }

            }
        }
    }


    internal fun isCanScollVertically(recyclerView: RecyclerView): Boolean {
        var result = true
        // Direction 1 means downward. Below API 14 the list counts as still scrollable while
        // scrollY is less than its height.
        if (Build.VERSION.SDK_INT < 14) {
            if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                result = recyclerView.scrollY < recyclerView.height
            }
        } else {
            result = ViewCompat.canScrollVertically(recyclerView, 1)
        }
        return result
    }

    fun smoothScrollToPosition(position: Int) {
        mRecyclerView.smoothScrollToPosition(position)
    }

    fun addOnScrollListener(l: RecyclerView.OnScrollListener) {
        scrollListeners.add(l)
    }

    fun removeOnScrollListener(l: RecyclerView.OnScrollListener) {
        scrollListeners.remove(l)
    }

    // Removes the listener currently being notified of a scroll state change
    fun removeCurrentOnScrollListener() {
        // This only has an effect during onScrollStateChanged. Calling it elsewhere acts on
        // whatever the last iteration left behind.
        iterator?.remove()
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        mAdapter = adapter
        mRecyclerView.adapter = mAdapter
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        mRecyclerView.layoutManager = layoutManager
    }

    fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration)
    }

    fun removeItemDecoration(decoration: RecyclerView.ItemDecoration) {
        mRecyclerView.removeItemDecoration(decoration)
    }

    fun setOnRefreshListener(onRefreshListener: OnRefreshListener) {
        this.onRefreshListener = onRefreshListener
    }

    /**
     * Other layout managers leave lastVisibleItem at its previous value. For staggered grids the
     * largest last visible position across all spans is used.
     */
    internal fun resetLastVisibleItem() {
        val layoutManager = mRecyclerView.layoutManager
        if (layoutManager != null && layoutManager is LinearLayoutManager) {
            lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        } else if (layoutManager != null && layoutManager is StaggeredGridLayoutManager) {
            if (lastPositions == null) {
                // Allocated once, with the span count at the time of first use.
                lastPositions = IntArray(layoutManager.spanCount)
            }
            layoutManager.findLastVisibleItemPositions(lastPositions)
            lastVisibleItem = findMax(lastPositions!!)
        }
    }

    private fun findMax(lastPositions: IntArray): Int {
        // Requires a non-empty array.
        var max = lastPositions[0]
        for (value in lastPositions) {
            if (value > max) {
                max = value
            }
        }
        return max
    }

    override fun onRefresh() {
        // The listener runs before state and mode change, so it still sees the previous values.
        if (onRefreshListener != null) {
            onRefreshListener!!.onRefreshFromStart()
        }
        this.state = State.REFRESHING
        this.mode = Mode.START
    }

    enum class State {
        REFRESHING, RESET
    }

    enum class Mode {
        START, END, BOTH
    }

    interface OnRefreshListener {

        fun onRefreshFromStart()

        fun onRefreshFromEnd()
    }

    /**
     * Marks a refresh as running with the given mode but leaves the spinner unchanged, unlike
     * setting refreshState.
     */
    fun onRefreshStart(mode: Mode) {
        this.state = State.REFRESHING
        this.mode = mode
    }
}
