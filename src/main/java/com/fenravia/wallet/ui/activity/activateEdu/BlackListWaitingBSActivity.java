/*
 * Runs the quota-activation wait screen as a chain of server calls chosen by the stored activation
 * status. Status "2" submits customer info, status "7" queries the authorization result, and any
 * other value makes no call. A successful customer-info submission stores the credit amount and
 * reports auth type "7", whose success leads to a result query. A query code of "1" reports auth
 * type "3", whose success returns RESULT_OK and closes the screen. Other codes show a one-button
 * dialog held in the shared mAlertView, some of which send the user to MainActivity, and progress
 * is turned off where each chain ends.
 */
package com.fenravia.wallet.ui.activity.activateEdu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.device.ActivationRequests;
import com.fenravia.wallet.dao.idauth.IdAuthRequests;
import com.fenravia.wallet.dao.idauth.listner.SubmitCustomerInfoResponseHandler;
import com.fenravia.wallet.entity.idauth.AuthResultEntity;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.error.MyException;
import com.google.gson.JsonElement;

import org.json.JSONException;
import org.json.JSONObject;

public class BlackListWaitingBSActivity extends BaseActivity {

    /**
     * Set once in onCreate from preferences; the confirm button re-runs whichever step this value
     * selects, so a value other than "2" or "7" leaves the button doing nothing.
     */
    private String authStatus = "";
    private Button confirmButton;

