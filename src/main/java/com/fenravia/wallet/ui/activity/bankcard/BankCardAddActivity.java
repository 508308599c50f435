/*
 * Builds one BankCardValidateEntity over the screen's life: onCreate fills owner, ID number and
 * the login phone from preferences, the bank sheet sets the bank code and name, and submit adds
 * the typed card number and phone. submit then chains the server calls: an optional reset, the
 * commit, and a reload of the card list. That list replaces the one in the app's user info before
 * the screen closes. The modifying flag, read once from the intent, decides both the title and
 * whether the reset runs.
 */
package com.fenravia.wallet.ui.activity.bankcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.entity.bankcard.BankCardValidateEntity;
import com.fenravia.wallet.entity.bankcard.BankcardCommitResponse;
import com.fenravia.wallet.entity.tixian.BankCardEntity;
import com.fenravia.wallet.network.request.BankcardAccountRequest;
import com.fenravia.wallet.network.request.UserInfoRequestImpl;
import com.fenravia.wallet.network.response.HttpEntity;
import com.fenravia.wallet.subscriber.ActivitySubscriber;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.base.BaseApplication;
import com.fenravia.wallet.ui.widget.ActionSheetDialog;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.error.ErrorUtils;
import com.fenravia.wallet.utils.error.MyException;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 添加银行卡: the holder's own card, with its bank and the phone the bank has. Opened with
 * isModifyingBankCard "1", the card replaces the bound one once the bank allows the change. The
 * user's cards are then loaded again.
 */
public class BankCardAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by the bank sheet and submit; fields set earlier stay on it across repeated submits.
     */
    private final BankCardValidateEntity card = new BankCardValidateEntity();
    private boolean modifying;
    private TextView bankView;
    private EditText cardNumberEdit;
    private EditText phoneEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_add);
        modifying = "1".equals(getIntent().getStringExtra("isModifyingBankCard"));
        setTitleText(modifying ? "更换银行卡" : "添加银行卡");
        card.owner = (String) PrefUtils.get(AppConstants.customerNameKey, "");
        card.identityCode = (String) PrefUtils.get(AppConstants.identityCodeKey, "");
        card.PHONENUM = PrefUtils.getPhoneNum();
        ((TextView) findViewById(R.id.tv_owner)).setText(card.owner);
        bankView = (TextView) findViewById(R.id.tv_bank);
        cardNumberEdit = (EditText) findViewById(R.id.et_card_number);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        findViewById(R.id.rl_bank).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_bank) {
            chooseBank();
        } else if (TextUtils.isEmpty(card.BANKCODE)) {
            showToast("请选择开户银行");
        } else {
            submit();
        }
    }

    private void chooseBank() {
        // The two arrays are read in parallel, so bank_codes and bank_names must keep the same
        // order and length.
        final String[] codes = getResources().getStringArray(R.array.bank_codes);
        final String[] names = getResources().getStringArray(R.array.bank_names);
        ActionSheetDialog sheet = new ActionSheetDialog(this).builder().setTitle("选择开户银行");
        for (String name : names) {
            sheet.addSheetItem(name, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // The sheet numbers its items from 1, hence the minus one: tapping the first
                    // name gives which 1 and codes[0].
                    card.BANKCODE = codes[which - 1];
                    card.BANKNAME = names[which - 1];
                    bankView.setText(card.BANKNAME);
                }
            });
        }
        sheet.show();
    }

    private void submit() {
        card.cardNum = cardNumberEdit.getText().toString().trim();
        card.phoneNum = phoneEdit.getText().toString().trim();
        // Only a change of card sends the number again as newCardNo; an add leaves it null.
        card.newCardNo = modifying ? card.cardNum : null;
        Observable<HttpEntity<BankcardCommitResponse>> commit = BankcardAccountRequest.commitBankcardBS(card, PrefUtils.getSessionId());
        // concatWith runs the commit only after the reset completes, and last keeps just the
        // commit's reply, so the steps below see one item; a reset error ends the chain before the
        // commit.
        if (modifying) commit = BankcardAccountRequest.resetBankcardBS(card).concatWith(commit).last();
        commit.flatMap(new Func1<HttpEntity<BankcardCommitResponse>, Observable<HttpEntity<ArrayList<BankCardEntity>>>>() {
                    @Override
                    public Observable<HttpEntity<ArrayList<BankCardEntity>>> call(HttpEntity<BankcardCommitResponse> reply) {
                        // The commit reply's content is not read; reaching this step means it
                        // succeeded, and the card list is fetched fresh.
                        return new UserInfoRequestImpl().getBankCardList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivitySubscriber<ArrayList<BankCardEntity>>(this) {
                    @Override
                    public void onSuccess(ArrayList<BankCardEntity> cards) {
                        // Replaces the cached card list so other screens see the new card without
                        // another request.
                        BaseApplication.getInstance().getUserInfo().setBankCardList(cards);
                        showToast("银行卡绑定成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A MyException that the auth-error handler does not take shows the
                        // bind-card message; everything else, auth errors included, goes to the
                        // base subscriber.
                        if (e instanceof MyException && !ErrorUtils.handleAuthError(e)) {
                            showLoading(false);
                            showToast(((MyException) e).bindBankCardError());
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }
}
