/*
 * Stand-in for shizhefei CoolRefreshView's OnPullListener: only the refresh start is reported.
 */
package com.shizhefei.view.coolrefreshview;

public interface OnPullListener {
    void onRefreshing(CoolRefreshView refreshView);
}
