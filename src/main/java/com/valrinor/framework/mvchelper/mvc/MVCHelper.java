/*
 * Connects an asynchronous data source, a data adapter and a refresh control that wraps a
 * RecyclerView or ListView. Each refresh() or loadMore() creates a Sender stamped with a new
 * generation number, and the data source reports through it. Results are moved to the main thread
 * and reach onResult only if no later request or cancel() has bumped the generation since.
 * onResult feeds the adapter, updates hasMoreData, the full-page load view, the footer load-more
 * view and the listeners. Nothing is requested until both setDataSource and setAdapter have been
 * called.
 */
package com.valrinor.framework.mvchelper.mvc;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.valrinor.framework.utils.ToastUtils;

/**
 * 描述：把数据源、适配器和刷新控件连起来：刷新、滑到底部时加载更多（数据源 hasMore 为真时）、
 * 空数据与失败状态。结果总在主线程交给适配器；页面销毁时丢弃未完成的请求。
 **/
public class MVCHelper<DATA> implements LifecycleObserver {
    /**
     * One handler shared by every instance, used by Sender to move results from background threads
     * onto the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * 刷新控件，包着显示数据的 RecyclerView 或 ListView
     */
    public interface IRefreshView {
        View getContentView();

        void setOnRefreshListener(Runnable onRefresh);

        void showRefreshing();

        void showRefreshComplete();
    }

    private final IRefreshView refreshView;
    private final View contentView;
    private final ILoadViewFactory.ILoadView loadView;
    private ILoadViewFactory.ILoadMoreView loadMoreView;
    private IAsyncDataSource<DATA> dataSource;
    private IDataAdapter<DATA> dataAdapter;
    private OnRefreshStateChangeListener<DATA> onRefreshStateChangeListener;
    private OnLoadMoreStateChangeListener<DATA> onLoadMoreStateChangeListener;
    private OnRefreshEndListener<DATA> onRefreshEndListener;
    private boolean autoLoadMore = true;
    /**
     * Stays false until the first successful result, so scrolling cannot auto-load before a
     * refresh has succeeded.
     */
    private boolean hasMoreData;
    /**
     * Set by a failed load-more and cleared by a footer tap or a refresh; while set, autoLoadMore
     * does nothing, which stops repeated failing requests during scrolling.
     */
    private boolean loadMoreFailed;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * 每次请求加一，回来的结果若不属于最新一次请求就丢弃
     */
    private int generation;
    /**
     * Handle of the latest request, cancelled by cancel() and cleared when a result is delivered.
     */
    private RequestHandle requestHandle;

