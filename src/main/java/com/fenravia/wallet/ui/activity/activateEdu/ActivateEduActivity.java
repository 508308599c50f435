/*
 * Activation screen of the first credit line. onCreate shows the stored credit amount and wires
 * the button to activate, which chains the credit result request and the lending bank's agreement
 * request in one Rx pipeline. The credit reply is checked on the main thread, where a granted code
 * stores and shows the new amount. The agreements are then fetched on io, and if there are any,
 * ChargeBackActivity opens for a result. A RESULT_OK from it toasts success and closes this
 * screen.
 */
package com.fenravia.wallet.ui.activity.activateEdu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.constants.ExtraKeys;
import com.fenravia.wallet.entity.idauth.AuthResultEntity;
import com.fenravia.wallet.entity.idauth.ProtocolList;
import com.fenravia.wallet.network.FuncNo;
import com.fenravia.wallet.network.RetrofitUtil;
import com.fenravia.wallet.network.request.CreditEduRequest;
import com.fenravia.wallet.network.requestInterface.ProtocolRequest;
import com.fenravia.wallet.network.response.HttpEntity;
import com.fenravia.wallet.subscriber.ActivitySubscriber;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.PrefUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 激活额度: the first credit line. Activating confirms the final amount (1100055), then fetches the
 * agreements with the lending bank (BS) for ChargeBackActivity, where the user agrees to the
 * chargeback and the bank activates the line; the result comes back here.
 */
public class ActivateEduActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult to recognise the ChargeBackActivity result.
     */
    private static final int REQUEST_ACTIVATE = 1;

    private TextView amountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_edu);
        setTitleText("激活额度");
        amountView = (TextView) findViewById(R.id.tv_credit_amount);
        // Shows an empty text until a credit amount has been stored.
        amountView.setText((String) PrefUtils.get(AppConstants.creditAmountKey, ""));
        findViewById(R.id.btn_activate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activate();
            }
        });
    }

    /**
     * The loading dialog of ActivitySubscriber covers the whole chain, because its onStart runs at
     * subscription, before the credit request starts.
     */
    private void activate() {
        // Codes 1 and 3 go on, as for a second credit; any other code tells the user why not.
        CreditEduRequest.getCreditEdu()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<HttpEntity<AuthResultEntity>, Boolean>() {
                    @Override
                    public Boolean call(HttpEntity<AuthResultEntity> reply) {
                        AuthResultEntity result = reply.getEntity();
                        // Example: code 1 or 3 stores and shows the amount and goes on to the
                        // agreements; code 2 shows an alert with the server's message, the filter
                        // drops the reply, the chain completes without an agreement request, and
                        // onSuccess never runs.
                        boolean granted = result.getMessageCode() == 1 || result.getMessageCode() == 3;
                        if (granted) {
                            // Stored so the next opening of this screen shows the new amount.
                            PrefUtils.put(AppConstants.creditAmountKey, result.getCreditAmount());
                            amountView.setText(result.getCreditAmount());
                        } else {
                            showAlert("温馨提示", result.getMessage());
                        }
                        return granted;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<HttpEntity<AuthResultEntity>, Observable<HttpEntity<ProtocolList>>>() {
                    @Override
                    public Observable<HttpEntity<ProtocolList>> call(HttpEntity<AuthResultEntity> reply) {
                        // This runs after the switch to io, so the alert and view updates in the
                        // filter stay on the main thread while this call is made off it; BS and
                        // "1" are sent as the lender code and type.
                        return RetrofitUtil.getRequest(ProtocolRequest.class)
                                .getBSProtocol(FuncNo.BS_CREDIT_PROTOCOL, PrefUtils.getCustomerId(), "BS", "1");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivitySubscriber<ProtocolList>(this) {
                    @Override
                    public void onSuccess(ProtocolList protocolList) {
                        // A missing or empty list opens nothing and the screen stays as it is, so
                        // the user can tap activate again.
                        if (protocolList != null && protocolList.FILELIST != null && protocolList.FILELIST.size() > 0) {
                            Intent intent = new Intent(ActivateEduActivity.this, ChargeBackActivity.class);
                            intent.putExtra(ExtraKeys.protocolKey, protocolList.FILELIST);
                            startActivityForResult(intent, REQUEST_ACTIVATE);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of ChargeBackActivity with
        // RESULT_CANCELED, leaves this screen open.
        if (requestCode == REQUEST_ACTIVATE && resultCode == RESULT_OK) {
            showToast("额度激活成功");
            finish();
        }
    }
}
