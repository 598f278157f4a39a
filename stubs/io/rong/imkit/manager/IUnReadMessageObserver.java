/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: told when the unread count of its types changes. */
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