    /**
     * 提交授权申请
     *
     */
    private void submitAuthType(final String authType) {
        // Reports authType to the server and continues by value: "7" moves on to queryAuthResult,
        // which keeps progress showing, and "3" ends the flow with RESULT_OK. Any other value
        // succeeds with no further step and leaves progress as it was.
        ActivationRequests.updateAuthStatus(BlackListWaitingBSActivity.this, authType, new CommonResponseHandler() {

            @Override
            public void onSuccess(Object response) {
                if(authType.equals("7")){
                    queryAuthResult();
                }else if(authType.equals("3")){
                    showProgress(false);
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(MyException error) {
                // The error code goes to handleErrorCode before the text is shown, and progress is
                // cleared so the screen is usable again.
                handleErrorCode(error.getError_code());
                showMessage(error.getError());
                showProgress(false);
            }
        });
    }

    /**
     * 查询授权结果
     *
     */
    private void queryAuthResult() {
        // Progress is shown here as well as by callers, so a direct call from onCreate or the
        // button still gets a spinner.
        showProgress(true);
        ActivationRequests.queryAuthResult(this, new CommonResponseHandler() {
            @Override
            public void onSuccess(Object response) {
                JsonElement jsonObjectResult = (JsonElement) response;

                // Both start empty, so malformed JSON or a missing "messageCode" leaves
                // messageCode as "", which falls to the default branch and only hides progress. If
                // the code is read but "message" is missing, the dialogs below show an empty text.
                String message = "";
                String messageCode = "";
                JSONObject jo = null;
                try {
                    jo = new JSONObject(jsonObjectResult.toString());
                    messageCode = jo.getString("messageCode");
                    message = jo.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (messageCode) {
                    case "1":
                        // Code "1" chains into submitAuthType("3"), so progress stays on until
                        // that call answers.
                        submitAuthType("3");
                        break;
                    case "2":
                    case "8":
                    case "7":
                        showProgress(false);
                        // For codes "2", "8" and "7" the only button just dismisses the dialog,
                        // leaving the user on this screen.
                        mAlertView = new AlertView("温馨提示", message,
                                null, null, new String[]{"确认"}, BlackListWaitingBSActivity.this, AlertView.Style.Alert, true,
                                new OnItemClickListener() {
                                    public void onItemClick(Object o, int position) {
                                        if (position == 0) {
                                            mAlertView.dismiss();
                                        }

                                    }
                                });
                        // With cancel disabled, the dialog's own button is the only way to close
                        // it.
                        mAlertView.setCancelable(false);
                        mAlertView.show();
                        break;
                    case "0":
                        showProgress(false);
                        // For code "0" the button opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP,
                        // which removes activities above an existing MainActivity in the task,
                        // this one included when it sits above it.
                        mAlertView = new AlertView("温馨提示", message,
                                null, null, new String[]{"确认"}, BlackListWaitingBSActivity.this, AlertView.Style.Alert, true,
                                new OnItemClickListener() {
                                    public void onItemClick(Object o, int position) {
                                        if (position == 0) {
                                            Intent intent = new Intent(BlackListWaitingBSActivity.this, MainActivity.class);
                                            intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            mAlertView.dismiss();
                                        }
                                    }
                                });
                        mAlertView.setCancelable(false);
                        mAlertView.show();
                        break;
                    default:
                        showProgress(false);
                        break;
                }
            }

            @Override
            public void onError(MyException error) {
                handleErrorCode(error.getError_code());
                showMessage(error.getError());
                showProgress(false);
            }
        });
    }



    /**
     *
     * 【功能描述】 提交客户信息确认
     *
     */
    public void submitCustomerInfo() {
        // The credit amount is saved under creditAmountKey before submitAuthType("7") runs, so it
        // stays stored even if that later call fails.
        showProgress(true);
        IdAuthRequests idAuthRequests = new IdAuthRequests();
        idAuthRequests.submitCustomerInfo(this, new SubmitCustomerInfoResponseHandler() {
            @Override
            public void onSuccess(AuthResultEntity authResult) {
                PrefUtils.put(AppConstants.creditAmountKey, authResult.getCreditAmount());

                submitAuthType("7");
            }

            @Override
            public void onAuthFail(AuthResultEntity authResult) {
                // Rejections hide progress first; codes 2 and 8 only dismiss, codes 0 and 4 lead
                // to MainActivity, and any other code shows no dialog at all.
                showProgress(false);
                switch (authResult.getMessageCode()) {
                    case 2:
                    case 8:
                        mAlertView = new AlertView("温馨提示", authResult.getMessage(),
                                null, null, new String[]{"确认"}, BlackListWaitingBSActivity.this, AlertView.Style.Alert, true,
                                new OnItemClickListener() {
                                    public void onItemClick(Object o, int position) {
                                        if (position == 0) {
                                            mAlertView.dismiss();
                                        }
                                    }
                                });
                        mAlertView.setCancelable(false);
                        mAlertView.show();
                        break;
                    case 0:
                    case 4:
                        mAlertView = new AlertView("温馨提示", authResult.getMessage(),
                                null, null, new String[]{"确认"}, BlackListWaitingBSActivity.this, AlertView.Style.Alert, true,
                                new OnItemClickListener() {
                                    public void onItemClick(Object o, int position) {
                                        if (position == 0) {
                                            Intent intent = new Intent(BlackListWaitingBSActivity.this, MainActivity.class);
                                            intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            mAlertView.dismiss();
                                        }
                                    }
                                });
                        mAlertView.setCancelable(false);
                        mAlertView.show();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(MyException error) {
                // Unlike the other two error handlers, this one shows a fixed text and does not
                // pass the error code to handleErrorCode.
                showProgress(false);
                showMessage("数据错误!");
            }
        });
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list_waiting_bs);
        setTitleText("激活额度");
        confirmButton = (Button)findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(authStatus.equals("2"))
                    submitCustomerInfo();
                else if(authStatus.equals("7"))
                    queryAuthResult();

            }
        });

        // "" is passed as the default, and the value read picks the first call to run as soon as
        // the screen opens.
        authStatus = (String) PrefUtils.get(AppConstants.activationStatusKey, "");
        if(authStatus.equals("2")){
            submitCustomerInfo();
        }else if(authStatus.equals("7")){
            queryAuthResult();
        }

    }
}
