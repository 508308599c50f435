/*
 * Shows the user's withdrawal contracts in an expandable list, grouped by the STATUS text into
 * unfinished, in-progress and finished sections, and lets the user select and delete records.
 * loadData fetches the contracts through ContractDao and parses the JSON with Gson. groupEntities
 * then sorts them into three lists, and groupLists holds references to the non-empty ones.
 * TixianListAdapter reads groupLists and tells the groups apart by list identity. The edit menu
 * item flips editMode, which changes each row's view type and shows the delete bar. confirmDelete
 * and deleteRecords turn the selected rows into a comma-joined serial string for the server and
 * then reload.
 */
package com.fenravia.wallet.ui.activity.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.contract.ContractDao;
import com.fenravia.wallet.entity.tixian.TixianContractProgressEntity;
import com.fenravia.wallet.ui.Activity.LoginActivity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.CommonUtils;
import com.fenravia.wallet.utils.ConfirmDialog;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.error.MyException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class TixianProgressActivity extends BaseActivity implements View.OnClickListener, PtrHandler {
    private PtrClassicFrameLayout refreshLayout;
    private Button reloadButton;
    /**
     * The three buckets are created once and only cleared and refilled afterwards, so their
     * identities never change; the adapter and click handlers rely on that when they compare a
     * group with unfinishedList or progressList using ==.
     */
    private List<TixianContractProgressEntity> unfinishedList, progressList, finishedList;
    /**
     * Holds only the non-empty buckets, in the order unfinished, progress, finished, so a group
     * position does not map to a fixed bucket. With only finished records, group 0 is
     * finishedList.
     */
    private List<List<TixianContractProgressEntity>> groupLists;
    private View contentView;
    private View errorView;
    private View noLoanView;
    private ExpandableListView listView;
    /**
     * These are child view types for the adapter. They must stay within 0 to getChildTypeCount() -
     * 1, so that each recycled row comes back with the layout and holder of its type.
     */
    private final int TYPE_RECORD = 0, TYPE_RECORD_EDIT = 1, TYPE_PROGRESS = 2, TYPE_PROGRESS_EDIT = 3;
    private TixianListAdapter adapter;
    /**
     * When true, every row uses its checkbox layout, row taps toggle selection instead of opening
     * anything, and the delete bar is visible.
     */
    private boolean editMode = false;
    private View deleteLayout;
    /**
     * This is assigned in onPrepareOptionsMenu. loadData's callbacks use it to show or hide the
     * edit action, so the menu must be prepared before a response arrives.
     */
    private MenuItem editMenuItem;
    /**
     * Collects ",SERIALNO" for each selected record, so there is always a leading comma.
     * deleteRecords strips it. confirmDelete empties the buffer before each build, and every exit
     * path empties it too.
     */
    private StringBuffer selectedSerials;

    public TixianProgressActivity() {
    }

    /**
     * initData must run before initViews, because initViews attaches the adapter that initData
     * creates. loadData runs last, because its callbacks touch the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_progress);
        setTitleText("提现进度");
        initData();
        initViews();
        loadData();
    }

    private void initData() {
        selectedSerials = new StringBuffer();
        unfinishedList = new ArrayList<>();
        progressList = new ArrayList<>();
        finishedList = new ArrayList<>();
        groupLists = new ArrayList<>();
        adapter = new TixianListAdapter();
    }

    private void initViews() {
        contentView = findViewById(R.id.ll_content);
        listView = findViewById(R.id.lv_tixian_progress);
        deleteLayout = findViewById(R.id.ll_delete);
        Button btnDltRecord = (Button) findViewById(R.id.btn_delete_record);
        btnDltRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });
        // Consuming every group click stops the sections from collapsing; together with
        // expandAllGroups, this keeps all sections open.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // In edit mode, a tap toggles the row's checkbox and copies its state into the
                // entity's isSelect. The entity flag, not the view, is what confirmDelete and
                // getChildView read later.
                if (editMode) {
                    CheckBox checkBox = (CheckBox) v.findViewById(R.id.cb_delete_select);
                    checkBox.setChecked(!checkBox.isChecked());
                    groupLists.get(groupPosition).get(childPosition).isSelect = checkBox.isChecked();
                    if (groupLists.get(groupPosition).get(childPosition).isSelect) {
                        v.setBackgroundColor(0xfff5f5f5);
                    } else {
                        v.setBackgroundResource(R.drawable.bg_clickable_item_selector);
                    }
                } else {
                    // Outside edit mode, unfinished records open a ConfirmDialog filled with their
                    // period count and amount. Records in any other group open the detail screen.
                    if (groupLists.get(groupPosition) == unfinishedList) {
                        new ConfirmDialog(TixianProgressActivity.this)
                                .setTotalPeriod(groupLists.get(groupPosition).get(childPosition).TOTALPERIOD)
                                .setBusinessSum(groupLists.get(groupPosition).get(childPosition).BUSINESSSUM)
                                .show();
                    } else {
                        openDetail(groupLists.get(groupPosition).get(childPosition));
                    }

                }
                // Returning true consumes the child click in both modes.
                return true;
            }
        });
        listView.setAdapter(adapter);
        errorView = findViewById(R.id.loading_error_common);
        noLoanView = findViewById(R.id.progress_noloan_content);
        refreshLayout = findViewById(R.id.store_house_ptr_frame);
        refreshLayout.setPtrHandler(this);
        reloadButton = (Button) findViewById(R.id.btn_load_again);
        reloadButton.setOnClickListener(this);
    }

    /**
     * The full-screen loading indicator appears only when nothing is displayed yet. On a
     * pull-to-refresh with data already shown, the refresh header is the only progress cue.
     */
    private void loadData() {
        if (groupLists.size() == 0) {
            showLoading(true);
        }
        ContractDao.checkLoanContract(this, (String) PrefUtils.get(AppConstants.KEY_USER_ID, ""), new CommonResponseHandler() {
            @Override
            public void onSuccess(Object content) {
                String json = (String) content;
                showLoading(false);
                // The response string is parsed as a JSON array of entities. A null or empty
                // result falls into the "no loan" branch below.
                List<TixianContractProgressEntity> entities = new Gson().fromJson(json, new TypeToken<ArrayList<TixianContractProgressEntity>>() {
                }.getType());
                if (entities == null || entities.size() == 0) {
                    // The refresh header is finished whichever way the load ends, so a pull never
                    // stays stuck in the refreshing state.
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.refreshComplete();
                    }
                    noLoanView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                    editMenuItem.setVisible(false);
                    contentView.setVisibility(View.GONE);
                } else {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.refreshComplete();
                    }
                    editMenuItem.setVisible(true);
                    // The order matters here: regroup first, then notify the adapter, then expand.
                    // expandAllGroups loops over groupLists.size(), and that count must match what
                    // the list view knows.
                    groupEntities(entities);
                    noLoanView.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    expandAllGroups();
                }
            }

            @Override
            public void onError(MyException error) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.refreshComplete();
                }
                showLoading(false);
                // Either of the two listed error codes clears the stored login through
                // PrefUtils.logout and opens LoginActivity. Any other error only shows a toast.
                if (error.getError_code().equals("333333") || error.getError_code().equals("444444")) {
                    PrefUtils.logout();
                    Intent intent = new Intent(TixianProgressActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_bottom_in, 0);
                } else {
                    showToast("网络错误，请检查网络!");
                    // The error page replaces the content only when no groups are loaded. A failed
                    // refresh leaves the previous list on screen.
                    if (groupLists.size() == 0) {
                        editMenuItem.setVisible(false);
                        noLoanView.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        contentView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 删除按钮弹窗
     */
    private void confirmDelete() {
        // The buffer is rebuilt from the isSelect flags every time. For example, selected serials
        // A1 and B2 give ",A1,B2", and deleteRecords later sends "A1,B2".
        selectedSerials.delete(0, selectedSerials.length());
        for (List<TixianContractProgressEntity> item : groupLists) {
            for (TixianContractProgressEntity entity : item) {
                if (entity.isSelect) {
                    selectedSerials.append("," + entity.SERIALNO);
                }
            }
        }
        // A dialog that is already showing is dismissed before the selection is checked, so at
        // most one confirmation is visible.
        if (alertView != null && alertView.isShowing()) {
            alertView.dismiss();
        }
        if (selectedSerials.length() > 0) {
            // The dialog and its listener are created only on the first call and reused
            // afterwards. The listener reads selectedSerials when it is clicked, so it always sees
            // the latest buffer.
            if (alertView == null) {
                alertView = new AlertView(null, "确定取消提现记录吗？", null, null, new String[]{"再想想", "确定"},
                        this, AlertView.Style.Alert, true, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position 0 is the cancel button and drops the built selection. Position
                        // 1 confirms the delete and starts the request.
                        switch (position) {
                            case 0:
                                selectedSerials.delete(0, selectedSerials.length());
                                alertView.dismiss();
                                break;
                            case 1:
                                alertView.dismiss();
                                deleteRecords();
                                break;
                        }
                    }
                });
            }
            alertView.show();
        } else {
            // When nothing is selected, no dialog is shown and the user is prompted to pick
            // records first.
            showToast("请选择要删除的记录！");
        }
    }

    /**
     * 删除记录
     */
    private void deleteRecords() {
        // Precondition: the buffer is non-empty and starts with a comma. This is called only from
        // the confirm button, after confirmDelete has appended at least one entry.
        showLoading(true);
        // drop the leading separator
        selectedSerials.deleteCharAt(0);
        ContractDao.deleteWithdrawRecords(TixianProgressActivity.this, selectedSerials.toString(), new CommonResponseHandler() {
            @Override
            public void onError(MyException error) {
                showLoading(false);
                showToast("删除失败！");
                // On failure, edit mode and the isSelect flags are kept, so the user can retry;
                // confirmDelete rebuilds the buffer from those flags.
                selectedSerials.delete(0, selectedSerials.length());
            }

            @Override
            public void onSuccess(Object content) {
                showLoading(false);
                // On success, edit mode ends, the delete bar hides and the list is fetched again.
                // Deleted records disappear because loadData regroups from the server's new list.
                editMode = false;
                deleteLayout.setVisibility(View.GONE);
                selectedSerials.delete(0, selectedSerials.length());
                loadData();
                editMenuItem.setTitle("编辑");
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_withdraw_progress_edit, menu);
        // The inflated menu contains the edit action that onPrepareOptionsMenu looks up and that
        // onOptionsItemSelected handles.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuitem_withdraw_edit:
                // Each tap toggles between edit and normal mode. The title switches between "取消"
                // and "编辑" to show the action that will follow.
                editMode = !editMode;
                if (editMode) {
                    item.setTitle("取消");
                    deleteLayout.setVisibility(View.VISIBLE);
                } else {
                    item.setTitle("编辑");
                    deleteLayout.setVisibility(View.GONE);
                    // Leaving edit mode without deleting clears every isSelect flag, so the next
                    // edit session starts with nothing checked.
                    clearSelection();
                }
                // Notifying the adapter makes getChildType return the other set of view types, so
                // every visible row switches to or from its checkbox layout.
                adapter.notifyDataSetChanged();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The edit action is hidden each time the menu is prepared. It is shown only when
        // loadData's success branch finds entities.
        editMenuItem = menu.findItem(R.id.menuitem_withdraw_edit);
        editMenuItem.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The whole entity is passed as an intent extra under the key "entity" for the detail screen
     * to read.
     */
    public void openDetail(TixianContractProgressEntity entity) {
        Intent intent = new Intent(TixianProgressActivity.this, TixianProgressDetailActivity.class);
        intent.putExtra("entity", entity);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_load_again:
                // Retries the fetch from the error page. groupLists is still empty in that state,
                // so the full-screen loading indicator shows.
                loadData();
                break;
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadData();
    }

    /**
     * Each entity is placed by its STATUS text. "放款中" goes to progressList, "放款成功" and "放款失败" both
     * go to finishedList, and any other status goes to unfinishedList. For example, the statuses
     * [放款中, 放款失败, 其他] produce groupLists = [unfinished(1), progress(1), finished(1)]; without the
     * last entry, groupLists would be [progress(1), finished(1)].
     */
    public void groupEntities(List<TixianContractProgressEntity> list) {
        // The buckets are cleared in place instead of replaced, which keeps the identity checks
        // elsewhere valid across reloads.
        unfinishedList.clear();
        finishedList.clear();
        progressList.clear();
        groupLists.clear();
        for (TixianContractProgressEntity entity : list) {
            switch (entity.STATUS) {
                case "放款中":
                    progressList.add(entity);
                    break;
                case "放款成功":
                    finishedList.add(entity);
                    break;
                case "放款失败":
                    finishedList.add(entity);
                    break;
                default:
                    unfinishedList.add(entity);
            }
        }
        // Empty buckets are skipped, so an empty section never gets a header.
        if (unfinishedList.size() > 0) {
            groupLists.add(unfinishedList);
        }
        if (progressList.size() > 0) {
            groupLists.add(progressList);
        }
        if (finishedList.size() > 0) {
            groupLists.add(finishedList);
        }
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The list view is checked instead of the content view passed in, so a pull starts a
        // refresh only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
    }

    private void expandAllGroups() {
        for (int i = 0; i < groupLists.size(); i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * This resets the flags on the entities themselves. The adapter redraws checkboxes and
     * backgrounds from these flags on its next bind.
     */
    private void clearSelection() {
        for (List<TixianContractProgressEntity> item : groupLists) {
            for (TixianContractProgressEntity entity : item) {
                if (entity.isSelect) {
                    entity.isSelect = false;
                }
            }
        }
    }

    /**
     * This holder caches the views of a normal unfinished-record row, so binding skips repeated
     * findViewById calls.
     */
    private class RecordHolder {
        public TextView repayWay, account, totalFee, duration;
    }

    /**
     * This holder is the edit-mode version of the unfinished-record row and adds the selection
     * checkbox.
     */
    private class EditRecordHolder {
        public TextView repayWay, account, totalFee, duration;
        public CheckBox checkBox;
    }

    /**
     * This holder caches the views of a normal row in the in-progress or finished groups.
     */
    private class ProgressHolder {
        public TextView contractNumber, tixianNumber, loanState;
    }

    /**
     * This holder is the edit-mode version of the in-progress or finished row and adds the
     * selection checkbox.
     */
    private class EditProgressHolder {
        public TextView contractNumber, tixianNumber, loanState;
        public CheckBox checkBox;
    }

    /**
     * Every answer comes straight from groupLists and editMode, so callers must call
     * notifyDataSetChanged after changing either one.
     */
    public class TixianListAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return groupLists.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groupLists.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupLists.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groupLists.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(TixianProgressActivity.this, R.layout.item_tixianprogress_title, null);
            }
            TextView title = (TextView) convertView.findViewById(R.id.tv_title);
            if (groupLists.get(groupPosition) == unfinishedList) {
                title.setText("未完成（最近三天）");
                title.setTextColor(0xff46a0ed);
            } else if (groupLists.get(groupPosition) == progressList) {
                title.setText("进行中");
                title.setTextColor(0xffe60012);
            } else {
                title.setText("已完成");
                title.setTextColor(0xff333333);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // The type is computed before the recycling check. The list view recycles views per
            // type, so a non-null convertView already has the holder class that matches this type,
            // and the tag cast below holds.
            int type = getChildType(groupPosition, childPosition);
            if (convertView == null) {
                switch (type) {
                    case TYPE_RECORD:
                        convertView = View.inflate(TixianProgressActivity.this, R.layout.item_tixian_record_list, null);
                        RecordHolder recordHolder = new RecordHolder();
                        recordHolder.account = (TextView) convertView.findViewById(R.id.tv_tixian_account);
                        recordHolder.totalFee = (TextView) convertView.findViewById(R.id.tv_total_fear);
                        recordHolder.duration = (TextView) convertView.findViewById(R.id.tv_duration);
                        recordHolder.repayWay = (TextView) convertView.findViewById(R.id.tv_repay_way);
                        convertView.setTag(recordHolder);
                        break;
                    case TYPE_RECORD_EDIT:
                        convertView = View.inflate(TixianProgressActivity.this, R.layout.item_tixian_record_list_edit, null);
                        EditRecordHolder editRecordHolder = new EditRecordHolder();
                        editRecordHolder.account = (TextView) convertView.findViewById(R.id.tv_tixian_account);
                        editRecordHolder.totalFee = (TextView) convertView.findViewById(R.id.tv_total_fear);
                        editRecordHolder.duration = (TextView) convertView.findViewById(R.id.tv_duration);
                        editRecordHolder.repayWay = (TextView) convertView.findViewById(R.id.tv_repay_way);
                        editRecordHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_delete_select);
                        convertView.setTag(editRecordHolder);
                        break;
                    case TYPE_PROGRESS:
                        convertView = View.inflate(TixianProgressActivity.this, R.layout.item_tixian_progress_list, null);
                        ProgressHolder progressHolder = new ProgressHolder();
                        progressHolder.contractNumber = (TextView) convertView.findViewById(R.id.tv_contract_number);
                        progressHolder.tixianNumber = (TextView) convertView.findViewById(R.id.tv_tixian_number);
                        progressHolder.loanState = (TextView) convertView.findViewById(R.id.tv_loan_state);
                        convertView.setTag(progressHolder);
                        break;
                    case TYPE_PROGRESS_EDIT:
                        convertView = View.inflate(TixianProgressActivity.this, R.layout.item_tixian_progress_list_edit, null);
                        EditProgressHolder editProgressHolder = new EditProgressHolder();
                        editProgressHolder.contractNumber = (TextView) convertView.findViewById(R.id.tv_contract_number);
                        editProgressHolder.tixianNumber = (TextView) convertView.findViewById(R.id.tv_tixian_number);
                        editProgressHolder.loanState = (TextView) convertView.findViewById(R.id.tv_loan_state);
                        editProgressHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_delete_select);
                        convertView.setTag(editProgressHolder);
                }
            }
            switch (type) {
                case TYPE_RECORD:
                    RecordHolder recordHolder = (RecordHolder) convertView.getTag();
                    // no border below the last item of a group
                    if (childPosition == groupLists.get(groupPosition).size() - 1)
                        convertView.findViewById(R.id.border).setVisibility(View.GONE);
                    else {
                        convertView.findViewById(R.id.border).setVisibility(View.VISIBLE);
                    }
                    // Unfinished rows show amount, monthly fee, period count and payment method.
                    recordHolder.account.setText("¥" + CommonUtils.formatMoney(groupLists.get(groupPosition).get(childPosition).BUSINESSSUM));
                    recordHolder.totalFee.setText("¥" + CommonUtils.formatMoney(groupLists.get(groupPosition).get(childPosition).MONTHFEE));
                    recordHolder.duration.setText(groupLists.get(groupPosition).get(childPosition).TOTALPERIOD + "个月(期)");
                    recordHolder.repayWay.setText(groupLists.get(groupPosition).get(childPosition).PAYMETHOD);
                    break;
                case TYPE_RECORD_EDIT:
                    EditRecordHolder editRecordHolder = (EditRecordHolder) convertView.getTag();
                    editRecordHolder.account.setText("¥" + CommonUtils.formatMoney(groupLists.get(groupPosition).get(childPosition).BUSINESSSUM));
                    editRecordHolder.totalFee.setText("¥" + CommonUtils.formatMoney(groupLists.get(groupPosition).get(childPosition).MONTHFEE));
                    editRecordHolder.duration.setText(groupLists.get(groupPosition).get(childPosition).TOTALPERIOD + "个月(期)");
                    editRecordHolder.repayWay.setText(groupLists.get(groupPosition).get(childPosition).PAYMETHOD);
                    // Checkbox state and background are both set from isSelect on every bind, so a
                    // recycled row never shows another entity's selection.
                    if (groupLists.get(groupPosition).get(childPosition).isSelect) {
                        editRecordHolder.checkBox.setChecked(true);
                        convertView.setBackgroundColor(0xfff5f5f5);
                    } else {
                        editRecordHolder.checkBox.setChecked(false);
                        convertView.setBackgroundResource(R.drawable.bg_clickable_item_selector);
                    }
                    break;
                case TYPE_PROGRESS:
                    ProgressHolder progressHolder = (ProgressHolder) convertView.getTag();
                    // no border below the last item of a group
                    if (childPosition == groupLists.get(groupPosition).size() - 1)
                        convertView.findViewById(R.id.border).setVisibility(View.GONE);
                    else {
                        convertView.findViewById(R.id.border).setVisibility(View.VISIBLE);
                    }
                    // In-progress and finished rows show the contract number, the amount formatted
                    // with formatAmount, and the raw STATUS text.
                    progressHolder.contractNumber.setText("合 同 号   :  " + groupLists.get(groupPosition).get(childPosition).CONTRACTNO);
                    progressHolder.tixianNumber.setText("提现金额 :  ¥" + CommonUtils.formatAmount(groupLists.get(groupPosition).get(childPosition).BUSINESSSUM));
                    progressHolder.loanState.setText(groupLists.get(groupPosition).get(childPosition).STATUS);
                    if ("放款中".equals(groupLists.get(groupPosition).get(childPosition).STATUS)) {
                        progressHolder.loanState.setText("放款中");
                    }
                    break;
                case TYPE_PROGRESS_EDIT:
                    EditProgressHolder editProgressHolder = (EditProgressHolder) convertView.getTag();
                    editProgressHolder.contractNumber.setText("合 同 号   :  " + groupLists.get(groupPosition).get(childPosition).CONTRACTNO);
                    editProgressHolder.tixianNumber.setText("提现金额 :  ¥" + CommonUtils.formatAmount(groupLists.get(groupPosition).get(childPosition).BUSINESSSUM));
                    editProgressHolder.loanState.setText(groupLists.get(groupPosition).get(childPosition).STATUS);
                    if ("放款中".equals(groupLists.get(groupPosition).get(childPosition).STATUS)) {
                        editProgressHolder.loanState.setText("放款中");
                    }
                    if (groupLists.get(groupPosition).get(childPosition).isSelect) {
                        editProgressHolder.checkBox.setChecked(true);
                        convertView.setBackgroundColor(0xfff5f5f5);
                    } else {
                        editProgressHolder.checkBox.setChecked(false);
                        convertView.setBackgroundResource(R.drawable.bg_clickable_item_selector);
                    }
                    break;
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public int getChildTypeCount() {
            // This count must cover every value getChildType can return, which is the four
            // constants from 0 to 3.
            return 4;
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            // The type depends only on editMode and whether the group is unfinishedList. Rows in
            // the progress and finished groups share the progress layouts.
            if (editMode) {
                if (groupLists.get(groupPosition) == unfinishedList)
                    return TYPE_RECORD_EDIT;
                else
                    return TYPE_PROGRESS_EDIT;
            } else {
                if (groupLists.get(groupPosition) == unfinishedList)
                    return TYPE_RECORD;
                else
                    return TYPE_PROGRESS;
            }
        }
    }

}
