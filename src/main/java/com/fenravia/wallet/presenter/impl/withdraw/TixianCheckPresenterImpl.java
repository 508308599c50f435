/*
 * Presenter of the withdrawal signing screen. submitAgreement signs the contract with the texted
 * code, then uses the stored lender code to either open the trade password or fetch the lending
 * bank's password page. cancelWithdrawal cancels the contract and returns home. Each request runs
 * on the io scheduler and reports on the main thread through ActivitySubscriber, which shows the
 * loading dialog and toasts failures, so the listener is only called after a successful reply.
 */
package com.fenravia.wallet.presenter.impl.withdraw;

import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.entity.tixian.BSTradePasswordPageEntity;
import com.fenravia.wallet.entity.tixian.TixianAgreementDataEntity;
import com.fenravia.wallet.entity.tixian.TixianThirdEntity;
import com.fenravia.wallet.network.FuncNo;
import com.fenravia.wallet.network.RetrofitUtil;
import com.fenravia.wallet.network.requestInterface.BaoShangRequest;
import com.fenravia.wallet.network.requestInterface.WithdrawRequest;
import com.fenravia.wallet.network.response.CodeAndMsg;
import com.fenravia.wallet.presenter.withdraw.TixianCallback;
import com.fenravia.wallet.subscriber.ActivitySubscriber;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.view.withdraw.TixianAgreementListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Signs or cancels the withdrawal of the signing screen, then leads it on: to the trade password,
 * to the lending bank's (BS) password page, or home.
 */
public class TixianCheckPresenterImpl implements TixianCallback {

    private final BaseActivity activity;
    private final TixianAgreementListener listener;
    /**
     * One Retrofit proxy, made when the presenter is built, serves both the signing and the
     * cancelling calls.
     */
    private final WithdrawRequest request = RetrofitUtil.getRequest(WithdrawRequest.class);

    public TixianCheckPresenterImpl(BaseActivity activity, TixianAgreementListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void submitAgreement(final TixianAgreementDataEntity agreementData, TixianThirdEntity thirdEntity) {
        // Sent with function number 1002006; the contract id comes from the agreement data, and
        // the challenge code and transaction id come from the third entity.
        request.signAgreement("1002006", agreementData.getCONTRACTID(), thirdEntity.challengeCode, thirdEntity.transId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivitySubscriber<CodeAndMsg>(activity) {
                    @Override
                    public void onSuccess(CodeAndMsg signed) {
                        // Any lender code other than BS, including the empty default when none is
                        // stored, goes straight to the trade password; only BS fetches the bank's
                        // page.
                        if (!"BS".equals(PrefUtils.get(AppConstants.lenderCodeKey, ""))) {
                            listener.openTradePassword();
                            return;
                        }
                        // This second request starts only after signing succeeded, so a failed
                        // signing toasts its error and the screen does not move on.
                        RetrofitUtil.getRequest(BaoShangRequest.class)
                                .getBSTradePasswordPage(FuncNo.BAO_SHANG, PrefUtils.getCustomerId(), FuncNo.BS.PSW_VALIDATE)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ActivitySubscriber<BSTradePasswordPageEntity>(activity) {
                                    @Override
                                    public void onSuccess(BSTradePasswordPageEntity page) {
                                        // The agreement data is handed over together with the
                                        // page, so the listener gets both the page and the
                                        // contract it belongs to.
                                        listener.onTradePasswordPage(page, agreementData);
                                    }
                                });
                    }
                });
    }

    @Override
    public void cancelWithdrawal(String contractId) {
        // Sent with function number 1002007 and only the contract id.
        request.updateContract("1002007", contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivitySubscriber<CodeAndMsg>(activity) {
                    @Override
                    public void onSuccess(CodeAndMsg cancelled) {
                        // The server's text is shown first, then the screen leaves for home.
                        listener.onMessage(cancelled.message);
                        listener.navigateToMain();
                    }
                });
    }
}
