/*
 * Shows a withdrawal repayment schedule as a list of instalments. The list of
 * PaymentDetailInfoEntity rows arrives as a parcelable array list extra and is written back into
 * the saved state under the same key, so it survives recreation. onCreate must load the list
 * before initViews, because the adapter created there reads paymentList directly for every count
 * and row request. Each row shows the stage number, the amount with two decimals and the pay date,
 * and alternate rows are shaded.
 */
package com.fenravia.wallet.ui.activity.tixian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.entity.tixian.PaymentDetailInfoEntity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class TixianRepayPlanActivity extends BaseActivity implements View.OnClickListener {

    private ListView repayDetailList;
    /**
     * loadPaymentList replaces this with whatever the bundle or intent holds, so the adapter reads
     * that list rather than this empty one.
     */
    private ArrayList<PaymentDetailInfoEntity> paymentList = new ArrayList<PaymentDetailInfoEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_tixian_repay_plan);

        loadPaymentList(savedInstanceState);

        setTitleText(getString(R.string.withdraw_repay_plan_label));

        initViews();
    }

    private void loadPaymentList(Bundle savedInstanceState) {
        // A non-null saved state means the activity is being recreated, so the list saved in
        // onSaveInstanceState takes priority over the launching intent's extra.
        if (savedInstanceState != null) {
            paymentList = savedInstanceState.getParcelableArrayList("paymentTotalInfoList");
        } else {
            paymentList = getIntent().getParcelableArrayListExtra("paymentTotalInfoList");
        }
    }

    private void initViews() {

        repayDetailList = (ListView) findViewById(R.id.list_tixian_repay_detail);
        // Inflated with the ListView as parent but not attached, so its layout params come from
        // the list. It is added before setAdapter because older ListView versions reject headers
        // added after an adapter is set.
        View headerview = LayoutInflater.from(this).inflate(R.layout.item_tixian_repay_plan_listview_header, repayDetailList, false);
        repayDetailList.addHeaderView(headerview);
        PlanAdapter adapter = new PlanAdapter();
        repayDetailList.setAdapter(adapter);
        repayDetailList.setHeaderDividersEnabled(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Uses the same key that loadPaymentList reads; changing one key without the other loses
        // the list on recreation.
        outState.putParcelableArrayList("paymentTotalInfoList", paymentList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {

    }

    private class PlanAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paymentList.size();
        }

        @Override
        public Object getItem(int position) {
            return paymentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The ListView wraps this adapter around the header, so position 0 here is the first
            // instalment, not the header.
            PaymentDetailInfoEntity info = (PaymentDetailInfoEntity) getItem(position);
            PlanItemViews viewHolder = null;

            // Rows are recycled. A new view is inflated and its child views are cached in its tag
            // only when none is passed in; otherwise the cached holder is reused, which avoids
            // repeated findViewById calls.
            if (convertView == null) {

                convertView = LayoutInflater.from(TixianRepayPlanActivity.this).inflate(R.layout.listitem_tixian_repay_plan, parent, false);
                viewHolder = new PlanItemViews();
                viewHolder.stageNumView = (TextView) convertView.findViewById(R.id.tv_repay_stage_num);
                viewHolder.sumView = (TextView) convertView.findViewById(R.id.tv_repay_sum);
                viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_repay_date);
                viewHolder.layoutView = (LinearLayout) convertView.findViewById(R.id.lv_tixian_repay_plan);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (PlanItemViews) convertView.getTag();
            }

            viewHolder.stageNumView.setText(String.format(getString(R.string.stage_num_format), info.getSEQID()));
            // For example, an amount of 1234.5 prints as ¥1234.50.
            viewHolder.sumView.setText(String.format("¥%.2f", info.getPAYAMT()));
            viewHolder.dateView.setText(info.getPAYDATE());
            // shade every other row
            if ((position & 1) != 0) {
                viewHolder.layoutView.setBackgroundColor(getResources().getColor(R.color.color_exlighter_gray));
            } else {
                viewHolder.layoutView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            }

            return convertView;
        }

        /**
         * Stored in each row view's tag so getView can find the four child views without searching
         * again.
         */
        public class PlanItemViews {
            public TextView stageNumView;
            public TextView sumView;
            public TextView dateView;
            public LinearLayout layoutView;
        }

    }
}
