/*
 * Shows one period's bill. The header shows 第SEQID/total期 and the due date, all taken from intent
 * extras. RowsRequest then posts funcNo 1100071 with LOANSERIALNO and SEQID and parses the rows as
 * a list of BillDetailItem. Each item becomes a two-line list row: its pay type, then what it asks
 * for beside what was paid. An error only shows a toast and leaves the list empty.
 */
package com.fenravia.wallet.ui.activity.payback;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.RowsRequest;
import com.fenravia.wallet.entity.payback.BillDetailItem;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.CommonUtils;
import com.fenravia.wallet.utils.error.MyException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账单明细: one period's bill ("SEQID" of "total", due on "paydate") of the loan "LOANSERIALNO",
 * item by item: what it asks for and what was paid.
 */
public class EachBillDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_each_bill_detail);
        setPageTitle("账单明细");
        // Kept in a local because it both labels the header and keys the request.
        String seqId = getIntent().getStringExtra("SEQID");
        ((TextView) findViewById(R.id.tv_bill_period)).setText("第" + seqId + "/" + getIntent().getStringExtra("total") + "期");
        ((TextView) findViewById(R.id.tv_bill_date)).setText("还款日：" + getIntent().getStringExtra("paydate"));
        final ListView items = (ListView) findViewById(R.id.lv_bill_items);
        // The TypeToken makes RowsRequest parse the rows as List<BillDetailItem>, which is why
        // content can be cast back to that list below.
        RowsRequest.post(this, new TypeToken<List<BillDetailItem>>() {
        }.getType(), new CommonResponseHandler() {
            @Override
            public void onSuccess(Object content) {
                List<Map<String, String>> rows = new ArrayList<>();
                for (BillDetailItem item : (List<BillDetailItem>) content) {
                    Map<String, String> row = new HashMap<>();
                    row.put("type", item.PAYTYPE);
                    // Both amounts go through formatMoney and share one line, with two spaces
                    // between them.
                    row.put("amounts", "应还¥" + CommonUtils.formatMoney(item.PAYAMT) + "  已还¥" + CommonUtils.formatMoney(item.ACTUALPAYAMT));
                    rows.add(row);
                }
                // simple_list_item_2 has two text views: "type" is mapped to text1 and "amounts"
                // to text2.
                items.setAdapter(new SimpleAdapter(EachBillDetailActivity.this, rows, android.R.layout.simple_list_item_2,
                        new String[]{"type", "amounts"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }

            @Override
            public void onError(MyException e) {
                showToast(e.getMessage());
            }
        }, "funcNo", "1100071", "LOANSERIALNO", getIntent().getStringExtra("LOANSERIALNO"), "SEQID", seqId);
    }
}
