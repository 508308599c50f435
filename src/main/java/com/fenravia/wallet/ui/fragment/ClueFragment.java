/*
 * Shows the user's loans from queryRepayments in a list. Each row gives the contract number,
 * status, amount, period count, and either the next instalment or a settled mark. Tapping a row
 * opens its detail screen with that loan. The list reloads when the view is created, when the
 * hidden tab is shown again and when a RepaymentRefreshEvent is posted. Every load refills the one
 * list that the inline adapter reads.
 */
package com.fenravia.wallet.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenravia.wallet.R;
import com.fenravia.wallet.data.RepaymentRefreshEvent;
import com.fenravia.wallet.entity.payback.Repayment;
import com.fenravia.wallet.ui.activity.payback.PaybackDetailActivity;
import com.fenravia.wallet.utils.CommonUtils;
import com.fenravia.wallet.utils.netutil.NetworkClient;
import com.fenravia.wallet.utils.netutil.RequestCallback;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款: the user's loans with the bill due next; a loan opens its bills. They load again when the
 * tab shows and when a repayment's result was read.
 */
public class ClueFragment extends Fragment {

    private ListView listView;
    /**
     * The adapter reads this list directly. It is cleared and refilled in place, never replaced,
     * so the adapter always sees the current loans.
     */
    private final List<Repayment.RepayRow> loans = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return loans.size();
        }

        @Override
        public Object getItem(int position) {
            return loans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payback_bill, parent, false);
            // An empty PAYDATE marks the loan as settled and shows "已结清". Otherwise the row shows
            // the instalment number, date and amount due; for example, SEQID 3 gives "第3期 " before
            // the date.
            Repayment.RepayRow loan = loans.get(position);
            ((TextView) convertView.findViewById(R.id.tv_bill_contract)).setText("合同号：" + loan.CONTRACTNO);
            ((TextView) convertView.findViewById(R.id.tv_bill_status)).setText(loan.CONTRACTSTATUS);
            ((TextView) convertView.findViewById(R.id.tv_bill_amount)).setText(
                    "¥" + CommonUtils.formatMoney(loan.BUSINESSSUM) + "  " + loan.TOTALPERIOD + "期");
            ((TextView) convertView.findViewById(R.id.tv_bill_next)).setText(loan.PAYDATE.isEmpty() ? "已结清"
                    : "第" + loan.SEQID + "期 " + loan.PAYDATE + " 应还¥" + CommonUtils.formatMoney(loan.PAYAMT));
            return convertView;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payback, container, false);
        listView = (ListView) view.findViewById(R.id.lv_bills);
        // tv_empty shows instead of the list while loans is empty, including before the first load
        // finishes.
        listView.setEmptyView(view.findViewById(R.id.tv_empty));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PaybackDetailActivity.class);
                // putExtra needs RepayRow to be Serializable or Parcelable. The detail screen
                // receives it as "contractDetail".
                intent.putExtra("contractDetail", loans.get(position));
                startActivity(intent);
            }
        });
        // Registered with the view and unregistered in onDestroyView. EventBus throws on a second
        // register, so both calls must stay tied to the view's lifecycle.
        EventBus.getDefault().register(this);
        loadBills();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires when the fragment is shown or hidden within its activity, and only
        // showing reloads.
        if (!hidden) loadBills();
    }

    /**
     * MAIN delivers the event on the UI thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRepaymentRefresh(RepaymentRefreshEvent event) {
        loadBills();
    }

    private void loadBills() {
        NetworkClient.getInstance().queryRepayments(getActivity(), new RequestCallback() {
            @Override
            public void onSuccess(String json) {
                Repayment repayment = new Gson().fromJson(json, Repayment.class);
                // Clearing and adding replace the rows in place. An empty rows list leaves the
                // empty view showing.
                loans.clear();
                loans.addAll(repayment.message.rows);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {
                // Skips the toast once the fragment is detached, when getActivity is null.
                if (getActivity() != null) Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
