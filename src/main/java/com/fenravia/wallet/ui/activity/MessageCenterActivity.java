/*
 * Lists push messages by merging the copies stored in DBManager with pages fetched from the server
 * through DeviceDao. loadLocalMessages reads the database on a worker thread, then on the UI
 * thread builds the views and requests page 1. Each reply is added to the shared messages list
 * without duplicates, sorted and shown. The new items are then stored, and their numbers are
 * reported with DeviceDao.pullMessages. Pull-to-refresh, the retry button and load-more all funnel
 * into requestMessages and share pageIndex, which a failed load-more steps back.
 */
package com.fenravia.wallet.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.device.DeviceDao;
import com.fenravia.wallet.entity.DBManager;
import com.fenravia.wallet.entity.MessageEntity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.loadmore.LoadMoreCallback;
import com.fenravia.wallet.ui.widget.loadmore.LoadMoreHandler;
import com.fenravia.wallet.ui.widget.loadmore.LoadMoreListViewContainer;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.error.MyException;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity implements View.OnClickListener, PtrHandler {
    private ListView listView;
    private PtrClassicFrameLayout refreshLayout;
    private LoadMoreListViewContainer loadMoreContainer;
    /**
     * One-based page number: refresh and retry reset it to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int pageIndex = 1;
    private MessageAdapter adapter;
    /**
     * Backs the adapter. It is filled on the worker thread before the adapter is attached to the
     * list.
     */
    private ArrayList<MessageEntity> messages;
    private View loadingErrorView;
    private View emptyView;
    /**
     * Assigned only in onPrepareOptionsMenu, and read by the success handler to show or hide the
     * clear action.
     */
    private MenuItem clearMenuItem;
    private DBManager dbManager;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_load_again:
                pageIndex = 1;
                requestMessages();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_message_center);
        PrefUtils.put(AppConstants.msgJumpKey, false);
        setTitleText("消息中心");
        loadLocalMessages();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Reuses an existing menu resource, and its item is retitled and hidden in
        // onPrepareOptionsMenu.
        getMenuInflater().inflate(R.menu.menu_payback_details_tips, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuitem_payback_tips:
                clearMessages();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        clearMenuItem = menu.findItem(R.id.menuitem_payback_tips);
        clearMenuItem.setTitle("清空");
        // Starts hidden, and only a successful load with at least one message shows it.
        clearMenuItem.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    private void clearMessages() {
        // Removes the stored rows and the shown list. The server is not told.
        dbManager.deleteAllEntity();
        messages.clear();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    private void initViews() {
        loadingErrorView = findViewById(R.id.loading_error_common);
        emptyView = findViewById(R.id.progress_noloan_content);
        TextView tipsTextView = (TextView) findViewById(R.id.tips);
        tipsTextView.setText("暂无消息");
        findViewById(R.id.btn_load_again).setOnClickListener(this);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.store_house_ptr_frame);
        refreshLayout.setPtrHandler(this);
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_container);
        loadMoreContainer.loadMoreError(0, "加载失败，点击加载更多");
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreCallback callback) {
                // The page is advanced before the request, and the error handler undoes this.
                pageIndex++;
                requestMessages();
            }
        });
        listView = (ListView) findViewById(R.id.lv_msg_list);
        //设置适配器
        listView.setAdapter(adapter);


    }

    private void loadLocalMessages() {
        dbManager = DBManager.getInstance(this);
        messages = new ArrayList<>();
        adapter = new MessageAdapter();
        // Reading the database off the UI thread. Views are built only after the read, so the list
        // never appears before the local data.
        new Thread() {
            @Override
            public void run() {
                //查询本地消息数据
                List<MessageEntity> messagelist= dbManager.queryMessageList();
                messages.addAll(messagelist);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initViews();
                        requestMessages();
                    }
                });

            }
        }.start();
    }

    /**
     * Sends the numbers of local messages with MESSAGETYPE "0" as a comma-separated list. A number
     * is skipped if it is already in the list.
     */
    private void requestMessages() {
        // Example: type-"0" messages numbered 5, 7, 5 give ",5,7", and deleting the first
        // character sends "5,7". With no such messages, the builder stays empty and the delete
        // leaves it empty.
        showLoading(true);
        final StringBuilder sb = new StringBuilder();
        for(int i=0;i<messages.size();i++){
            if("0".equals(messages.get(i).MESSAGETYPE)){
                if(!((sb.toString()+",").contains(","+messages.get(i).MESSAGENO+","))){
                    sb.append(","+messages.get(i).MESSAGENO);
                }

            }
        }
        sb.delete(0,1);

        DeviceDao.getMessageList(this, "" + pageIndex, sb.toString(), new CommonResponseHandler() {
            @Override
            public void onError(MyException e) {
                // Stops the pull indicator if this request came from a pull.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.refreshComplete();
                }
                // A failed load-more gives its page back, so the footer asks for it again.
                if (pageIndex > 1) {
                    pageIndex--;
                    loadMoreContainer.loadMoreError(0, "加载失败，点击加载更多");
                }
                // The error view replaces the list only when nothing is held locally, so stored
                // messages stay visible after a failed request.
                if (messages.size() == 0) {
                    loadingErrorView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                }
                showToast(e.getError());
                showLoading(false);
            }

            @Override
            public void onSuccess(Object response) {
                showLoading(false);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.refreshComplete();
                }
                final StringBuilder sbNew =new StringBuilder();
                String json = (String) response;
                final ArrayList<MessageEntity> newMessages = gson.fromJson(json, new TypeToken<ArrayList<MessageEntity>>() {
                }.getType());
                // The footer reads a full page of 10 items as meaning more may follow. For
                // example, 7 items ends load-more, and an empty or null reply is treated as empty.
                loadMoreContainer.loadMoreFinish(newMessages == null || newMessages.size() == 0, newMessages != null && newMessages.size() == 10);
                if (newMessages != null && newMessages.size() > 0) {
                    for(int i=0;i<newMessages.size();i++){
                        sbNew.append(","+newMessages.get(i).MESSAGENO);
                        // Duplicates are judged with MessageEntity's equals, so a message held
                        // already is not added twice.
                        if (!messages.contains(newMessages.get(i))) {
                            messages.add(newMessages.get(i));
                        }
                    }
                    // Orders the merged list by MessageEntity's natural ordering before it is
                    // redrawn.
                    Collections.sort(messages);
                    adapter.notifyDataSetChanged();
                    // Only this response's items are stored, off the UI thread. Insert exceptions
                    // do not affect the displayed list, but then nothing is passed to pullMessages,
                    // so the server keeps the messages.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                dbManager.insertEntityList(newMessages);
                            } catch (Exception e) {
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Every number in this response, including ones already held
                                    // locally, is passed to pullMessages.
                                    sbNew.delete(0,1);
                                    DeviceDao.pullMessages(MessageCenterActivity.this,sbNew.toString());
                                }
                            });
                        }
                    }.start();
                }
                // Chooses between the empty view and the list from the merged total, not from this
                // reply alone.
                if (messages.size() == 0) {
                    clearMenuItem.setVisible(false);
                    emptyView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    loadingErrorView.setVisibility(View.GONE);
                } else {
                    clearMenuItem.setVisible(true);
                    emptyView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    loadingErrorView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        pageIndex = 1;
        requestMessages();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: the holder is created once per inflated view and found again
            // through its tag.
            if (convertView == null) {
                convertView = View.inflate(MessageCenterActivity.this, R.layout.item_msg_list, null);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.dateView = (TextView) convertView.findViewById(R.id.tv_push_date);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.titleView.setText(messages.get(position).TITLE);
            holder.dateView.setText(messages.get(position).INPUTDATE);
            holder.contentView.setText(messages.get(position).CONTENT);
            return convertView;
        }

        private class ViewHolder {
            public TextView titleView;
            public TextView dateView;
            public TextView contentView;
        }
    }
}
