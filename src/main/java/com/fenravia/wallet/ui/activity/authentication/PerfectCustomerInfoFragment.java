/*
 * Collects the four picked values and the monthly income, then submits them. Entries of rows and
 * values at the same index belong to one pick row, so a tap is matched to its label by index.
 * Submit checks the income first and then that no label still shows the placeholder. The ids sent
 * are whatever the shared AuthPageHelper singleton holds at that moment, and a successful reply
 * records authentication step "4" and closes the host activity.
 */
package com.fenravia.wallet.ui.Activity.authentication;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.PrefUtils;

/**
 * 完善信息: household, marriage, profession and housing, picked from lists, and the monthly income
 * are saved on the server; that ends the authentication.
 */
public class PerfectCustomerInfoFragment extends Fragment implements View.OnClickListener {
    /**
     * Parallel to the label ids in onCreateView: index 0 is the address row and 3 the housing row,
     * so both arrays must keep the same order.
     */
    private final int[] rows = {R.id.ll_select_address, R.id.ll_select_marry, R.id.ll_select_prfession, R.id.ll_select_income_type};
    private final TextView[] values = new TextView[4];
    private EditText incomeEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_auth_personal, container, false);
        int[] valueIds = {R.id.tv_address, R.id.tv_marriage, R.id.tv_profession, R.id.tv_housing};
        for (int i = 0; i < 4; i++) {
            values[i] = (TextView) view.findViewById(valueIds[i]);
            view.findViewById(rows[i]).setOnClickListener(this);
        }
        incomeEdit = (EditText) view.findViewById(R.id.et_income);
        view.findViewById(R.id.bt_commit_info_then).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Final so the request callback can use it; the host must be a BaseActivity or the cast
        // throws.
        final BaseActivity activity = (BaseActivity) getActivity();
        AuthPageHelper helper = AuthPageHelper.getInstance();
        for (int i = 0; i < 4; i++) {
            if (v.getId() == rows[i]) {
                // Rows map to option lists 1 to 4 (row index plus one), and each choice is written
                // back into the label at the same index; the return keeps a row tap from falling
                // through to submit.
                helper.showOptionDialog(activity, values[i], 2, i + 1);
                return;
            }
        }
        String income = incomeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(income)) {
            activity.showToast("请输入月收入");
            return;
        }
        // A single label still reading "请选择" is enough to block submission.
        for (TextView value : values) {
            if ("请选择".equals(value.getText().toString())) {
                activity.showToast("请选择相关信息");
                return;
            }
        }
        NetApi.getInstance().submitPersonalInfo(activity, income, helper.addressId, helper.marriageId, helper.professionId,
                helper.housingId, new StageCallback(activity) {
                    @Override
                    void done(String rows) {
                        // The step is stored before the activity closes, so it is saved even
                        // though the screen goes away right after.
                        PrefUtils.put(AppConfig.AUTHENTICATION_STEP, "4");
                        activity.showToast("认证完成");
                        activity.finish();
                    }
                });
    }
}
