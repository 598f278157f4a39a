/*
 * Shows a deprecated ListView fragment that defers its first load until it is both built and
 * visible to the user. Both setUserVisibleHint and initialize may start that load, whichever runs
 * second. The loaded flag stops the other one from loading again. The view binding comes from
 * rootDataBinding, which matches the widget_list layout that getLayoutResId returns.
 */
package com.valrinor.framework.abs;

import android.view.View;
import android.widget.AdapterView;

import com.shizhefei.view.coolrefreshview.header.MaterialHeader;
import com.valrinor.framework.R;
import com.valrinor.framework.abs.presenter.BasePresenter;
import com.valrinor.framework.databinding.WidgetListBinding;
import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource;
import com.valrinor.framework.mvchelper.mvc.IDataAdapter;
import com.valrinor.framework.mvchelper.mvc.OnLoadMoreStateChangeListener;
import com.valrinor.framework.mvchelper.mvc.OnRefreshStateChangeListener;
import com.valrinor.framework.mvchelper.mvc.OnStateChangeListener;
import com.valrinor.framework.ui.helper.MVCCoolHelper;

/**
 * 描述：fragment list view 基类
 **/
@Deprecated
public abstract class BaseListFragment<RESULT_DATA> extends AbsV4Fragment implements AdapterView.OnItemClickListener {
    private WidgetListBinding binding;
    public boolean login = true;
    public IDataAdapter<RESULT_DATA> adapter;
    protected IAsyncDataSource<RESULT_DATA> dataSource;
    private MVCCoolHelper mvcHelper;
    /**
     * Remembers the latest visibility hint so that initialize can load if the hint arrived before
     * the views existed.
     */
    private boolean isVisibleToUser = false;
    /**
     * Set once the first automatic load has started; after that, only explicit refresh() calls
     * reload.
     */
    protected boolean loaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // A non-null adapter shows that initialize has run and mvcHelper exists. If the hint comes
        // first, the flag is stored and initialize does the load; if initialize comes first while
        // hidden, a later visible hint does it.
        if (isVisibleToUser && adapter != null && !loaded) {
            mvcHelper.refresh();
            loaded = true;
        }
    }

    @Override
    protected void initialize() {
        // This cast depends on getLayoutResId returning widget_list, whose generated binding is
        // WidgetListBinding.
        binding = (WidgetListBinding) rootDataBinding;
        binding.funnyRefreshView.setPullHeader(new MaterialHeader(getActivity()), true);
        mvcHelper = new MVCCoolHelper<>(binding.funnyRefreshView);
        getLifecycle().addObserver(mvcHelper);
        // Runs before the data source and adapter factories are called.
        onInit();
        mvcHelper.setDataSource(dataSource = getDataSource());
        adapter = getAdapter();
        // Unlike the other list bases, this one uses the single-argument setAdapter.
        mvcHelper.setAdapter(adapter);
        // Loads only if the fragment is already visible; otherwise setUserVisibleHint does the
        // first load later.
        if (isVisibleToUser) {
            mvcHelper.refresh();
            loaded = true;
        }
        binding.listView.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.widget_list;
    }

    /**
     * Hook for clicks on data rows, with positions already shifted past the header views.
     */
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Forces a reload whatever loaded says.
     */
    public void refresh() {
        mvcHelper.refresh();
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

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final int headerCount = binding.listView.getHeaderViewsCount();
        if (position < headerCount) {
            return;
        }
        this.itemClicked(parent, view, position - headerCount, id);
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
