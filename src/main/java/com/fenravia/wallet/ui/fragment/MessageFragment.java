/*
 * Shows the account header and sends taps on its items to the matching screens. The header reads
 * the token and phone number from preferences on every resume, so a login done elsewhere shows on
 * return. Only the header tap checks the token; the other items open their screens either way.
 */
package com.fenravia.wallet.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.Activity.AdviceActivity;
import com.fenravia.wallet.ui.Activity.LoginActivity;
import com.fenravia.wallet.ui.Activity.mine.AccountDetailActivity;
import com.fenravia.wallet.ui.Activity.mine.ProgressActivity;
import com.fenravia.wallet.ui.Activity.mine.SafeSettingActivity;
import com.fenravia.wallet.ui.activity.MessageCenterActivity;
import com.fenravia.wallet.ui.activity.mine.AboutUsActivity;
import com.fenravia.wallet.utils.PrefUtils;

/**
 * 我的: the account header and the entries to the user's screens.
 */
public class MessageFragment extends Fragment implements View.OnClickListener {

    private TextView accountView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        accountView = (TextView) view.findViewById(R.id.tv_account);
        // This fragment is the one listener for the header and all six items, and onClick tells
        // them apart by id.
        for (int id : new int[]{R.id.tv_account, R.id.item_information, R.id.item_progress, R.id.item_safe_setting,
                R.id.item_message, R.id.item_advice, R.id.item_about}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String phone = PrefUtils.getPhoneNum();
        // An empty token counts as logged out and shows "登录/注册". Otherwise the stored phone number
        // is shown.
        accountView.setText(TextUtils.isEmpty(PrefUtils.getToken()) ? "登录/注册" : phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_account:
                // When the user is already logged in, tapping the header does nothing.
                if (TextUtils.isEmpty(PrefUtils.getToken())) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // isFromMain is sent as true for the login screen to read.
                    intent.putExtra("isFromMain", true);
                    startActivity(intent);
                }
                break;
            case R.id.item_information:
                startActivity(new Intent(getActivity(), AccountDetailActivity.class));
                break;
            case R.id.item_progress:
                startActivity(new Intent(getActivity(), ProgressActivity.class));
                break;
            case R.id.item_safe_setting:
                startActivity(new Intent(getActivity(), SafeSettingActivity.class));
                break;
            case R.id.item_message:
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;
            case R.id.item_advice:
                startActivity(new Intent(getActivity(), AdviceActivity.class));
                break;
            case R.id.item_about:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            default:
                break;
        }
    }
}
