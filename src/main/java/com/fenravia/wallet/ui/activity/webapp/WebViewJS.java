/*
 * Bridge object whose annotated methods page JavaScript can call; CommonWebView registers it under
 * the name "android" together with its messageHandler. Each constructor casts the context to
 * BaseActivity. Only the Handler constructor makes firstLevel and secondLevel usable, since they
 * post messages 100 and 200 to that handler for CommonWebView to act on. The other methods either
 * start activities or hand UI work to the main thread.
 */
package com.fenravia.wallet.ui.activity.webapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.flow.FlowManager;
import com.fenravia.wallet.flow.FlowStep;
import com.fenravia.wallet.flow.UnverifiedStatus;
import com.fenravia.wallet.network.request.TiXianRequest;
import com.fenravia.wallet.ui.activity.HelpCenterWebActivity;
import com.fenravia.wallet.ui.activity.OnlineServiceActivity;
import com.fenravia.wallet.ui.Activity.LoginActivity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.PrefUtils;

public class WebViewJS {
    private Context mContext;
    private BaseActivity activity;
    private Handler handler;
    private Bundle bundle;

    public WebViewJS(Context context) {
        mContext = context;
        // The context must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) mContext;
    }

    public WebViewJS(Context context, Bundle bundle) {
        mContext = context;
        activity = (BaseActivity) mContext;
        this.bundle = bundle;
    }

    public WebViewJS(Context context, Handler handler) {
        mContext = context;
        activity = (BaseActivity) mContext;
        this.handler = handler;
    }


    @JavascriptInterface
    public void passwordValidated() {
        if (handler != null) {

        }
    }

    @JavascriptInterface
    public void passwordSetCompleted() {
        if (handler != null) {

        }
    }

    @JavascriptInterface
    public void newExtract() {
        // The empty default means a missing lender code leads to the withdrawal request branch,
        // unless the flow step is unverified.
        String lenderCode = (String) PrefUtils.get(AppConstants.lenderCodeKey, "");
        final FlowStep flowStep = FlowManager.getInstance().resolveStep();
        // An unverified step takes precedence and handles the activity itself; only otherwise does
        // the lender code choose between a tips dialog and starting the withdrawal.
        if (flowStep instanceof UnverifiedStatus) {
            flowStep.handle(activity);
        } else if ("JSYX".equals(lenderCode)) {
            // Bridge calls arrive off the main thread, so the dialog is shown through
            // runOnUiThread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showTipsDialog("温馨提示", activity.getString(R.string.main_tixian_js_tixian_tips));
                }
            });
        } else {
            TiXianRequest tiXianRequest = new TiXianRequest(activity);
            tiXianRequest.startWithdraw();
        }
    }

    @JavascriptInterface
    public void showCustomerService() {
        Intent intent = new Intent(activity, OnlineServiceActivity.class);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void intentToMain() {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        intent.putExtra("isFromMain", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_bottom_in, 0);
        // Unlike login, this also finishes the hosting activity, so pressing back does not return
        // to the page.
        activity.finish();
    }

    @JavascriptInterface
    public void JumpToNext() {
        // Works only when the host is a HelpCenterWebActivity; any other host fails this cast.
        final HelpCenterWebActivity helpCenter = (HelpCenterWebActivity) activity;
        helpCenter.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                helpCenter.showCloseButton();
            }
        });
    }

    @JavascriptInterface
    public void firstLevel() {
        Message message = new Message();
        // CommonWebView's handler treats 100 as the event that checks for the reset-password page
        // before choosing a dialog.
        message.what = 100;
        handler.sendMessage(message);
    }

    @JavascriptInterface
    public void secondLevel() {
        Message message = new Message();
        // 200 makes CommonWebView take the reset path regardless of the current page.
        message.what = 200;
        handler.sendMessage(message);
    }

    @JavascriptInterface
    public void login() {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        intent.putExtra("isFromMain", true);
        activity.startActivity(intent);
        // Leaves the hosting activity open beneath the login screen.
        activity.overridePendingTransition(R.anim.slide_bottom_in, 0);
    }
}
