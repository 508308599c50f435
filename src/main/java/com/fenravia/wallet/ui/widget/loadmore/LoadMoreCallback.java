package com.fenravia.wallet.ui.widget.loadmore;

/**
 * Where a {@link LoadMoreHandler} reports how loading the next page went.
 */
public interface LoadMoreCallback {

    /** The page arrived; hasMore tells whether another may follow. */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    /** The page failed; the message is shown until the user taps it to try again. */
    void loadMoreError(int errorCode, String errorMessage);
}
