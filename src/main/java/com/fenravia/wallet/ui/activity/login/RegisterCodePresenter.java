/*
 * Runs the code step of registration for RegisterCodeActivity. sendCaptcha asks the server for a
 * "register" code and, on success, posts the phone on the default EventBus. register takes two
 * requests: it first verifies the entered code, then reads the KEY from that reply, and only then
 * registers with phone, password and key. Each method shows the activity's loading state before it
 * sends a request.
 */
package com.fenravia.wallet.ui.activity.login;

import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.base.BasePresenter;
import com.fenravia.wallet.ui.Activity.RegistrationCallback;
import com.fenravia.wallet.ui.Activity.ScreenCallback;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

/**
 * The code step of registering: sends the code (the sent phone is posted, which starts the
 * screen's countdown), then verifies it and registers with the key it gives.
 */
public class RegisterCodePresenter extends BasePresenter {

    private final RegisterCodeActivity activity;

    public RegisterCodePresenter(RegisterCodeActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void sendCaptcha(final String phone) {
        activity.showLoading();
        NetApi.getInstance().sendCaptcha(activity, phone, null, "register", new ScreenCallback<BaseActivity>(activity) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // Posted only after the server accepted the request, so subscribers react to a
                // code that was actually sent, not to the tap.
                EventBus.getDefault().post(phone);
            }
        });
    }

    public void register(final String phone, String captcha, final String password) {
        activity.showLoading();
        NetApi.getInstance().verifyCaptcha(activity, phone, null, captcha, "register", new ScreenCallback<BaseActivity>(activity) {
            @Override
            public void onSuccess(String content) {
                // If the reply has no KEY member, get returns null and this line throws. The
                // register call is then never made.
                String key = JsonParser.parseString(content).getAsJsonObject().get("KEY").getAsString();
                NetApi.getInstance().register(activity, phone, password, key, new RegistrationCallback(activity));
            }
        });
    }
}
