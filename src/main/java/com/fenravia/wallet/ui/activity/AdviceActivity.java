/*
 * Feedback screen. onCreate shows the layout, and initViews wires the submit button to submit.
 * submit runs checkInput, which rejects an empty message and any contact that passes none of the
 * phone, e-mail and QQ checks. Only when both pass does submit show loading and send both values
 * through NetApi with a FeedbackCallback.
 */
package com.fenravia.wallet.ui.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.ContactValidator;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.ui.base.BaseActivity;

/**
 * 用户意见反馈
 */

public class AdviceActivity extends BaseActivity implements View.OnClickListener {

    private EditText contentEdit;
    private EditText contactEdit;
    private Button submitButton;

    private String content;
    private String contact;

    private void initViews() {
        contentEdit = (EditText) findViewById(R.id.content);
        contactEdit = (EditText) findViewById(R.id.contact);
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
    }

    /**
     * Stores the trimmed inputs in content and contact as a side effect, and submit reads those
     * fields afterwards, so this must run before the request is built. Because of the trim, input
     * made only of spaces counts as empty.
     */
    private boolean checkInput() {
        content = contentEdit.getText().toString().trim();
        contact = contactEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("意见不能为空！");
            return false;
        }
        if (ContactValidator.isPhoneNumber(contact)
                || ContactValidator.isEmail(contact)
                || ContactValidator.isQqNumber(contact)) {

        } else {
            showToast("请填写有效的联系方式！");
            return false;
        }
        return true;
    }

    private void submit() {
        if (checkInput()) {
            showLoading(true);
            NetApi.getInstance().submitAdvice(this, content, contact, "", new FeedbackCallback(this));
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitleText("意见反馈");
        initViews();
    }
}
