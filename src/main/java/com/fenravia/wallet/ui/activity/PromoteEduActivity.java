package com.fenravia.wallet.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.base.BaseContentActivity;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.device.ActivationRequests;
import com.fenravia.wallet.utils.error.MyException;
import com.google.gson.JsonElement;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 信用分: the credit score, which raises the credit line, and what moves it (the weekly check-in,
 * paying back on time, paying late), with the check-in one tap away.
 */
public class PromoteEduActivity extends BaseContentActivity {

    @BindView(R.id.tr_sign_in)
    TableRow trSignIn;
    @BindView(R.id.tr_payback)
    TableRow trPayback;
    @BindView(R.id.tr_overdue)
    TableRow trOverdue;
    @BindView(R.id.tv_credit_score)
    TextView tvCreditScore;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_promote_edu;
    }

    @Override
    public String getTitleText() {
        return "信用分";
    }

    /** The score again on each return, since a check-in raises it. */
    @Override
    protected void onResume() {
        super.onResume();
        ActivationRequests.getCurrentScore(this, new CommonResponseHandler() {
            @Override
            public void onSuccess(Object response) {
                tvCreditScore.setText(((JsonElement) response).getAsJsonObject().get("currentScore").getAsString());
            }

            @Override
            public void onError(MyException error) {
                handleErrorCode(error.getError_code());
                showError(error.getBaseError());
            }
        });
    }

    @OnClick(R.id.btn_sign_in)
    void signIn(View view) {
        startActivity(new Intent(this, SignInActivity.class));
    }
}
