/*
 * Drives the withdrawal flow for a host activity. startWithdraw fetches and caches the user status
 * and lets FlowManager intercept. It then runs withDraw, a chain that checks for an existing
 * contract, stores the credit, checks withdrawal eligibility and working hours, and fetches
 * product periods, which gotoWithDraw turns into an extra for WithdrawApplyActivity. Each filter
 * runs on the main thread; when it rejects, it shows an alert, opens another screen, or posts a
 * message to handler, which later runs signing, repeat withdrawal or second-credit handling. The
 * stages share state through PrefUtils, notably eduKey, written by creditFilter and read by
 * flatGetPeriod and gotoWithDraw.
 */
package com.fenravia.wallet.network.request;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.fraudmetrix.android.FMAgent;

import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.constants.DeviceUtils;
import com.fenravia.wallet.constants.ExtraKeys;
import com.fenravia.wallet.entity.idauth.AuthResultEntity;
import com.fenravia.wallet.entity.idauth.ProtocolList;
import com.fenravia.wallet.entity.login.UserStatus;
import com.fenravia.wallet.entity.tixian.BSTradePasswordPageEntity;
import com.fenravia.wallet.entity.tixian.ContractEntity;
import com.fenravia.wallet.entity.tixian.CreditAmountEntity;
import com.fenravia.wallet.entity.tixian.TixianAgreementDataEntity;
import com.fenravia.wallet.entity.tixian.TixianCheckoutEntity;
import com.fenravia.wallet.flow.FlowManager;
import com.fenravia.wallet.network.FuncNo;
import com.fenravia.wallet.network.RetrofitUtil;
import com.fenravia.wallet.network.requestInterface.BaoShangRequest;
import com.fenravia.wallet.network.requestInterface.ProtocolRequest;
import com.fenravia.wallet.network.requestInterface.UserInfoRequest;
import com.fenravia.wallet.network.requestInterface.WithdrawRequest;
import com.fenravia.wallet.network.response.CodeAndMsg;
import com.fenravia.wallet.network.response.HttpEntity;
import com.fenravia.wallet.subscriber.ActivitySubscriber;
import com.fenravia.wallet.ui.activity.activateEdu.ChargeBackActivity;
import com.fenravia.wallet.ui.activity.tixian.InputTradePasswordActivity;
import com.fenravia.wallet.ui.activity.tixian.TixianAgreementActivity;
import com.fenravia.wallet.ui.activity.tixian.TixianApplyFailActivity;
import com.fenravia.wallet.ui.activity.tixian.TixianCheckActivity;
import com.fenravia.wallet.ui.activity.tixian.TixianProgressActivity;
import com.fenravia.wallet.ui.activity.tixian.WithdrawApplyActivity;
import com.fenravia.wallet.ui.activity.webapp.CommonWebView;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.SystemUtility;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 提现流程
 */
public class TiXianRequest {

    /**
     * Retrofit proxy for the withdrawal endpoints; every network step of withDraw calls it.
     */
    private WithdrawRequest request = RetrofitUtil.getRequest(WithdrawRequest.class);
    /**
     * Read once when the instance is built, so every later request from this instance sends this
     * customer id even if the stored id changes.
     */
    private String customerId = PrefUtils.getCustomerId();

    /**
     * Host screen used for alerts, toasts and as the context of every Intent started here; it is
     * held for the life of this object.
     */
    private BaseActivity activity;

