/*
 * Shows a vertical list in a pull-to-refresh view next to a side index bar that jumps the list to
 * the first entry starting with the touched letter. initialize looks up the views and builds the
 * load helper, then registers the helper on the fragment lifecycle. It next runs the subclass hook
 * onInit, takes the data source and adapter from the subclass, adds header views, hands the
 * adapter to the helper and starts the first load. Refresh and state listeners pass straight
 * through to that helper, and a handler hides the letter overlay after a delay.
 */
package com.valrinor.framework.abs;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.shizhefei.view.coolrefreshview.header.MaterialHeader;
import com.valrinor.framework.R;
import com.valrinor.framework.abs.adapter.AbsRecyclerAdapter;
import com.valrinor.framework.abs.presenter.BasePresenter;
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource;
import com.valrinor.framework.mvchelper.mvc.MVCHelper;
import com.valrinor.framework.mvchelper.mvc.OnLoadMoreStateChangeListener;
import com.valrinor.framework.mvchelper.mvc.OnRefreshEndListener;
import com.valrinor.framework.mvchelper.mvc.OnRefreshStateChangeListener;
import com.valrinor.framework.mvchelper.mvc.OnStateChangeListener;
import com.valrinor.framework.ui.helper.MVCCoolHelper;
import com.valrinor.framework.view.QuickIndexBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description :带侧边索引栏的fragment
 */

public abstract class BaseIndexBarFragment<DATA extends QuickIndexBar.QuickIndexEntity, RESULT_DATA> extends AbsV4Fragment implements AbsRecyclerAdapter.OnItemClickListener {
    public AbsRecyclerAdapter<DATA, RESULT_DATA> adapter;
    protected QuickIndexBar indexBar;
    protected RecyclerView recyclerView;
    protected IAsyncDataSource<RESULT_DATA> dataSource;
    /**
     * Set true once initialize has started the first load.
     */
    protected boolean loaded;
    public TextView tvNewMsg;
    protected CoolRefreshView funnyRefreshView;
    protected boolean isVisibleToUser = false;
    protected MVCHelper<RESULT_DATA> mvcHelper;
    protected TextView selectedWord;

    @Override
    protected void initialize() {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        funnyRefreshView = (CoolRefreshView) contentView.findViewById(R.id.funnyRefreshView);
        indexBar = (QuickIndexBar) contentView.findViewById(R.id.indexBar);
        selectedWord = (TextView) contentView.findViewById(R.id.selectedWord);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // Declares that adapter changes will not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        funnyRefreshView.setPullHeader(new MaterialHeader(getContext()), true);

        mvcHelper = getMvcHelper(funnyRefreshView);
        // Lets the helper receive this fragment's lifecycle events.
        getLifecycle().addObserver(mvcHelper);
        // Runs before getDataSource and getAdapter, so subclasses can prepare fields those
        // factories need.
        onInit();
        mvcHelper.setDataSource(dataSource = getDataSource());
        adapter = getAdapter();
        addHeadViews(adapter);
        // The same adapter object is passed for both parameters.
        mvcHelper.setAdapter2(adapter, adapter);
        mvcHelper.refresh();
        loaded = true;
        adapter.addOnItemClickListener(this);
        indexBar.setListener(word -> {
            // The "↑" entry scrolls to the top instead of searching for a letter.
            if (TextUtils.equals("↑", word)) {
                recyclerView.scrollToPosition(0);
                return;
            }
            showLetter(word);
            // Searches the adapter's own data when it is a List; otherwise it uses getListData,
            // which by default is empty, so no jump happens.
            List<DATA> list = adapter.getData() instanceof List ? (List<DATA>) adapter.getData() : getListData();
            if (list == null) {
                return;
            }
            // Stops at the first entry whose first letter matches and that filter accepts; entries
            // that are rejected are skipped.
            for (int i = 0; i < list.size(); i++) {
                QuickIndexBar.QuickIndexEntity indexEntity = list.get(i);
                if (indexEntity != null && TextUtils.equals(word, indexEntity.getFirstLetter())) {
                    if (!filter((DATA) indexEntity)) {
                        continue;
                    }
                    // Adds the header count because the RecyclerView positions include headers, so
                    // a match at index 3 with 2 headers scrolls to position 5.
                    recyclerView.scrollToPosition(i + adapter.getHeaderLayoutCount());
                    break;
                }
            }
        });
    }

    protected void addHeadViews(AbsRecyclerAdapter<DATA, RESULT_DATA> adapter) {

    }

    /**
     * Hook for skipping index matches; by default every matching entry may be a jump target.
     */
    protected boolean filter(DATA quickIndexEntity) {
        return true;
    }

    protected List<DATA> getListData() {
        return new ArrayList<>();
    }

    protected abstract void onInit();

    protected abstract IAsyncDataSource<RESULT_DATA> getDataSource();

    protected abstract AbsRecyclerAdapter<DATA, RESULT_DATA> getAdapter();

    /**
     * Override to supply another helper built on the same refresh view.
     */
    protected MVCHelper<RESULT_DATA> getMvcHelper(CoolRefreshView funnyRefreshView) {
        return new MVCCoolHelper<>(funnyRefreshView);
    }

    protected void itemClicked(AbsRecyclerAdapter.BaseViewHolder viewHolder, int position) {
    }

    @Override
    public void onItemClick(AbsRecyclerAdapter.BaseViewHolder viewHolder, int position) {
        itemClicked(viewHolder, position);
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; a message with what == 1
     * makes the index bar visible.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                indexBar.setVisibility(View.VISIBLE);
            }
        }
    };

    protected void showLetter(String letter) {
        selectedWord.setVisibility(View.VISIBLE);
        selectedWord.setText(letter);
        // Clears every pending callback and message, so repeated taps restart the 1000 ms hide
        // timer instead of stacking several hides.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> selectedWord.setVisibility(View.GONE), 1000);
    }


    public void refresh() {
        mvcHelper.refresh();
    }

    public void setOnStateChangeListener(OnStateChangeListener<RESULT_DATA> l) {
        mvcHelper.setOnStateChangeListener(l);
    }

    public void setOnStateChangeListener(OnRefreshStateChangeListener<RESULT_DATA> l) {
        mvcHelper.setOnStateChangeListener(l);
    }

    public void setOnStateChangeListener(OnRefreshEndListener<RESULT_DATA> l) {
        mvcHelper.setOnStateChangeListener(l);
    }

    public void setOnStateChangeListener(OnLoadMoreStateChangeListener<RESULT_DATA> l) {
        mvcHelper.setOnStateChangeListener(l);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        // Supplies the ids that initialize looks up in contentView: recycler_view,
        // funnyRefreshView, indexBar and selectedWord.
        return R.layout.widget_index_bar_recyclerview;
    }

    /**
     * Only stores the view; nothing in this class reads tvNewMsg.
     */
    public void setNewMsgTxt(TextView tvNewMsg) {
        this.tvNewMsg = tvNewMsg;
    }
}
