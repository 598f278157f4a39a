/*
 * Stand-in for shizhefei CoolRefreshView's SimpleOnPullListener: an OnPullListener that does nothing.
 */
package com.shizhefei.view.coolrefreshview;

public class SimpleOnPullListener implements OnPullListener {
    @Override
    public void onRefreshing(CoolRefreshView refreshView) {
    }
}