    public TiXianRequest(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 签约
     */
    private static final int SIGN_LOAN = 0x01;

    /**
     * 再次办理提现
     */
    private static final int WITHDRAW_AGAIN = 0x02;



    /**
     * 二次放款
     */
    private static final int SECOND_CREDIT = 0x04;


    /**
     * Bound to the main looper so the delayed actions posted from the filters run on the UI
     * thread. Each case expects msg.obj of the type posted with that what value: a contract id
     * String for WITHDRAW_AGAIN, a ContractEntity for SIGN_LOAN, and nothing for SECOND_CREDIT.
     * Other what values are ignored.
     */
    public Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case WITHDRAW_AGAIN:
                    String contractId = (String)msg.obj;
                    withDrawAgain(contractId);
                    break;
                case SIGN_LOAN:
                    ContractEntity contractEntity = (ContractEntity) msg.obj;
                    getWithdrawDataForSign(contractEntity);
                    break;

                case SECOND_CREDIT:
                    secondCredit();
                    break;
            }
        }
    };
    /**
     * Copies five status fields into preferences. status must be non-null. startWithdraw calls
     * this on the io thread before the FlowManager check runs.
     */
    public static void saveStatus(UserStatus status) {
        PrefUtils.put(AppConstants.creditStatusKey, status.creditStatus);
        PrefUtils.put(AppConstants.creditAmountKey, status.creditAmout);
        PrefUtils.put(AppConstants.identifyProgressKey, status.authProgress);
        PrefUtils.put(AppConstants.activationStatusKey, status.activationStatus);
        PrefUtils.put(AppConstants.blackStatusKey, status.blackStatus);
    }

    /**
     * 依次校验合同、额度、提现资格和工作时间，最后获取产品期数
     */
    private Observable<HttpEntity<ArrayList<Map<Integer, Integer>>>> withDraw() {
        // Network calls run on io, and every filter is moved to the main thread because filters
        // show alerts and start activities. A filter returning false ends the stream with no item,
        // so no later request is sent and the subscriber in startWithdraw gets no onSuccess.
        return request.checkIsExistWithdrawContract(FuncNo.CHECK_WITHDRAW_CONTRACT, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(contractFilter)
                .observeOn(Schedulers.io())
                .flatMap(flatGetCredit)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(creditFilter)
                .observeOn(Schedulers.io())
                .flatMap(flatCheckAbleWihdraw)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(withdrawFilter)
                .observeOn(Schedulers.io())
                .flatMap(flatCheckWorkHour)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(workHourFilter)
                .observeOn(Schedulers.io())
                .flatMap(flatGetPeriod);
    }


    public Func1<HttpEntity<CodeAndMsg>, Observable<HttpEntity<ArrayList<Map<Integer, Integer>>>>> flatGetPeriod = new Func1<HttpEntity<CodeAndMsg>, Observable<HttpEntity<ArrayList<Map<Integer, Integer>>>>>() {
        @Override
        public Observable<HttpEntity<ArrayList<Map<Integer, Integer>>>> call(HttpEntity<CodeAndMsg> httpEntity) {
            // When no value is stored, the default is a single space, not an empty string. eduKey
            // was refreshed by creditFilter earlier in the same chain. The incoming response is
            // ignored, and the last argument is a fixed "01".
            String buyingType = (String) PrefUtils.get(AppConstants.buyingTypeKey, " ");
            String eduType = (String) PrefUtils.get(AppConstants.eduKey, " ");
            return request.getProductPeriod(FuncNo.GET_PERIOD, customerId, buyingType, eduType, "01");
        }
    };

    /**
     * Passes only when messageCode is "1"; any other code shows the server message in an alert and
     * stops the chain.
     */
    public Func1<HttpEntity<CodeAndMsg>, Boolean> workHourFilter = new Func1<HttpEntity<CodeAndMsg>, Boolean>() {
        @Override
        public Boolean call(HttpEntity<CodeAndMsg> codeAndMsgHttpEntity) {
            CodeAndMsg codeAndMsg = codeAndMsgHttpEntity.getEntity();
            boolean isWorkHour = false;
            if ("1".equals(codeAndMsg.messageCode))
                isWorkHour = true;
            else {
                activity.showAlert("温馨提示", codeAndMsg.message);
            }
            return isWorkHour;
        }
    };

    public Func1<HttpEntity<TixianCheckoutEntity>, Observable<HttpEntity<CodeAndMsg>>> flatCheckWorkHour = new Func1<HttpEntity<TixianCheckoutEntity>, Observable<HttpEntity<CodeAndMsg>>>() {
        @Override
        public Observable<HttpEntity<CodeAndMsg>> call(HttpEntity<TixianCheckoutEntity> withdrawCheckResultHttpEntity) {
            // The eligibility result is not used here, since withdrawFilter has already accepted
            // it.
            return request.checkIsWorkHour(FuncNo.CHECK_WORK_HOUR, customerId);
        }
    };

    /**
     * Only messageCode "0" lets the chain go on. "3" shows the server message, "4" schedules
     * secondCredit on handler after 200 ms, and any other code opens TixianApplyFailActivity with
     * the message under the "msg" extra. Every rejecting branch returns false.
     */
    public Func1<HttpEntity<TixianCheckoutEntity>, Boolean> withdrawFilter = new Func1<HttpEntity<TixianCheckoutEntity>, Boolean>() {
        @Override
        public Boolean call(HttpEntity<TixianCheckoutEntity> withdrawCheckResultHttpEntity) {
            TixianCheckoutEntity withdrawCheckResult = withdrawCheckResultHttpEntity.getEntity();
            boolean isAbleToWithdrawal = false;
            // 0 可以申请提现
            if ("0".equals(withdrawCheckResult.messageCode)) {
                isAbleToWithdrawal = true;
            } else {
                switch (withdrawCheckResult.messageCode) {
                    case "3":
                        activity.showAlert("温馨提示", withdrawCheckResult.message);
                        break;
                    case "4":
                        // Posted rather than called directly, so secondCredit starts on the main
                        // thread only after this filter has returned false.
                        handler.sendEmptyMessageDelayed(SECOND_CREDIT,200);
                        break;
                    default:
                        Intent intent = new Intent(activity,TixianApplyFailActivity.class);
                        intent.putExtra("msg",withdrawCheckResult.message);
                        activity.startActivity(intent);
                        break;
                }

            }
            return isAbleToWithdrawal;

        }
    };

    /**
     * The credit result is ignored here; creditFilter has already stored it and decided whether to
     * go on.
     */
    public Func1<HttpEntity<CreditAmountEntity>, Observable<HttpEntity<TixianCheckoutEntity>>> flatCheckAbleWihdraw = new Func1<HttpEntity<CreditAmountEntity>, Observable<HttpEntity<TixianCheckoutEntity>>>() {
        @Override
        public Observable<HttpEntity<TixianCheckoutEntity>> call(HttpEntity<CreditAmountEntity> creditAmountEntityHttpEntity) {

            // Sends the device id, the fixed channel "loan_android", the IP address and the
            // FMAgent.onEvent() result along with the customer.
            return request.checkAbleWithdraw(FuncNo.CHECK_ABLE_WITHDRAW, customerId, DeviceUtils.getDeviceId(), "loan_android",SystemUtility.getIpAddress(), FMAgent.onEvent());


        }
    };

    /**
     * Stores the credit fields whenever an entity is present, so the preferences hold fresh values
     * even when this filter then rejects. It rejects only when AMOUNTTYPE is "paymentAmount",
     * showing an alert. A null entity stores nothing and still passes.
     */
    public Func1<HttpEntity<CreditAmountEntity>, Boolean> creditFilter = new Func1<HttpEntity<CreditAmountEntity>, Boolean>() {
        @Override
        public Boolean call(HttpEntity<CreditAmountEntity> creditAmountEntityHttpEntity) {

            CreditAmountEntity creditAmountEntity = creditAmountEntityHttpEntity.getEntity();

            if (creditAmountEntity != null) {
                // SURPLUS goes under eduKey, the value that flatGetPeriod sends as eduType and
                // gotoWithDraw parses as the available credit.
                PrefUtils.put(AppConstants.eduKey, creditAmountEntity.getSURPLUS());


                PrefUtils.put(AppConstants.totalAvailableAmountKey, creditAmountEntity.getCREDITAMOUNT());
                PrefUtils.put(AppConstants.paymentKey, creditAmountEntity.getPAYMENT());
                PrefUtils.put(AppConstants.remainingBalanceKey, creditAmountEntity.getREMAININGBALANCE());
                PrefUtils.put(AppConstants.amountTypeKey, creditAmountEntity.getAMOUNTTYPE());
            }




            boolean isAbleToWithdrawal = true;
            if (creditAmountEntity != null && "paymentAmount".equals(creditAmountEntity.getAMOUNTTYPE())) {
                activity.showAlert("温馨提示", "请先结清当前借款后，再申请提现");
                isAbleToWithdrawal = false;
            }
            return isAbleToWithdrawal;

        }
    };

    /**
     * The identity code is read with an empty default. The contract result is not used, because
     * contractFilter has already acted on it.
     */
    public Func1<HttpEntity<ContractEntity>, Observable<HttpEntity<CreditAmountEntity>>> flatGetCredit = new Func1<HttpEntity<ContractEntity>, Observable<HttpEntity<CreditAmountEntity>>>() {
        @Override
        public Observable<HttpEntity<CreditAmountEntity>> call(HttpEntity<ContractEntity> contractEntityHttpEntity) {
            String identityCode = (String) PrefUtils.get(AppConstants.identityCodeKey, "");
            return request.getAvailableCredit(FuncNo.GET_CREDIT, identityCode, customerId);
        }
    };

    /**
     * A null entity shows a toast and stops the chain.
     */
    public Func1<HttpEntity<ContractEntity>, Boolean> contractFilter = new Func1<HttpEntity<ContractEntity>, Boolean>() {
        @Override
        public Boolean call(HttpEntity<ContractEntity> contractEntityHttpEntity) {
            boolean isAbleToWithdrawal = false;
            ContractEntity bean = contractEntityHttpEntity.getEntity();
            if (bean == null) {
                activity.showToast("数据错误，请重试");
                isAbleToWithdrawal = false;
            } else {
                // Codes "1" to "5" map to situations 0 to 4; any other code leaves -1, so no
                // action runs.
                int situations = -1;
                switch (bean.code) {
                    case "1":
                        situations = 0;
                        break;
                    case "2":
                        situations = 1;
                        break;
                    case "3":
                        situations = 2;
                        break;
                    case "4":
                        situations = 3;
                        break;
                    case "5":
                        situations = 4;
                        break;
                }

                switch (situations) {
                    // Code "1" opens the check screen for this contract.
                    case 0:
                        intentToTixianCheck(bean.contractId);
                        break;
                    // Code "2" posts signing with the whole entity, so getWithdrawDataForSign runs
                    // 200 ms later with both its contractId and contractNo.
                    case 1:
                        Message msg = new Message();
                        msg.what = SIGN_LOAN;
                        msg.obj = bean;
                        handler.sendMessageDelayed(msg,200);
                        break;
                    case 2:
                        // Code "3" stores the contract id under contractIdKey before posting;
                        // withDrawAgain then receives the id as msg.obj.
                        PrefUtils.put(AppConstants.contractIdKey, bean.contractId);
                        Message msg2 = Message.obtain();
                        msg2.what = WITHDRAW_AGAIN;
                        msg2.obj = bean.contractId;
                        handler.sendMessageDelayed(msg2,200);
                        break;
                    // Code "4" opens the progress screen, and code "5" only shows a toast.
                    case 3:
                        intentToWithdrawProgress();
                        break;
                    case 4:
                        activity.showToast("请先结清当前借款后，再申请提现");
                        break;
                }

                // Only code "0" lets the chain continue. Codes "1" to "5" have already started
                // their action above and return false, so the remaining withdrawal checks do not
                // run for them.
                isAbleToWithdrawal = "0".equals(bean.code);
            }

            return isAbleToWithdrawal;
        }
    };


    /**
     * 去业务逻辑校验页面
     */
    public void intentToTixianCheck(String contractId){
        // The contract id goes under the "contractId" extra for TixianCheckActivity.
        Intent intent = new Intent(activity, TixianCheckActivity.class);
        intent.putExtra("contractId",contractId);
        activity.startActivity(intent);
    }

    /**
     * 提现签约
     */
    public void getWithdrawDataForSign(ContractEntity contractEntity) {
        // Fetches signing data for the contract, then sets CONTRACTNO from the ContractEntity,
        // overwriting any value the response held, before passing the entity as the
        // "tixianAgreement" extra.
        request.getTixianDataForSigning(FuncNo.CONTRACT_INFO, contractEntity.contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivitySubscriber<TixianAgreementDataEntity>(activity) {
                    @Override
                    public void onSuccess(TixianAgreementDataEntity agreementEntity) {
                        agreementEntity.setCONTRACTNO(contractEntity.contractNo);
                        Intent intent = new Intent(activity, TixianAgreementActivity.class);
                        intent.putExtra("tixianAgreement",agreementEntity);//序列化entity传递到下一个页面
                        activity.startActivity(intent);
                    }
                });
    }

    /**
     * 去提现申请页面
     */
    public void gotoWithDraw(ArrayList<Map<Integer, Integer>> periodList) {

        // A null or empty list shows a toast instead of opening the screen.
        if (periodList != null && periodList.size() != 0) {
            ArrayList<Integer> periodIntList = new ArrayList<>();
            for (Map<Integer, Integer> map : periodList) {
                Set<Integer> sets = map.keySet();
                for (Integer key : sets) {
                    // Each map entry becomes one integer by joining the key, a literal 0 and the
                    // value as text. For example, key 3 with value 6 gives "306", so 306, and key
                    // 12 with value 30 gives 12030. A joined string beyond int range makes
                    // parseInt throw.
                    String period = key + "0" + map.get(key);
                    periodIntList.add(Integer.parseInt(period));
                }
            }

            //跳转提现申请页面
            Intent intent = new Intent();
            // eduKey must hold a numeric string for parseDouble; creditFilter stores it earlier in
            // the chain that leads here.
            String availableCredit = (String) PrefUtils.get(AppConstants.eduKey, "");
            intent.putIntegerArrayListExtra("periodList", periodIntList);
            intent.putExtra("availableCredit", Double.parseDouble(availableCredit));
            intent.setClass(activity, WithdrawApplyActivity.class);
            activity.startActivity(intent);


        } else {
            activity.showToast("数据错误，请重试");
        }
    }

    public void intentToWithdrawProgress() {
        Intent intent = new Intent(activity, TixianProgressActivity.class);
        activity.startActivity(intent);
    }

    //再次办理提现
    public void withDrawAgain(final String contractId) {
        // The stored lender code picks the route. "BS" fetches a password page URL and shows it in
        // CommonWebView; any other value opens the local trade password screen.
        String lender = (String) PrefUtils.get(AppConstants.lenderCodeKey, "");
        if ("BS".equals(lender)) {
            RetrofitUtil.getRequest(BaoShangRequest.class)
                    .getBSTradePasswordPage(FuncNo.BAO_SHANG, customerId, FuncNo.BS.PSW_VALIDATE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ActivitySubscriber<BSTradePasswordPageEntity>(activity) {
                        @Override
                        public void onSuccess(BSTradePasswordPageEntity bsTradePasswordPageEntity) {
                            // pageType is a static field shared by every CommonWebView, so it is
                            // set just before this launch.
                            CommonWebView.pageType = 0;
                            Intent intent = new Intent(activity, CommonWebView.class);
                            intent.putExtra("loadUrl", bsTradePasswordPageEntity.BSREGISTPWDURL);
                            activity.startActivity(intent);
                        }
                    });
        } else {
            //跳转到输入交易密码页面.
            Intent intent = new Intent(activity, InputTradePasswordActivity.class);
            // Only the contract id is filled in. The entity travels under the same
            // "tixianAgreement" key that signing uses.
            TixianAgreementDataEntity entity = new TixianAgreementDataEntity();
            entity.setCONTRACTID(contractId);
            intent.putExtra("tixianAgreement", entity);
            activity.startActivity(intent);
        }
    }

    /**
     * Entry point of the flow. The status is saved on the io thread, then FlowManager checks the
     * next step on the main thread. withDraw runs only if that step is not handled, and its period
     * list reaches gotoWithDraw.
     */
    public void startWithdraw() {
        RetrofitUtil.getRequest(UserInfoRequest.class)
                .getUserStatus(FuncNo.USER_STATUS, PrefUtils.getCustomerId())
                .subscribeOn(Schedulers.io())
                .map(new Func1<HttpEntity<UserStatus>, HttpEntity<UserStatus>>() {
                    @Override
                    public HttpEntity<UserStatus> call(HttpEntity<UserStatus> userStatusHttpEntity) {
                        // Saved inside map so the stored status is current before the FlowManager
                        // check that follows.
                        saveStatus(userStatusHttpEntity.getEntity());
                        return userStatusHttpEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<HttpEntity<UserStatus>, Boolean>() {
                    @Override
                    public Boolean call(HttpEntity<UserStatus> statusHttpEntity) {
                        // Inverted: handle returning true stops the chain here.
                        return !FlowManager.getInstance().resolveStep().handle(activity);
                    }
                })
                .flatMap(new Func1<HttpEntity<UserStatus>, Observable<HttpEntity<ArrayList<Map<Integer, Integer>>>>>() {
                    @Override
                    public Observable<HttpEntity<ArrayList<Map<Integer, Integer>>>> call(HttpEntity<UserStatus> userStatusHttpEntity) {
                        return withDraw();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivitySubscriber<ArrayList<Map<Integer, Integer>>>(activity) {
                    @Override
                    public void onSuccess(ArrayList<Map<Integer, Integer>> maps) {
                        gotoWithDraw(maps);
                    }
                });
    }


    //二次放款
    public void secondCredit() {
        // Second-credit path, posted when withdrawFilter sees code "4". It loads credit info,
        // continues only for messageCode 1 or 3, then fetches the "BS" credit protocol list.
        CreditEduRequest.getCreditEdu()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<HttpEntity<AuthResultEntity>, Boolean>() {
                    @Override
                    public Boolean call(HttpEntity<AuthResultEntity> authResultEntityHttpEntity) {
                        // A null response or null entity returns false without a toast; any code
                        // other than 1 or 3 shows the server message.
                        boolean flag = false;
                        if (authResultEntityHttpEntity != null && authResultEntityHttpEntity.getEntity() != null) {
                            if (authResultEntityHttpEntity.getEntity().getMessageCode() == 1
                                    || authResultEntityHttpEntity.getEntity().getMessageCode() == 3) {
                                flag = true;
                            }
                            if (!flag)
                                activity.showToast("" + authResultEntityHttpEntity.getEntity().getMessage());
                        }
                        return flag;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<HttpEntity<AuthResultEntity>, Observable<HttpEntity<ProtocolList>>>() {
                    @Override
                    public Observable<HttpEntity<ProtocolList>> call(HttpEntity<AuthResultEntity> authResultEntityHttpEntity) {
                        return RetrofitUtil.getRequest(ProtocolRequest.class)
                                .getBSProtocol(FuncNo.BS_CREDIT_PROTOCOL, customerId, "BS", "1");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivitySubscriber<ProtocolList>(activity) {
                    @Override
                    public void onSuccess(ProtocolList protocolList) {
                        // ChargeBackActivity opens only when there is at least one protocol file.
                        // It receives the files, "secondCredit" true and "type" 2. An empty or
                        // missing list does nothing.
                        if (protocolList != null && protocolList.FILELIST != null && protocolList.FILELIST.size() > 0) {
                            Intent intent = new Intent(activity, ChargeBackActivity.class);
                            intent.putExtra("secondCredit", true);
                            intent.putExtra(ExtraKeys.protocolKey, protocolList.FILELIST);
                            intent.putExtra("type", 2);
                            activity.startActivity(intent);
                        }
                    }
                });
    }
}