    public MVCHelper(IRefreshView refreshView) {
        this.refreshView = refreshView;
        this.contentView = refreshView.getContentView();
        loadView = new TipView(contentView, true, v -> refresh());
        // Tapping the footer clears the failure flag first, so after this retry, scrolling can
        // auto-load again.
        loadMoreView = new TipView(contentView, false, v -> {
            loadMoreFailed = false;
            loadMore();
        });
        refreshView.setOnRefreshListener(this::refresh);
        if (contentView instanceof RecyclerView) {
            ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Also called with 0, 0 after each layout, so a short first page goes on to the next.
                    if (!recyclerView.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        } else if (contentView instanceof ListView) {
            ((ListView) contentView).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    // The bottom counts as reached when the last visible row is the last row, e.g.
                    // first 15 + visible 5 >= total 20; total > 0 keeps an empty list from
                    // triggering.
                    if (total > 0 && first + visible >= total) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    public void setDataSource(IAsyncDataSource<DATA> dataSource) {
        this.dataSource = dataSource;
    }

    public void setAdapter(IDataAdapter<DATA> adapter) {
        // The same object acts as view adapter and data adapter; if it is neither a
        // RecyclerView.Adapter nor a ListAdapter that matches the content view, only the data role
        // is stored.
        setAdapter2(adapter, adapter);
    }

    /**
     * @param viewAdapter 交给列表控件的适配器（RecyclerView.Adapter 或 ListAdapter）
     * @param dataAdapter 接收数据的适配器
     */
    public void setAdapter2(Object viewAdapter, IDataAdapter<DATA> dataAdapter) {
        if (contentView instanceof RecyclerView && viewAdapter instanceof RecyclerView.Adapter) {
            ((RecyclerView) contentView).setAdapter((RecyclerView.Adapter) viewAdapter);
        } else if (contentView instanceof ListView && viewAdapter instanceof ListAdapter) {
            ((ListView) contentView).setAdapter((ListAdapter) viewAdapter);
        }
        this.dataAdapter = dataAdapter;
    }

    /**
     * An OnStateChangeListener argument picks this overload, the most specific one, and fills both
     * slots; the single-purpose overloads below replace only their own slot.
     */
    public void setOnStateChangeListener(OnStateChangeListener<DATA> listener) {
        onRefreshStateChangeListener = listener;
        onLoadMoreStateChangeListener = listener;
    }

    public void setOnStateChangeListener(OnRefreshStateChangeListener<DATA> listener) {
        onRefreshStateChangeListener = listener;
    }

    public void setOnStateChangeListener(OnLoadMoreStateChangeListener<DATA> listener) {
        onLoadMoreStateChangeListener = listener;
    }

    public void setOnStateChangeListener(OnRefreshEndListener<DATA> listener) {
        onRefreshEndListener = listener;
    }

    /**
     * false: 滑到底部不再自动加载更多
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    /**
     * null: 不显示底部的加载更多状态，加载更多照常进行
     */
    public void setmLoadMoreView(ILoadViewFactory.ILoadMoreView loadMoreView) {
        // The old footer is reset to normal so it does not stay stuck showing loading or failure
        // after being replaced.
        if (this.loadMoreView != null) {
            this.loadMoreView.showNormal();
        }
        this.loadMoreView = loadMoreView;
    }

    public void refresh() {
        if (dataAdapter == null || dataSource == null) {
            // Without an adapter or source, the spinner is stopped anyway, so a pull-to-refresh
            // never spins forever.
            refreshView.showRefreshComplete();
            return;
        }
        // Bumps the generation and clears loadingMore, so a pending load-more result is dropped
        // and does not block later load-mores.
        cancel();
        refreshing = true;
        loadMoreFailed = false;
        refreshView.showRefreshing();
        loadView.showLoading();
        if (loadMoreView != null) {
            loadMoreView.showNormal();
        }
        if (onRefreshStateChangeListener != null) {
            onRefreshStateChangeListener.onStartRefresh(dataAdapter);
        }
        Sender sender = new Sender(true);
        try {
            requestHandle = dataSource.refresh(sender);
        } catch (Exception e) {
            // A data source that throws synchronously goes down the same error path as a reported
            // failure.
            sender.sendError(e);
        }
    }

    public void loadMore() {
        // hasMoreData is not checked here but only in autoLoadMore, so a direct call, such as a
        // footer tap, always requests.
        if (dataAdapter == null || dataSource == null || refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        if (loadMoreView != null) {
            loadMoreView.showLoading();
        }
        if (onLoadMoreStateChangeListener != null) {
            onLoadMoreStateChangeListener.onStartLoadMore(dataAdapter);
        }
        Sender sender = new Sender(false);
        try {
            requestHandle = dataSource.loadMore(sender);
        } catch (Exception e) {
            sender.sendError(e);
        }
    }

    private void autoLoadMore() {
        if (autoLoadMore && hasMoreData && !loadMoreFailed && dataAdapter != null && !dataAdapter.isEmpty()) {
            loadMore();
        }
    }

    private void onResult(boolean refresh, DATA data, Exception e) {
        // Flags are cleared before listeners run, so a listener can start a new request at once.
        requestHandle = null;
        if (refresh) {
            refreshing = false;
            refreshView.showRefreshComplete();
        } else {
            loadingMore = false;
        }
        if (e == null) {
            // On failure the adapter is left untouched and hasMoreData keeps its previous value.
            dataAdapter.notifyDataChanged(data, refresh);
            hasMoreData = dataSource.hasMore();
        }
        if (refresh) {
            // Empty after success shows the empty page, empty after failure shows the fail page; a
            // failure with rows still present keeps the list and only shows a toast.
            if (e == null && dataAdapter.isEmpty()) {
                loadView.showEmpty();
            } else if (e != null && dataAdapter.isEmpty()) {
                loadView.showFail(e);
            } else {
                loadView.restore();
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }
            if (onRefreshStateChangeListener != null) {
                onRefreshStateChangeListener.onEndRefresh(dataAdapter, data);
            }
            if (onRefreshEndListener != null) {
                onRefreshEndListener.onEndRefresh(dataAdapter, data);
            }
        } else {
            loadMoreFailed = e != null;
            if (onLoadMoreStateChangeListener != null) {
                onLoadMoreStateChangeListener.onEndLoadMore(dataAdapter, data);
            }
        }
        if (loadMoreView != null) {
            // A refresh failure does not show a footer failure; the footer follows the hasMoreData
            // value left from earlier.
            if (e != null && !refresh) {
                loadMoreView.showFail(e);
            } else if (hasMoreData) {
                loadMoreView.showNormal();
            } else {
                loadMoreView.showNomore();
            }
        }
    }

    /**
     * When registered as a lifecycle observer, this runs on ON_DESTROY. Bumping the generation
     * turns every earlier Sender's delivery into a no-op, even if the data source ignores the
     * cancel call.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void cancel() {
        generation++;
        refreshing = false;
        loadingMore = false;
        if (requestHandle != null) {
            requestHandle.cancel();
            requestHandle = null;
        }
    }

    private class Sender implements ResponseSender<DATA> {
        private final boolean refresh;
        /**
         * Taken when the Sender is built, so refresh() builds its Sender only after its own
         * cancel() has run.
         */
        private final int id = ++generation;

        Sender(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void sendData(DATA data) {
            post(data, null);
        }

        @Override
        public void sendError(Exception exception) {
            post(null, exception);
        }

        private void post(DATA data, Exception e) {
            Runnable deliver = () -> {
                // Checked when the runnable runs, not when it is posted, so a cancel() issued in
                // between still drops the result.
                if (id == generation) {
                    onResult(refresh, data, e);
                }
            };
            // On the main thread the result is delivered synchronously, so onResult can run before
            // dataSource.refresh or loadMore has returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver.run();
            } else {
                MAIN.post(deliver);
            }
        }
    }
}
