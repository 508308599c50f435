/*
 * Runs a three-step credit chain when the screen opens and on each confirm click: authorizeCredit,
 * then on success checkCustomerInfo, then on success queryCreditResult. The submitting flag is set
 * when the chain starts and cleared by every failure handler and when the final query answers. A
 * click while it is true only shows a wait message. A final code of "1" reports success and
 * returns to MainActivity; most other outcomes show the server's message and leave the user here
 * to retry.
 */
package com.fenravia.wallet.ui.activity.activateEdu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenravia.wallet.R;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.credit.CreditRequests;
import com.fenravia.wallet.dao.device.ActivationRequests;
import com.fenravia.wallet.dao.idauth.IdAuthRequests;
import com.fenravia.wallet.dao.idauth.listner.SubmitCustomerInfoResponseHandler;
import com.fenravia.wallet.entity.idauth.AuthResultEntity;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.error.MyException;
import com.google.gson.JsonElement;

import org.json.JSONObject;

public class SecondCreditWaitingActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * True from the start of authorizeCredit until a handler in the chain ends it; onClick reads
     * it to refuse overlapping requests.
     */
    private boolean submitting;


    private void bindConfirmButton(){
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    private void authorizeCredit(){
        submitting = true;
        new CreditRequests().authorizeCredit(this, new CommonResponseHandler(){

            @Override
            public void onSuccess(Object response) {
                checkCustomerInfo();
            }

            @Override
            public void onError(MyException error) {
                submitting = false;
                showMessage(error.getError());
            }
        });
    }

    private void checkCustomerInfo(){
        new IdAuthRequests().submitCustomerInfo(this, new SubmitCustomerInfoResponseHandler(){

            @Override
            public void onSuccess(AuthResultEntity authResultEntity) {
                queryCreditResult();
            }

            @Override
            public void onAuthFail(AuthResultEntity authResult) {
                submitting = false;
                showMessage(authResult.getMessage());

                // Code 4 also leaves for MainActivity after the message; other codes stay on this
                // screen.
                if(authResult.getMessageCode() == 4){//返回首页
                    goToMain();
                }

            }

            @Override
            public void onError(MyException error) {
                submitting = false;
                showMessage(error.getError());
            }
        });
    }


    /**
     * CLEAR_TOP reuses an existing MainActivity further down the task, and finish() closes this
     * screen either way.
     */
    private void goToMain(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity( intent);
        finish();
    }

    private void queryCreditResult(){

        ActivationRequests.queryCreditResult( this, new CommonResponseHandler() {
            @Override
            public void onSuccess(Object response) {
                // Cleared before parsing, so the button works again whatever the response holds.
                submitting = false;
                String message ="";
                String messageCode = "";
                // Keys are upper case here. If MESSAGECODE is missing or the JSON is bad, the
                // exception text is shown, messageCode stays "" and the else branch shows message
                // too; if only MESSAGE is missing, the code is still honoured.
                JsonElement jsonObjectResult = (JsonElement) response;
                try {
                    JSONObject json = new JSONObject(jsonObjectResult.toString());
                    messageCode = json.getString("MESSAGECODE");
                    message = json.getString("MESSAGE");
                } catch (Exception e) { //数据解析错误 或 后台出错
                    e.printStackTrace();
                    showMessage(e.getMessage());
                }

                if(messageCode.equals("1")){
                    showMessage("授信成功");
                    goToMain();
                }else{
                    showMessage(message);
                }
            }

            @Override
            public void onError(MyException error) {
                submitting = false;
                showMessage(error.getError());
            }
        });

    }

    @Override
    public void onClick(View v){

        switch (v.getId()){
            case R.id.btn_confirm:
                if(submitting) {
                    showMessage("请勿频繁操作，授权中，请耐心等待");
                }else{
                    authorizeCredit();
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_credit_waiting);
        setTitleText("授信等待页");
        bindConfirmButton();

        // The chain starts as soon as the screen opens, so clicks before the first round ends only
        // get the wait message.
        authorizeCredit();
    }
}
