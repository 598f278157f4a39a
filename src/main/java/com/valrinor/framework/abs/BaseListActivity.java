/*
 * Drives a deprecated ListView screen from inside BaseActivity's content frame. initialize finds
 * the refresh view and the list in the widget_list layout and sets up the load helper as a
 * lifecycle observer. It then calls onInit, takes the data source and adapter from the subclass,
 * loads at once and routes item clicks through a header-adjusted hook.
 */
package com.valrinor.framework.abs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.shizhefei.view.coolrefreshview.header.MaterialHeader;
import com.valrinor.framework.R;
import com.valrinor.framework.abs.presenter.BasePresenter;
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource;
import com.valrinor.framework.mvchelper.mvc.IDataAdapter;
import com.valrinor.framework.mvchelper.mvc.OnLoadMoreStateChangeListener;
import com.valrinor.framework.mvchelper.mvc.OnRefreshStateChangeListener;
import com.valrinor.framework.mvchelper.mvc.OnStateChangeListener;
import com.valrinor.framework.ui.helper.MVCCoolHelper;

/**
 * 描述：ListView基类
 **/
@Deprecated
public abstract class BaseListActivity<RESULT_DATA> extends BaseActivity implements AdapterView.OnItemClickListener {

    public FrameLayout fl_content;
    public LinearLayout ll_content;
    public ListView listView;
    protected IAsyncDataSource<RESULT_DATA> dataSource;
    private CoolRefreshView coolRefreshView;
    public IDataAdapter<RESULT_DATA> adapter;
    protected MVCCoolHelper<RESULT_DATA> mvcHelper;

    @Override
    public int getLayoutResId() {
        return R.layout.widget_list;
    }

    @Override
    protected void initialize() {
        coolRefreshView = (CoolRefreshView) findViewById(R.id.funnyRefreshView);
        listView = (ListView) findViewById(R.id.listView);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        fl_content = (FrameLayout) findViewById(R.id.fl_content);
        // Attaches a material-style pull header to the refresh view.
        coolRefreshView.setPullHeader(new MaterialHeader(this), true);
        mvcHelper = new MVCCoolHelper<RESULT_DATA>(coolRefreshView);
        getLifecycle().addObserver(mvcHelper);
        // Called before the data source and adapter factories so subclasses can set up what those
        // factories use.
        onInit();
        mvcHelper.setDataSource(dataSource = getDataSource());
        adapter = getAdapter();
        // The same adapter object fills both parameters.
        mvcHelper.setAdapter2(adapter, adapter);
        // The load starts right away in initialize, with no visibility check as in the fragment
        // version.
        refresh();
        listView.setOnItemClickListener(this);
    }

    protected void refresh() {
        mvcHelper.refresh();
    }

    /**
     * Hook for clicks on data rows, with a position counted from the first data row.
     */
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final int headerCount = listView.getHeaderViewsCount();
        if (position < headerCount) {
            return;
        }
        this.itemClicked(parent, view, position - headerCount, id);
    }

    public void setOnStateChangeListener(OnStateChangeListener<RESULT_DATA> l) {
        mvcHelper.setOnStateChangeListener(l);
    }

    public void setOnStateChangeListener(OnRefreshStateChangeListener<RESULT_DATA> l) {
        mvcHelper.setOnStateChangeListener(l);
    }

    public void setOnStateChangeListener(OnLoadMoreStateChangeListener<RESULT_DATA> l) {
        mvcHelper.setOnStateChangeListener(l);
    }

    protected abstract void onInit();

    protected abstract IAsyncDataSource<RESULT_DATA> getDataSource();

    protected abstract IDataAdapter<RESULT_DATA> getAdapter();

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
