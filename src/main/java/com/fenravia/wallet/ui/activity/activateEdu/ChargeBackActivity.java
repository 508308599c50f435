/*
 * Shows the title of the first protocol, opens the PDF screen with the whole list, and on confirm
 * either jumps straight to the second-credit waiting screen or records the authorization on the
 * server before starting the blacklist waiting screen. The default EventBus subscription lasts
 * from onCreate to onDestroy, so the confirm button can be re-enabled while the PDF screen is on
 * top. Only a RESULT_OK from the waiting screen closes this one, and it then returns RESULT_OK to
 * its own caller.
 */
package com.fenravia.wallet.ui.activity.activateEdu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.constants.ExtraKeys;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.device.ActivationRequests;
import com.fenravia.wallet.entity.idauth.ProtocolEntity;
import com.fenravia.wallet.ui.activity.activateEdu.event.ChargeBackDoneEvent;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.error.MyException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 代扣协议: the chargeback (withholding) agreement with the lending bank, given in the extra
 * protocolKey. It opens on ChargeBackPdfActivity; once the user agrees there, confirming goes on
 * to the bank: a second credit (extra secondCredit) to SecondCreditWaitingActivity, the first
 * activation to BlackListWaitingBSActivity, whose result this screen hands back.
 */
public class ChargeBackActivity extends BaseActivity {

    /**
     * Request code for BlackListWaitingBSActivity; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_ACTIVATE = 1;

    private ArrayList<ProtocolEntity> protocols;
    private Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_back);
        setTitleText("代扣协议");
        // The extra must hold a list with at least one protocol, because get(0) below throws on an
        // empty list.
        protocols = (ArrayList<ProtocolEntity>) getIntent().getSerializableExtra(ExtraKeys.protocolKey);
        TextView protocolView = (TextView) findViewById(R.id.tv_protocol);
        protocolView.setText("《" + protocols.get(0).KW + "》");
        protocolView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChargeBackActivity.this, ChargeBackPdfActivity.class);
                // The whole list is passed on, not just the first entry shown here.
                intent.putExtra(ExtraKeys.protocolKey, protocols);
                startActivity(intent);
            }
        });
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // Registering here and unregistering in onDestroy, rather than in onStart and onStop, lets
        // the event posted from the PDF screen reach this activity while it sits behind that
        // screen.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChargeBackDone(ChargeBackDoneEvent event) {
        confirmButton.setEnabled(true);
    }

    private void confirm() {
        // With secondCredit, no server call is made and no result is set; this screen just closes.
        if (getIntent().getBooleanExtra("secondCredit", false)) {
            startActivity(new Intent(this, SecondCreditWaitingActivity.class));
            finish();
            return;
        }
        showLoading(true);
        // Agreeing to the chargeback is the user's authorization ("2"); the bank's steps follow.
        ActivationRequests.updateAuthStatus(this, "2", new CommonResponseHandler() {
            @Override
            public void onSuccess(Object content) {
                showLoading(false);
                // Stored only after the server accepts, so it matches the status just sent.
                PrefUtils.put(AppConstants.activationStatusKey, "2");
                startActivityForResult(new Intent(ChargeBackActivity.this, BlackListWaitingBSActivity.class), REQUEST_ACTIVATE);
            }

            @Override
            public void onError(MyException error) {
                showLoading(false);
                handleErrorCode(error.getError_code());
                showMessage(error.getError());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out, keeps this screen open so confirming can
        // be tried again.
        if (requestCode == REQUEST_ACTIVATE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
