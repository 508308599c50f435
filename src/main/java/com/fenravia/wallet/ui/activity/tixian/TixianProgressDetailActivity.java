/*
 * Shows the contract number, amount and status of the withdrawal record passed as a serialized
 * "entity" extra. It then loads that record's events by its SERIALNO with code "1002020" and lists
 * each event with its creation date beneath. The list is built once per successful response, and
 * nothing reloads it while the screen is open.
 */
package com.fenravia.wallet.ui.activity.tixian;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.entity.tixian.TixianContractProgressEntity;
import com.fenravia.wallet.entity.tixian.TixianProgressDetailEntity;
import com.fenravia.wallet.network.RetrofitUtil;
import com.fenravia.wallet.network.requestInterface.WithdrawRequest;
import com.fenravia.wallet.subscriber.ActivitySubscriber;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现详情: one withdrawal record ("entity") and what happened to it, oldest first.
 */
public class TixianProgressDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_progress_detail);
        setTitleText("提现详情");
        // The extra must be present and of this type, or the cast and the field reads below fail.
        TixianContractProgressEntity entity = (TixianContractProgressEntity) getIntent().getSerializableExtra("entity");
        ((TextView) findViewById(R.id.tv_contract_number)).setText("合同号：" + entity.CONTRACTNO);
        ((TextView) findViewById(R.id.tv_tixian_number)).setText("提现金额：¥" + CommonUtils.formatMoney(entity.BUSINESSSUM));
        ((TextView) findViewById(R.id.tv_loan_state)).setText(entity.STATUS);
        // Declared final so that the subscriber can fill this list when the response arrives.
        final ListView eventList = (ListView) findViewById(R.id.lv_progress_events);
        RetrofitUtil.getRequest(WithdrawRequest.class).getProgressDetail("1002020", entity.SERIALNO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivitySubscriber<ArrayList<TixianProgressDetailEntity>>(this) {
                    @Override
                    public void onSuccess(ArrayList<TixianProgressDetailEntity> events) {
                        // Each event becomes a map with the keys "event" and "date", in the order
                        // the server returns them. An empty response leaves the list empty.
                        List<Map<String, String>> rows = new ArrayList<>();
                        for (TixianProgressDetailEntity event : events) {
                            Map<String, String> row = new HashMap<>();
                            row.put("event", event.CONTRACTEVENT);
                            row.put("date", event.CREATEDATE);
                            rows.add(row);
                        }
                        // simple_list_item_2 puts the "event" value in text1 and the "date" value
                        // in text2, matched by position across the two arrays.
                        eventList.setAdapter(new SimpleAdapter(TixianProgressDetailActivity.this, rows, android.R.layout.simple_list_item_2,
                                new String[]{"event", "date"}, new int[]{android.R.id.text1, android.R.id.text2}));
                    }
                });
    }
}
