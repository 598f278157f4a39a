/*
 * Plugs a CoolRefreshView into MVCHelper as its refresh view. The nested RefreshView reports the
 * pull view's first child as the list and runs the helper's refresh callback when pulling starts a
 * refresh. It switches the refreshing state on and off on request.
 */
package com.valrinor.framework.ui.helper;

import android.view.View;

import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.shizhefei.view.coolrefreshview.SimpleOnPullListener;
import com.valrinor.framework.mvchelper.mvc.MVCHelper;

/**
 * 描述：以 CoolRefreshView 为下拉刷新控件的 MVCHelper；列表是 CoolRefreshView 的第一个子 View
 **/
public class MVCCoolHelper<DATA> extends MVCHelper<DATA> {

    public MVCCoolHelper(CoolRefreshView coolRefreshView) {
        super(new RefreshView(coolRefreshView));
    }

    private static class RefreshView implements IRefreshView {
        private final CoolRefreshView view;

        RefreshView(CoolRefreshView view) {
            this.view = view;
        }

        @Override
        public View getContentView() {
            // Read at call time, so it returns null if the CoolRefreshView has no children yet.
            return view.getChildAt(0);
        }

        @Override
        public void setOnRefreshListener(Runnable onRefresh) {
            // Only the refreshing event is forwarded; other pull events keep
            // SimpleOnPullListener's handling.
            view.addOnPullListener(new SimpleOnPullListener() {
                @Override
                public void onRefreshing(CoolRefreshView refreshView) {
                    onRefresh.run();
                }
            });
        }

        @Override
        public void showRefreshing() {
            view.setRefreshing(true);
        }

        @Override
        public void showRefreshComplete() {
            view.setRefreshing(false);
        }
    }
}
