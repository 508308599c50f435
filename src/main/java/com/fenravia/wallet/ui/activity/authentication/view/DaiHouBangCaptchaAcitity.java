/*
 * Shows the user's masked phone number, collects an SMS verification code, and sends it to
 * DaiHouBangCaptchaPresenter together with the token response and a six-digit random code. The
 * presenter reports back through handleCaptchaResponse, which either finishes the page or asks for
 * the code again. timeOutFlag and randomCode are shared between validate and the other handlers. A
 * 120-second CaptchaCountDownTimer keeps the resend link unclickable while it runs. The activity
 * is registered with EventBus from onCreate to onDestroy, so a String event carrying this class's
 * simple name restarts the countdown.
 */
package com.fenravia.wallet.ui.activity.authentication.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenravia.wallet.R;
import com.fenravia.wallet.base.BaseContentActivity;
import com.fenravia.wallet.base.BasePresenter;
import com.fenravia.wallet.binding.BundleField;
import com.fenravia.wallet.data.CaptchaPassedEvent;
import com.fenravia.wallet.network.requestInterface.DaiHouBangRequest;
import com.fenravia.wallet.ui.activity.authentication.presenter.DaiHouBangCaptchaPresenter;
import com.fenravia.wallet.utils.CaptchaCountDownTimer;
import com.fenravia.wallet.utils.CommonUtils;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.watcher.EnableButtonWatcher;
import com.fenravia.wallet.watcher.InputValidator;

import java.security.SecureRandom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DaiHouBangCaptchaAcitity extends BaseContentActivity implements InputValidator {

    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.tv_countdown)
    TextView tvCounter;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BundleField(key = "istimeout")
    private String timeOutFlag = "0";//是否超时
    @BundleField(key = "gettimeout")
    private String requestTimeOut = "0";
    @BundleField(key = "randomcode")
    private String randomCode;
    @BundleField(key = "getrandomcode")
    private String sendRandomCode;

    @BundleField(key = "token")
    private DaiHouBangRequest.DaiHouBangTokenResponse tokenResponse;

    /**
     * Holds the last presenter reply; handleCaptchaResponse also copies its isTimeOut value into
     * timeOutFlag.
     */
    private DaiHouBangRequest.DaiHouBangCaptchaResponse captchaResponse;
    /**
     * Created only in startCountdown, so it is null until then; onDestroy checks for that before
     * cancelling.
     */
    private CaptchaCountDownTimer countdownTimer;

    @OnClick(R.id.btn_confirm)
    public void validate(View view) {
        //未超时时生成六位随机码
        if ("0".equals(timeOutFlag)) {
            // nextInt(900000) yields 0..899999, so adding 100000 gives a value from 100000 to
            // 999999, always six digits (0 gives 100000, 899999 gives 999999).
            randomCode = String.valueOf(new SecureRandom().nextInt(900000) + 100000);
        }
        // Spaces are removed so that a code typed as "12 34 56" is submitted as "123456".
        final String captcha = etCaptcha.getText().toString().replace(" ", "");
        ((DaiHouBangCaptchaPresenter) presenter).submitCaptcha(tokenResponse, captcha, timeOutFlag, randomCode);
    }

    @OnClick(R.id.tv_countdown)
    public void getCaptcha(View view) {
        // The resend link uses its own flag and code pair, separate from timeOutFlag and
        // randomCode used by confirm.
        if ("0".equals(requestTimeOut)){
            sendRandomCode = String.valueOf(new SecureRandom().nextInt(900000) + 100000);
        }
        ((DaiHouBangCaptchaPresenter) presenter).setTokenResponse(tokenResponse);
        ((DaiHouBangCaptchaPresenter) presenter).sendCaptcha(tokenResponse.psd);
    }

    /**
     * Delivered on the main thread, so the timer can update the TextView directly. Any String
     * posted on the default bus reaches this method, and only the one equal to
     * "DaiHouBangCaptchaAcitity" restarts the countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveCaptcha(String action) {
        String className = getClass().getSimpleName();
        if (className.equals(action)) {
            countdownTimer.start();
        }
    }

    public void markTimedOut() {
        // With the flag set to "1", the next confirm tap reuses the current randomCode instead of
        // generating a new one.
        timeOutFlag = "1";
    }

    public void handleCaptchaResponse(DaiHouBangRequest.DaiHouBangCaptchaResponse response) {
        captchaResponse = response;
        // The server's timeout state replaces the local flag, so it decides whether the next
        // submit draws a new random code.
        timeOutFlag = captchaResponse.isTimeOut;
        // Status "0" posts CaptchaPassedEvent and closes the page. Statuses "1" and "2" clear the
        // input and ask for the code again. Any other status only shows the server's content text.
        if ("0".equals(captchaResponse.status)) {
            EventBus.getDefault().post(new CaptchaPassedEvent());
            finish();
        } else if ("1".equals(captchaResponse.status) || "2".equals(captchaResponse.status)) {
            etCaptcha.setText("");
            etCaptcha.setHint("请再次输入验证码");
        } else {
            showMessage(captchaResponse.content);
        }
    }

    @Override
    public boolean isValid() {
        // getText() is checked for null and replaced with "". After spaces are removed, input made
        // only of spaces counts as empty, so the confirm button stays disabled.
        String inputNum = etCaptcha.getText() != null ? etCaptcha.getText().toString() : "";
        inputNum = inputNum.replace(" ", "");
        return !TextUtils.isEmpty(inputNum);
    }

    // START: boilerplate code here
    @Override
    public int getLayoutId() {
        return R.layout.activity_mobiephone_captcha;
    }

    @Override
    public void initViews() {
        // The stored phone number is masked before it is shown in the "code sent to" line.
        String phoneText = "已向" + CommonUtils.maskCardNumber(PrefUtils.getPhoneNum()) + "发送短信验证码";
        tvPhoneNum.setText(phoneText);
        // The watcher is given this activity as its InputValidator and the confirm button as its
        // target, so isValid is checked as the user types.
        etCaptcha.addTextChangedListener(new EnableButtonWatcher(this, btnConfirm));
    }

    @Override
    public String getPageTitle() {
        return "手机认证";
    }

    @Override
    public void onReady() {

    }

    @Override
    public void startCountdown() {
        // The token is read from the "token" extra here, before the countdown starts; getCaptcha
        // later needs its psd field.
        tokenResponse = (DaiHouBangRequest.DaiHouBangTokenResponse) getIntent().getSerializableExtra("token");
        countdownTimer = new CaptchaCountDownTimer(120 * 1000, 1000, new CaptchaCountDownTimer.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds by integer division, for example 119500 ms becomes "119", so the
                // label reads "重新发送(119S)".
                String time = Long.toString(millisUntilFinished / 1000);
                tvCounter.setText("重新发送" + "(" + time + "S)");
                tvCounter.setTextColor(getResources().getColor(R.color.color_deep_gray));
                // The link is unclickable on every tick and is made clickable again only in
                // onFinish, so a resend is not possible until the full 120 s have passed.
                tvCounter.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvCounter.setText("重新发送");
                tvCounter.setClickable(true);
                tvCounter.setTextColor(getResources().getColor(R.color.color_deep_blue));
            }
        });
        countdownTimer.start();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so receiveCaptcha can run
        // only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (countdownTimer != null) {
            // Cancelling stops further ticks from touching views after the activity has been
            // destroyed.
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    public DaiHouBangCaptchaPresenter newPresenter() {
        return new DaiHouBangCaptchaPresenter(this);
    }
    // END: boilerplate code here
}
