/*
 * Drives the signing step of a withdrawal: it shows the contract terms passed in, runs two server
 * requests that check the deposit balance and then send an SMS code and fetch signing parameters,
 * and hands the typed code to a presenter. Tapping the code link starts requestCaptcha. When that
 * succeeds it calls requestSignInfo, which fills thirdEntity, picks agreement URLs by the stored
 * lender code and starts a 60-second countdown. The confirm button is enabled only when the code
 * field is non-empty and the agreement icon's Boolean tag is true. The presenter answers through
 * the listener methods, which show messages, open the trade-password screens or return to the main
 * screen, while an SMS receiver registered in onResume can fill the code field through a handler.
 */
package com.fenravia.wallet.ui.activity.tixian;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.percent.PercentFrameLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.entity.tixian.BSTradePasswordPageEntity;
import com.fenravia.wallet.entity.tixian.TixianAgreementDataEntity;
import com.fenravia.wallet.entity.tixian.TixianThirdEntity;
import com.fenravia.wallet.presenter.impl.withdraw.TixianCheckPresenterImpl;
import com.fenravia.wallet.presenter.withdraw.TixianCallback;
import com.fenravia.wallet.receiver.SmsReceiver;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.activity.webapp.CommonWebView;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.CommonUtils;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.RequestSender;
import com.fenravia.wallet.utils.SystemUtility;
import com.fenravia.wallet.utils.error.MyException;
import com.fenravia.wallet.utils.error.ResponseParser;
import com.fenravia.wallet.utils.sign.MyRequestParams;
import com.fenravia.wallet.view.withdraw.TixianAgreementListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class TixianAgreementActivity extends BaseActivity
        implements TextWatcher, View.OnClickListener, TixianAgreementListener {

    private TextView repayTermView;// 还款期限
    private TextView businessView;// 借款金额
    private TextView paymentMethodView;// 还款方式
    private TextView repayDateView;// 还款日期
    private TextView firstRepayDateView;//首期还款日
    private TextView bankCardView;// 银行卡
    private TextView captchaTimeView;// 获取验证码
    private TextView serviceAgreementView;
    private LinearLayout serviceAgreementLayout;
    private ImageView agreementIcon;// 协议图标
    private EditText captchaInput;// 验证码输入框
    private Button confirmButton;// 提交按钮
    /**
     * Signing parameters parsed from the second request. It stays null until that request succeeds
     * or a saved state restores it, which is why the confirm and agreement taps check it first.
     */
    private TixianThirdEntity thirdEntity;
    /**
     * Contract terms from the launching Intent under "tixianAgreement". initViews reads them
     * straight away without a null check, so they must be present.
     */
    private TixianAgreementDataEntity agreementData;
    private CaptchaCountDownTimer captchaTimer;// 验证码倒计时
    private TixianCallback tixianPresenter;
    /**
     * Labels for the agreement action sheet. Only configureAgreementUrls sets them, and their
     * order must match the position switch in showAgreementMenu.
     */
    private String[] actionSheetItems;
    private final int captchaMaxLength = 200;
    /**
     * Gates the countdown start in requestSignInfo; the timer's onFinish sets it back to true.
     */
    private boolean canRequestCaptcha = true;
    private SmsReceiver smsReceiver;
    private PercentFrameLayout repayDateLayout;

    private String resultText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // loadArguments must run before initViews, because initViews reads agreementData at once
        // to fill the terms.
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_tixian_agreement);
        loadArguments(savedInstanceState);
        setTitleText("签约放款");
        initViews();
    }

    private void loadArguments(Bundle savedInstanceState) {
        // After a recreation the saved state is preferred, so a thirdEntity fetched earlier
        // survives. On a fresh start thirdEntity stays null, and only agreementData and the result
        // text come from the Intent.
        if (savedInstanceState != null) {
            thirdEntity = savedInstanceState.getParcelable("tixianThird");
            agreementData = savedInstanceState.getParcelable("tixianAgreement");
            resultText = savedInstanceState.getString("result");
        } else {
            Intent intent = getIntent();
            agreementData = intent.getParcelableExtra("tixianAgreement");
            resultText = intent.getStringExtra("result");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so its callbacks do not touch views after destruction, and the
        // receiver registered in onResume is released.
        captchaTimer.cancel();
        unregisterReceiver(smsReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_agreement_icon: {
                toggleAgreementIcon();
                break;
            }
            case R.id.btn_tixian_agreement_confirm: {
                // isFastClick swallows rapid repeat taps so one press does not submit twice.
                if (SystemUtility.isFastClick())
                    break;
                MobclickAgent.onEvent(this, "extract_step_three_next");
                // thirdEntity is null until the code request chain has succeeded, so the submit is
                // refused with a prompt to fetch a code first.
                if (thirdEntity == null) {
                    showMessage("请先获取验证码");
                    break;
                }
                submitCaptcha();
                break;
            }
            case R.id.tv_tixian_agreement_get_second_captcha_time: {
                MobclickAgent.onEvent(this, "extract_get_sms_code");
                requestCaptcha();
                break;
            }
            case R.id.tv_tixian_service_agreement: {
                MobclickAgent.onEvent(this, "extract_service_protocol");
                if (thirdEntity == null) {
                    showMessage("请先获取验证码");
                    break;
                }
                // Opens the list of agreement documents, whose labels and URLs were chosen when
                // the signing parameters arrived.
                showAgreementMenu();
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The early-repay menu item is reused and retitled as a withdrawal cancel action.
        getMenuInflater().inflate(R.menu.menu_payback_details_repay_early, menu);
        menu.findItem(R.id.menuitem_payback_early).setTitle("取消提现");
        // Returning false keeps the options menu from being shown, so lender "JS" users get no
        // cancel action.
        if ("JS".equals(PrefUtils.get(AppConstants.lenderCodeKey, "")))
            return false;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuitem_payback_early: {
                MobclickAgent.onEvent(this, "tixian_agreement_cancel_request");
                alertView = new AlertView("温馨提示", "你正在尝试取消提现。取消提现后，再次申请需重新经过电话审核。是否确认取消？", null,
                                new String[]{"确认取消"},
                                new String[]{"再想想"}, this, AlertView.Style.Alert, true,
                                new OnItemClickListener() {

                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        Logger.logWarning("position=" + position);
                                        // Position 0 is the confirm-cancel button, which asks the
                                        // presenter to cancel the withdrawal for this contract ID.
                                        // Position 1 only closes the dialog.
                                        if (position == 0) {
                                            tixianPresenter.cancelWithdrawal(agreementData.getCONTRACTID());
                                        } else if (position == 1) {
                                            alertView.dismiss();
                                        }
                                    }
                                });
                // Not cancelable, so the user has to pick one of the two buttons.
                alertView.setCancelable(false);
                alertView.show();
                break;
            }
            default:
                break;
        }
        // super is called for every item, including the one handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * CountDownTimer的封装
     */
    private class CaptchaCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CaptchaCountDownTimer(long millisInFuture, long countDownInterval) {
            // Counts down for millisInFuture and calls onTick every countDownInterval until
            // onFinish.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Once the minute runs out, the code link is relabelled for a resend, made clickable
            // again and turned blue.
            captchaTimeView.setText("重新获取");
            canRequestCaptcha = true;
            captchaTimeView.setClickable(true);
            captchaTimeView.setTextColor(getResources().getColor(R.color.color_tixian_blue));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left come from integer division, so 59,400 ms remaining displays as
            // 59.
            captchaTimeView.setText(String.format(getString(R.string.get_captcha_count_down_format), millisUntilFinished / 1000));
        }
    }

    private void initViews() {
        // The presenter and the SMS receiver are created here, before any request or onResume
        // registration can use them.
        tixianPresenter = new TixianCheckPresenterImpl(this, this);
        smsReceiver = new SmsReceiver(captchaHandler);
        repayDateView = (TextView) findViewById(R.id.tv_repay_date);
        firstRepayDateView = (TextView) findViewById(R.id.tv_first_repay_date);
        SimpleDateFormat sdf ;
        SimpleDateFormat sdfDay ;
        SimpleDateFormat fullFormat;
        // FIRSTDATE is parsed as yyyy-MM-dd and feeds both the monthly repayment day and the full
        // first-date text. If parsing fails, both views keep their layout text.
        try{
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date firstRepayDate = sdf.parse(agreementData.getFIRSTDATE());
            sdfDay = new SimpleDateFormat("每月dd日",Locale.CHINA);
            String monthlyRepayDay = sdfDay.format(firstRepayDate);

            fullFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            String firstRepayDateText = fullFormat.format(firstRepayDate);

            SimpleDateFormat dayFormat = new SimpleDateFormat("dd",Locale.CHINA);
            String repayDay = dayFormat.format(firstRepayDate);
            // Days 29 to 31 are capped at the 28th so the shown monthly day exists in every month.
            // A first date on the 30th shows the 28th, while one on the 15th shows the 15th.
            if (Integer.parseInt(repayDay) > 28) {
                repayDateView.setText("每月28日");
            } else {
                repayDateView.setText(monthlyRepayDay);
            }
            firstRepayDateView.setText(firstRepayDateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        bankCardView = (TextView) findViewById(R.id.tv_tixian_agreement_bank_card);
        businessView = (TextView) findViewById(R.id.tv_tixian_agreement_business);
        repayTermView = (TextView) findViewById(R.id.tv_tixian_agreement_repay_term);
        paymentMethodView = (TextView) findViewById(R.id.tv_tixian_agreement_payment_method);

        captchaTimeView = (TextView) findViewById(R.id.tv_tixian_agreement_get_second_captcha_time);
        captchaTimeView.setClickable(false);

        serviceAgreementView = (TextView) findViewById(R.id.tv_tixian_service_agreement);
        serviceAgreementLayout = (LinearLayout) findViewById(R.id.ll_tixian_service_agreement);
        agreementIcon = (ImageView) findViewById(R.id.iv_agreement_icon);
        // The Boolean tag holds the agreed state read by toggleAgreementIcon and
        // updateConfirmButton. It must be set before the final updateConfirmButton call, which
        // casts it.
        agreementIcon.setTag(false);
        agreementIcon.setOnClickListener(this);
        captchaInput = (EditText)

                findViewById(R.id.et_tixian_agreement_captcha);
        // Each edit re-checks whether the confirm button may be enabled.
        captchaInput.addTextChangedListener(this);
        confirmButton = (Button) findViewById(R.id.btn_tixian_agreement_confirm);

        repayTermView.setText(agreementData.getTOTALPERIOD() + "个月(期)");
        // BUSINESSSUM is a string parsed with Double.valueOf, so the amount must be numeric.
        businessView.setText(String.format(getString(R.string.money_yuan_format), Double.valueOf(agreementData.getBUSINESSSUM())));
        paymentMethodView.setText(agreementData.getPAYMENTMETHOD());
        // An unknown bank code gives an empty name, so only the bracketed last four card digits
        // show.
        bankCardView.setText(bankName(agreementData.getBANKCODE()) + "("
                + CommonUtils.getLastFour(agreementData.getBANKCARD()) + ")");
        repayDateLayout = (PercentFrameLayout) findViewById(R.id.pfl_repay_date);
        String lenderCode = (String) PrefUtils.get(AppConstants.lenderCodeKey, "");
        // For lender "JS" the repayment-day row and its divider are hidden.
        if ("JS".equals(lenderCode)) {
            repayDateLayout.setVisibility(View.GONE);
            findViewById(R.id.v_line).setVisibility(View.GONE);
        }

        confirmButton.setOnClickListener(this);
        confirmButton.setEnabled(false);

        captchaTimeView.setOnClickListener(this);
        serviceAgreementView.setOnClickListener(this);

        // 60,000 ms in total with a 1,000 ms tick. The timer is created here but only started once
        // requestSignInfo succeeds.
        captchaTimer = new CaptchaCountDownTimer(1000 * 60, 1000);
        // Starts with the button disabled, since the field is empty and the tag is false.
        updateConfirmButton();
    }

    private String bankName(String bankCode) {
        // Maps a bank code to its display name, and any code not listed returns an empty string.
        // Switching on a String needs a non-null code, or it throws NullPointerException.
        String bankName = "";
        switch (bankCode) {
            case "CMB":
                // 招商银行
                bankName = "招商银行";
                break;
            case "CIB":
                // 兴业银行
                bankName = "兴业银行";
                break;
            case "ABC":
                // 中国农业银行
                bankName = "中国农业银行";
                break;
            case "CMBC":
                // 中国民生银行
                bankName = "民生银行";
                break;
            case "COMM":
                // 中国交通银行
                bankName = "中国交通银行";
                break;
            case "CCB":
                // 中国建设银行
                bankName = "中国建设银行";
                break;
            case "CEB":
                // 中国光大银行
                bankName = "中国光大银行";
                break;
            case "BOC":
                // 中国银行
                bankName = "中国银行";
                break;
            case "ICBC":
                // 中国工商银行
                bankName = "中国工商银行";
                break;
            case "SZPAB":
                // 平安银行
                bankName = "平安银行";
                break;
            case "CITIC":
                // 中信银行
                bankName = "中信银行";
                break;
            case "JSBANK":
                // 晋商银行
                bankName = "晋商银行";
                break;
            case "HXB":
                // 华夏银行
                bankName = "华夏银行";
                break;
            case "BSB":
                // 包商银行
                bankName = "包商银行";
                break;
        }
        return bankName;
    }

    private void showAgreementMenu() {
        // Position 0 opens serviceUrl and position 1 opens contractUrl, matching the label order
        // in actionSheetItems. The "JS" list has only one label, so there only position 0 can
        // occur.
        alertView = new AlertView(null, null, null, null, actionSheetItems, this, AlertView.Style.ActionSheet
                , true, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismiss();
                switch (position) {
                    case 0:
                        openWebPage(thirdEntity.serviceUrl);
                        break;
                    case 1:
                        openWebPage(thirdEntity.contractUrl);
                        break;
                }
            }
        });
        alertView.setCancelable(true);
        alertView.show();
    }
    /**
     * Copies the lender-specific URLs onto the shared serviceUrl and contractUrl fields that
     * showAgreementMenu opens. "BS" and the default case set both fields with two labels, while
     * "JS" sets only the service URL with one label.
     */
    private void configureAgreementUrls() {
        String lenderCode = (String) PrefUtils.get(AppConstants.lenderCodeKey, "");
        if ("BS".equals(lenderCode)) {
            thirdEntity.contractUrl = thirdEntity.bscontractUrl;
            thirdEntity.serviceUrl = thirdEntity.bsserviceUrl;
            actionSheetItems = new String[]{"提现服务协议", "借款要素确认单"};
        } else if ("JS".equals(lenderCode)) {
            thirdEntity.serviceUrl = thirdEntity.jsserviceUrl;
            actionSheetItems = new String[]{"提现服务协议"};
        } else {
            thirdEntity.contractUrl = thirdEntity.yjfcontractUrl;
            thirdEntity.serviceUrl = thirdEntity.yjfserviceUrl;
            actionSheetItems = new String[]{"提现服务协议", "个人借款合同"};
        }
    }

    /**
     * 切换协议图标
     */
    private void toggleAgreementIcon() {
        // Flips the Boolean tag and its icon, then re-evaluates the confirm button.
        boolean isAgreed = (boolean) agreementIcon.getTag();
        if (isAgreed) {
            agreementIcon.setTag(false);
            agreementIcon.setImageResource(R.mipmap.tixian_agreement_unselect_icon);
        } else {
            agreementIcon.setTag(true);
            agreementIcon.setImageResource(R.mipmap.tixian_agreement_select_icon);
        }
        updateConfirmButton();
    }

    /**
     * 第一步请求
     */
    private void requestCaptcha() {
        // First step: the server checks the balance. Only messageCode "1" moves on to
        // requestSignInfo, and the loading indicator stays up because the second request hides it
        // when it finishes.
        String pathUrl = ApiUrls.apiBaseUrl + "/doInvoke2";
        MyRequestParams params = new MyRequestParams();
        params.add("funcNo", "3018006");// 判断是否有足够保证金余额
        params.add("CUSTOMERID", PrefUtils.getCustomerId());
        params.add("BUSINESSSUM", agreementData.getBUSINESSSUM());
        params.add("CONTRACTID",agreementData.getCONTRACTID());
        params.sign();
        showLoading(true);
        RequestSender.send(this, pathUrl, params, new BaseJsonHttpResponseHandler<Object>() {
            @Override
            protected Object parseResponse(String responseBody, boolean isFailure) throws Throwable {
                // Returning null leaves the typed response unused, so onSuccess parses the raw
                // string itself.
                return null;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString, Object response) {
                Logger.logInfo("是否有足够保证金余额-----3018006---->" + responseString);
                try {
                    JsonElement rows = ResponseParser.parseRows(responseString);
                    String message = "";
                    String messageCode = "";
                    // If rows lack messageCode or message, the JSONException is swallowed and
                    // messageCode stays empty, which leads to the failure branch.
                    try {
                        JSONObject jsonObject = new JSONObject(rows.toString());
                        messageCode = jsonObject.getString("messageCode");
                        message = jsonObject.getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (messageCode.equals("1")) {
                        requestSignInfo();
                    } else {
                        showLoading(false);
                        // Any other code opens the result screen in its "failOwn" mode with the
                        // server message, which may be empty.
                        Intent intent = new Intent(TixianAgreementActivity.this, TixianResultSuccessActivity.class);
                        intent.putExtra("tixianResultTag", "failOwn");
                        intent.putExtra("msg", message);
                        startActivity(intent);
                    }
                } catch (MyException e) {
                    // ResponseParser throws MyException for an error response. Its message is
                    // shown and its error code is passed to handleErrorCode.
                    showLoading(false);
                    showMessage(e.getMessage());
                    handleErrorCode(e.getError_code());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseString, Object response) {
                Logger.logWarning(throwable.toString());
                showLoading(false);
                showMessage(getString(R.string.network_error));
            }
        });
    }

    /**
     * 第二步请求
     */
    private void requestSignInfo() {
        // Second step: asks the server to send the SMS code and return signing parameters for this
        // contract, bank card, phone number and ID number.
        String pathUrl = ApiUrls.apiBaseUrl + "/doInvoke2";
        MyRequestParams params = new MyRequestParams();
        params.add("funcNo", "1002004");// 发送验证码并获取签约参数
        params.add("customerid", PrefUtils.getCustomerId());
        params.add("contractid", agreementData.getCONTRACTID());
        params.add("bankcard", agreementData.getBANKCARD());
        params.add("phonenum", PrefUtils.getPhoneNum());
        params.add("idcardnum", ((String) PrefUtils.get(AppConstants.identityCodeKey, "")));
        params.add("CONTRACTNO",agreementData.getCONTRACTNO());
        params.sign();
        showLoading(true);
        RequestSender.send(this, pathUrl, params, new BaseJsonHttpResponseHandler<Object>() {

            @Override
            protected Object parseResponse(String responseBody, boolean isFailure) throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString, Object response) {
                Logger.logInfo(responseString);
                // Loading is hidden on every success path, which also ends the indicator left on
                // by requestCaptcha.
                showLoading(false);
                try {
                    JsonElement rows = ResponseParser.parseRows(responseString);
                    // An empty rows payload counts as a system error and leaves thirdEntity, the
                    // timer and the agreement layout untouched.
                    if (rows.toString().equals("")) {
                        showMessage("系统异常，请重试!");
                    } else {
                        // Gson fills thirdEntity from rows. The URLs and labels are set before the
                        // agreement layout becomes visible, so the menu has something to show.
                        thirdEntity = new Gson().fromJson(rows, TixianThirdEntity.class);
                        // 兼容判断各个渠道用户协议地址
                        if (thirdEntity != null) {
                            configureAgreementUrls();
                        }
                        if (canRequestCaptcha) {
                            // Starts the 60-second lockout and greys out the code link until
                            // onFinish.
                            captchaTimer.start();
                            captchaTimeView.setClickable(false);
                            captchaTimeView.setTextColor(getResources().getColor(R.color.color_deep_gray));
                        }
                        serviceAgreementLayout.setVisibility(View.VISIBLE);
                    }
                } catch (MyException e) {
                    showMessage(e.getMessage());
                    handleErrorCode(e.getError_code());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseString, Object response) {
                Logger.logWarning(throwable.toString());
                showLoading(false);
                showMessage(getString(R.string.network_error));
            }
        });
    }

    /**
     * 第三步请求
     */
    private void submitCaptcha() {
        // Whitespace-only input passes updateConfirmButton, which checks the untrimmed text, but
        // is dropped here without a message. For example, "  " enables the button yet nothing is
        // submitted.
        if (TextUtils.isEmpty(captchaInput.getText().toString().trim())) {
            return;
        }
        // The trimmed code is stored on thirdEntity so the presenter receives it together with the
        // signing parameters.
        thirdEntity.setChallengeCode(captchaInput.getText().toString().trim());

        tixianPresenter.submitAgreement(agreementData, thirdEntity);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateConfirmButton();
    }

    /**
     * 提交按钮状态控制
     */
    private void updateConfirmButton() {
        // Enabled only when both hold: the field has any text and the agreement tag is true.
        if (TextUtils.isEmpty(captchaInput.getText().toString()) || (!(boolean) agreementIcon.getTag())) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    /**
     * 打开网页
     *
     * @param url 网页地址
     */
    private void openWebPage(String url) {
        Intent intent = new Intent(TixianAgreementActivity.this, CommonWebView.class);
        // Opens the page with an empty title, passing the address under "loadUrl".
        intent.putExtra("titleName", "");
        intent.putExtra("loadUrl", url);
        startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read in loadArguments, so both entities survive recreation.
        outState.putParcelable("tixianThird", thirdEntity);
        outState.putParcelable("tixianAgreement", agreementData);
    }

    /**
     * Receives codes from SmsReceiver. Calling setText fires afterTextChanged, so an auto-filled
     * code also updates the confirm button.
     */
    private Handler captchaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            captchaInput.setText(msg.obj.toString());
        }
    };

    @Override
    public void onMessage(String message) {
        showMessage(message);
    }

    /**
     * 打开交易密码
     */
    @Override
    public void openTradePassword() {
        Intent intent = new Intent(TixianAgreementActivity.this, InputTradePasswordActivity.class);
        // Both entities are passed on so the password screen can continue the signing with the
        // same contract and parameters.
        intent.putExtra("tixianAgreement", agreementData);
        intent.putExtra("tixianThird", thirdEntity);
        startActivity(intent);
    }

    /**
     * 跳转交易密码界面
     */
    @Override
    public void onTradePasswordPage(BSTradePasswordPageEntity entity, TixianAgreementDataEntity dataEntity) {
        // The contract ID is saved to preferences and CommonWebView.defaultRequestCode is reset to
        // 0. Then the lender's password registration page opens with the contract data attached.
        PrefUtils.put(AppConstants.contractIdKey, dataEntity.getCONTRACTID());
        CommonWebView.defaultRequestCode = 0;
        Intent intent = new Intent(TixianAgreementActivity.this, CommonWebView.class);
        intent.putExtra("titleName", "");
        intent.putExtra("loadUrl", entity.BSREGISTPWDURL);
        intent.putExtra("tixianAgreement", dataEntity);
        startActivity(intent);
    }

    @Override
    public void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity in the task, and finish()
        // closes this screen either way.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        IntentFilter intentFilter = new IntentFilter();
        // Listens for incoming SMS at the highest priority so the receiver can fill the code
        // field; onDestroy unregisters it.
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(smsReceiver, intentFilter);
    }
}
