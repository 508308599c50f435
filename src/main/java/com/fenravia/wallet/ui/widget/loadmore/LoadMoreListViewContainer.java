/*
 * Wraps the ListView found as the first child after inflation, adding a non-selectable footer
 * TextView and a scroll listener. loadMore starts a request through the handler and is guarded by
 * the loading flag. The handler reports back through loadMoreFinish or loadMoreError, which clear
 * that flag and set hasMore or failed. Those flags decide whether reaching the end of the list or
 * tapping the footer starts the next request.
 */
package com.fenravia.wallet.ui.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Holds a ListView (its first child) and asks its {@link LoadMoreHandler} for the next page when
 * the user scrolls to the end of the list. A footer row tells whether a page is loading, more can
 * be loaded, loading failed (tap it to try again) or everything is shown.
 */
public class LoadMoreListViewContainer extends LinearLayout implements LoadMoreCallback {

    private TextView footerView;
    private LoadMoreHandler loadMoreHandler;
    private boolean loading;
    /**
     * Starts false, so neither scrolling nor tapping loads anything until loadMoreFinish reports
     * true; the first page has to be reported through it.
     */
    private boolean hasMore;
    private boolean failed;

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must place the ListView as this container's first child.
        ListView listView = (ListView) getChildAt(0);
        footerView = new TextView(getContext());
        footerView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerView.setPadding(0, padding, 0, padding);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a failure the tap retries; after the last page it does nothing.
                if (failed || hasMore) loadMore();
            }
        });
        listView.addFooterView(footerView, null, false);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last visible row reaches the total, footer included. onScroll
                // runs many times during a scroll, and the loading flag in loadMore keeps this to
                // one request. Scrolling does not retry a failed load.
                if (hasMore && !failed && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadMore();
                }
            }
        });
    }

    public void setLoadMoreHandler(LoadMoreHandler loadMoreHandler) {
        this.loadMoreHandler = loadMoreHandler;
    }

    private void loadMore() {
        // Ignores calls while a request is out or before a handler is set.
        if (loading || loadMoreHandler == null) return;
        loading = true;
        failed = false;
        footerView.setText("正在加载...");
        loadMoreHandler.onLoadMore(this);
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        loading = false;
        failed = false;
        this.hasMore = hasMore;
        footerView.setText(hasMore ? "上拉加载更多" : "没有更多了");
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        loading = false;
        failed = true;
        footerView.setText(errorMessage);
    }
}
