package com.fenravia.wallet.ui.widget.loadmore;

/**
 * Loads the next page of a list when its container asks; the result is reported back to the
 * callback.
 */
public interface LoadMoreHandler {

    void onLoadMore(LoadMoreCallback callback);
}
