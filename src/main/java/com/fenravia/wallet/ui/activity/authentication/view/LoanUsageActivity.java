/*
 * Lets the user choose one loan usage from a fixed list, sends its code to the server, and on
 * success saves it into the stored profile JSON and returns it to the caller. The "isshulou" extra
 * switches between the three-entry usageOptions and the single-entry shulouOptions. The same flag
 * chooses which array a row click indexes, so the list shown and that array must keep the same
 * order. A usage passed in through the intent starts out selected, and rows are marked by matching
 * names rather than codes. The options menu's complete item triggers the submission.
 */
package com.fenravia.wallet.ui.activity.authentication.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.constants.ExtraKeys;
import com.fenravia.wallet.dao.CommonEmptyResponseHandler;
import com.fenravia.wallet.dao.idauth.AuthRequest;
import com.fenravia.wallet.entity.AssetDicEntity;
import com.fenravia.wallet.entity.idauth.InformationSave;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.base.BaseListAdapter;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.error.MyException;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoanUsageActivity extends BaseActivity {

    /**
     * 借款用途
     */
    private AssetDicEntity[] usageOptions = {new AssetDicEntity("装修家装", "01"),
            new AssetDicEntity("教育旅游", "03"),
            new AssetDicEntity("其他消费", "99")
    };

    /**
     * Used instead of usageOptions when the "isshulou" extra is true.
     */
    private AssetDicEntity[] shulouOptions = {new AssetDicEntity("赎楼", "04")};

    private BaseListAdapter<AssetDicEntity> adapter;

    private ListView listView;

    /**
     * Set in initAdapter and read by the row click handler, so both always pick from the same
     * array.
     */
    private boolean shulouMode;

    // 选中的借款用途
    private AssetDicEntity selectedUsage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_usage);
        setToolbarTitle("提现用途");


        initAdapter();

        initListView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_set_work_unit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.menuitem_set_work_unit_complete:
                // The item is handled here and is still passed on to the superclass.
                confirmSelection();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void confirmSelection() {
        // Nothing is sent until a row is tapped or a usage has been passed in through the intent.
        if (selectedUsage == null) {
            showToast("请选择提现用途");
            return;
        }
        submitUsage();
    }

    private void saveLoanUsage() {
        // Gson returns null for the empty default string, so the first save starts from a new
        // InformationSave; otherwise the other stored profile fields are kept and only loanUsage
        // is replaced.
        String saveString = (String) PrefUtils.get(AppConstants.profileCompleteKey, "");
        Gson gson = new Gson();
        InformationSave information = gson.fromJson(saveString, InformationSave.class);
        if (information == null) {
            information = new InformationSave();
        }
        information.loanUsage = selectedUsage;
        String informationString = gson.toJson(information);
        PrefUtils.put(AppConstants.profileCompleteKey, informationString);
    }

    private void submitUsage() {

        // Both callbacks hide the loading indicator before doing anything else.
        showLoading(true);

        AuthRequest request = new AuthRequest();

        request.submitLoanUsage(this, selectedUsage.getCode(), new CommonEmptyResponseHandler() {
            @Override
            public void onError(MyException e) {
                showLoading(false);
                showToast(e.getError());
            }

            @Override
            public void onSuccess() {
                showLoading(false);
                // The usage is stored locally and returned to the caller only after the server
                // accepts it; on error the screen stays open so the user can retry.
                saveLoanUsage();
                Intent intent = new Intent();
                intent.putExtra(ExtraKeys.loanUsageExtraKey, selectedUsage);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }

    private void initAdapter() {

        List<AssetDicEntity> list = new ArrayList<>();
        // A usage passed in from the other list mode matches no row name, so no row is marked, yet
        // it still counts as selected and can be submitted without a tap.
        AssetDicEntity exSelect = getIntent().getParcelableExtra(ExtraKeys.loanUsageExtraKey);
        shulouMode = getIntent().getBooleanExtra("isshulou", false);
        if (shulouMode) {
            Collections.addAll(list, shulouOptions);
        } else {
            Collections.addAll(list, usageOptions);
        }
        if (exSelect != null) {
            selectedUsage = exSelect;
        }

        adapter = new BaseListAdapter<>(list);
        adapter.setItemRenderer(new BaseListAdapter.ItemRenderer<AssetDicEntity>() {

            @Override
            public View createView() {
                return View.inflate(LoanUsageActivity.this, R.layout.item_activity_text_border, null);
            }

            @Override
            public void bindView(View view, AssetDicEntity item) {

                TextView textView = (TextView) view.findViewById(R.id.tv_title);
                textView.setText(item.getName());

                View select = view.findViewById(R.id.img);

                view.findViewById(R.id.top).setVisibility(View.GONE);
                view.findViewById(R.id.bottom).setVisibility(View.GONE);
                // The mark is hidden first and shown only when the row's name equals the selected
                // usage's name.
                select.setVisibility(View.GONE);

                if (selectedUsage != null && item.getName().equals(selectedUsage.getName())) {
                    select.setVisibility(View.VISIBLE);
                    select.setBackgroundResource(R.mipmap.icon_choose);
                }
            }
        });
    }

    private void initListView() {

        listView = (ListView) findViewById(R.id.lv_usage);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (shulouMode) {
                    // The click position indexes the array directly, which works because the
                    // adapter list was filled from that same array in the same order.
                    selectedUsage = shulouOptions[position];
                } else {
                    selectedUsage = usageOptions[position];
                }

                // Rebinding every row moves the check mark from the old selection to the new one.
                adapter.notifyDataSetChanged();
            }
        });

    }

}
