/*
 * Reads both password grids when the commit button is tapped and sends the password once three
 * checks pass, in this order: both filled, both equal, exactly six characters. For example,
 * "12345" typed twice passes the first two checks and is stopped by the third.
 */
package com.fenravia.wallet.ui.Activity.authentication;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.event.SetTradePswCompleteEvent;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.tradepassword.GridPasswordView;

import de.greenrobot.event.EventBus;

/**
 * 交易密码: the six-digit trade password, typed twice, is set on the server; then
 * SetTradePswCompleteEvent.
 */
public class SetTradePswFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Final so the click listener can look up the two grids at click time.
        final View view = inflater.inflate(R.layout.page_auth_trade_password, container, false);
        view.findViewById(R.id.bt_commit_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity activity = (BaseActivity) getActivity();
                String password = ((GridPasswordView) view.findViewById(R.id.gpv_password)).getPassWord();
                String confirm = ((GridPasswordView) view.findViewById(R.id.gpv_password_confirm)).getPassWord();
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirm)) {
                    activity.showToast("请输入交易密码");
                } else if (!password.equals(confirm)) {
                    activity.showToast("交易密码不相同");
                } else if (password.length() != 6) {
                    activity.showToast("交易密码必须为6位");
                } else {
                    // StageCallback shows loading when created and hides it on the reply; a
                    // failure shows the server's message and leaves the page as it is.
                    NetApi.getInstance().setTradePassword(activity, password, new StageCallback(activity) {
                        @Override
                        void done(String rows) {
                            // Posted on the de.greenrobot.event bus; unlike the other stages, no
                            // step is stored here.
                            EventBus.getDefault().post(new SetTradePswCompleteEvent());
                        }
                    });
                }
            }
        });
        return view;
    }
}
