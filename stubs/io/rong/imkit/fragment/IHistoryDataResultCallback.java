/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: the answer to a conversation-list load. */
package io.rong.imkit.fragment;

public interface IHistoryDataResultCallback<T> {
    void onResult(T data);

    void onError();
}
