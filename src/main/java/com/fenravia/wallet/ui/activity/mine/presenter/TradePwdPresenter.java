/*
 * Sends a trade password to the server through ResetPswRequest. On success it passes the response
 * to the view's onCheckSuccess on the main thread. Error replies are handled by ActivitySubscriber
 * with the view's activity, so onCheckSuccess is called only for an accepted password.
 */
package com.fenravia.wallet.ui.activity.mine.presenter;

import com.fenravia.wallet.mvp.BasePresenter;
import com.fenravia.wallet.network.request.ResetPswRequest;
import com.fenravia.wallet.network.response.CodeAndMsg;
import com.fenravia.wallet.subscriber.ActivitySubscriber;
import com.fenravia.wallet.ui.activity.mine.view.CheckTradePwdView;
import com.fenravia.wallet.ui.base.BaseActivity;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Checks the trade password with the server; a wrong one is shown as the server's error.
 */
public class TradePwdPresenter extends BasePresenter {

    public TradePwdPresenter(CheckTradePwdView view) {
        super(view);
    }

    public void checkTradePassword(String password) {
        ResetPswRequest.checkTradePsw(password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivitySubscriber<CodeAndMsg>((BaseActivity) view.getActivity()) {
                    @Override
                    public void onSuccess(CodeAndMsg codeAndMsg) {
                        ((CheckTradePwdView) view).onCheckSuccess(codeAndMsg);
                    }
                });
    }
}
