/*
 * Runs a multi-step identity authentication screen: ID card capture with OCR, personal details,
 * security questions and a trade password. onCreate reads the saved step from preferences and
 * shows the matching page. AuthPageHelper swaps each page's views into contentFrame and holds
 * their widgets, the OCR engine and the selected option ids. Clicks on those widgets come back
 * through onClick, which either launches the camera or liveness activity (whose results return in
 * onActivityResult) or submits data through NetApi with a callback object that receives this
 * activity. realName, idNumber and the static image files are shared between the capture, confirm
 * and upload steps.
 */
package com.fenravia.wallet.ui.Activity.authentication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.BitmapUtils;
import com.fenravia.wallet.Utils.LogUtils;
import com.fenravia.wallet.Utils.PrefsHelper;
import com.fenravia.wallet.utils.SystemUtility;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.Activity.livebodycheck.Constant;
import com.fenravia.wallet.ui.Activity.livebodycheck.LivenessActivity;
import com.fenravia.wallet.ui.Activity.livebodycheck.LivenessConfig;
import com.fenravia.wallet.ui.Activity.ocr.OcrFields;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.base.BaseApplication;
import com.fenravia.wallet.ui.widget.dialog.IdentityConfirmDialog;
import com.fenravia.wallet.ui.widget.dialog.TipDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Map;
import java.util.Set;

public class IdentifyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shared helper from AuthPageHelper.getInstance(), assigned in onCreate before any page is
     * shown; every page method and onClick branch reads its views, so it must be set first.
     */
    AuthPageHelper ocrHelper;
    /**
     * 户口所在地,婚姻状况,住房,月收入 选择状态
     */
    private static final int STATUS_ADDRESS = 1;
    /**
     * These codes are passed as the last argument of showOptionDialog.
     */
    private static final int STATUS_MARRIAGE = 2;
    /**
     * These values only take meaning together with mode 2 in showOptionDialog; the
     * security-question clicks reuse the values 1 and 2 but pass mode 1, so the pairs do not
     * collide.
     */
    private static final int STATUS_PROFESSION = 3;
    private static final int STATUS_HOUSING = 4;
    /**
     * 身份证相关
     */
    private static final int REQUEST_IDENTIFY_CODE = 100;
    /**
     * Request codes passed to startActivityForResult; onActivityResult routes on them, and only
     * results with RESULT_OK are handled.
     */
    private static final int BACK_IDENTIFY_CODE = 200;
    private static final int REQUEST_FACE_CODE = 300;
    private static final int REQUEST_LIVENESS_CODE = 400;
    /**
     * Filled from the name and ID edits in checkIdentityInfo, or from preferences in
     * uploadFaceData; verifyIdentity and submitIdentity send whatever values they currently hold.
     */
    String realName;
    String idNumber;
    String extraText;
    String extraNote;
    /**
     * Only the v_start_iden_headimg click creates this file; the retake and v_signulp_cra clicks
     * reuse whatever file is already here.
     */
    File headerImageFile;
    /* 图片的路径*/
    static File sideImageFile;
    View rootView; //认证根布局

    FrameLayout contentFrame;
    NetApi netUtil;//网络访问对象
    IdentityConfirmDialog confirmDialog;//确认信息Dialog

    /**
     * Static, so the path set by the v_start_iden click is still present when the camera result
     * returns and when uploadIdCardMain later reads it.
     */
    private static File mainImageFile;

    private TipDialog tipDialog;
    private String customerId;
    private String sessionId;
    private String authStep;


    //1)启动照相机，并传值输出路径
    private void launchCamera(int requestCode, File imageFile, boolean frontCamera) {
        //通过Intent启动照相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to this file instead of returning a
        // thumbnail, so the result handlers read the picture from the same File.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        // The standard capture intent does not define "camerasensortype"; the value 1 is sent for
        // front and 0 for back, and only camera apps that read this extra act on it.
        if (frontCamera) {
            intent.putExtra("camerasensortype", 1); // 调用前置摄像头
        } else {
            intent.putExtra("camerasensortype", 0); // 调用后置摄像头
        }
        // The result arrives in onActivityResult under requestCode, which selects the handling
        // branch there.
        startActivityForResult(intent, requestCode);
    }


    //11)查询身份信息
    public void queryIdCardInfo() {
        showLoading(true);
        // The loading state is switched on before the request; the callback holds this activity
        // and receives the response.
        NetApi.getInstance().queryIdCardInfo(IdentifyActivity.this, idNumber, new QueryIdCardCallback(this));

    }


    // 流水化确认信息
    private void verifyIdentity(String identifyText, String faceFrontUrl) {
        // Both fields must be non-empty before the request is sent; otherwise a toast is shown and
        // nothing goes to the network.
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idNumber)) {
            showToast("身份证姓名或者号码不能为空");
            return;
        }
        netUtil.verifyIdentity(this, idNumber, realName, identifyText, faceFrontUrl, new VerifyIdentityCallback(this));
    }

    /**
     * 实现页面跳转的方法
     */
    //1 首页身份信息录入
    private void showPageOne() {
        // The tip dialog is shown first; the identity page is then placed in contentFrame, and
        // listeners are bound only after showIdentityPage so they attach to the widgets that page
        // displays.
        tipDialog = new TipDialog(IdentifyActivity.this, "温馨提示", "暂时仅支持房屋产权人进行认证呦！", new TipDialogListener(this));
        if (tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        tipDialog.show();
        ocrHelper.showIdentityPage(IdentifyActivity.this, contentFrame);
        ocrHelper.startLivenessView.setOnClickListener(this);
        ocrHelper.nextStepView.setOnClickListener(this);
        // Marks step 1 in the step indicator; onCreate's case 0 calls it again with the same
        // value.
        ocrHelper.updateStep(this, rootView, 1);

    }

    /**
     * Reads the OCR-filled (and editable) name and ID number, rejects empty or wrong-length input
     * with a toast, and only then opens the confirm dialog, which gets both values and a listener
     * bound to this activity.
     */
    private void checkIdentityInfo(){
        //判断是否拍摄身份证信息
        realName = ocrHelper.nameEdit.getText().toString().trim();
        idNumber = ocrHelper.idNumberEdit.getText().toString().trim();
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idNumber)) {
            showToast("请拍照身份证获取信息");
            return;
        }
        // Only the length is checked: a 15-character number is rejected, any 18 characters pass,
        // and digits are not validated.
        if (idNumber.length() != 18) {
            showToast("请输入正确的身份证信息");
            return;
        }
        confirmDialog = new IdentityConfirmDialog(this, realName, idNumber, new ConfirmIdentityListener(IdentifyActivity.this));
        confirmDialog.show();
    }

    final void queryAuthStatus(){
        // 查询认证状态
        netUtil.queryAuthStatus(this, new AuthStatusCallback(this));
    }
    //上传认证人头像
    private void uploadHeaderImage(){

        showLoading(true);
        netUtil.uploadImage(this, "image_header", headerImageFile, new HeaderImageCallback(this));
    }

    /**
     * Shows the ID-card capture page and routes its camera button to onClick; showPageTwo adds the
     * step-2 indicator on top of this.
     */
    final void bindPageTwo(){
        ocrHelper.showIdCardPage(IdentifyActivity.this, contentFrame);
        ocrHelper.idCardCameraView.setOnClickListener(this);
    }

    //5上传身份证正面
    private void uploadIdCardMain() {
        showLoading(true);
        // Uploads under the key "idCardMainUrl"; mainImageFile must already have been created by
        // the v_start_iden click, since nothing else assigns it.
        netUtil.uploadImage(this, "idCardMainUrl", mainImageFile, new IdCardUploadCallback(this));
    }

    //6提交实名信息
    final void submitIdentity(){
        showLoading(true);
        netUtil.submitRealName(this, realName, idNumber, new SubmitIdentityCallback(this));
    }


    public void goToMain(String type, boolean is_one) {
        Intent intent = new Intent(this, MainActivity.class);

        // With FLAG_ACTIVITY_CLEAR_TOP an existing MainActivity in the task is brought forward and
        // the activities above it are removed; finish() then closes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);


        finish();
    }


    /**
     * 3修改 提交发送个人信息
     */
        public void submitIncomeInfo() {
        // Income is checked first; the four selector labels are checked only when income is
        // non-empty.
        String income = ocrHelper.incomeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(income)) {
            showToast("请输入月收入");
        } else {
            String address = ocrHelper.addressText.getText().toString().trim();
            String marriage = ocrHelper.marriageText.getText().toString().trim();
            String profession = ocrHelper.professionText.getText().toString().trim();
            String housing = ocrHelper.housingText.getText().toString().trim();

            // Each selector shows the placeholder "请选择" until an option is picked, so any label
            // still equal to it blocks the request; the ids sent are read from the helper's
            // fields, not from the labels.
            if ("请选择".equals(profession) || "请选择".equals(marriage) || "请选择".equals(address) || "请选择".equals(housing)) {
                showToast("请选择相关信息");
            } else {
                showLoading(true);
                netUtil.submitPersonalInfo(IdentifyActivity.this, income, ocrHelper.addressId, ocrHelper.marriageId, ocrHelper.professionId,ocrHelper.housingId, new PersonalInfoCallback(this));
            }
        }
    }
    /**
     * 4 密保
     */

    public void submitSecurityAnswers() {
        String questOneClickStr = ocrHelper.questionOneText.getText().toString().trim();
        String questTwoClickStr = ocrHelper.questionTwoText.getText().toString().trim();
        String answerOneStr = ocrHelper.answerOneEdit.getText().toString().trim();
        String answerTwoStr = ocrHelper.answerTwoEdit.getText().toString().trim();
        String questionStrOneId = ocrHelper.questionOneId;
        String questionStrTwoId = ocrHelper.questionTwoId;
        // The question labels are checked against their placeholder before the answers, so an
        // unselected question is reported even when the answers are empty.
        if ("请选择密保问题".equals(questOneClickStr) || "请选择密保问题".equals(questTwoClickStr)) {
            showToast("请选择密保问题");
        } else if (TextUtils.isEmpty(answerOneStr) || TextUtils.isEmpty(answerTwoStr)) {
            showToast("答案不能我为空");
        } else {
            showLoading(true);
            netUtil.submitSecurityAnswers(IdentifyActivity.this, answerOneStr, answerTwoStr, questionStrOneId, questionStrTwoId, new SecurityAnswerCallback(this));
        }
    }
    /**
     * 5 第四页面  // 填写个人信息
     */
    public void showPageFour() {
        // Puts the personal-info page in contentFrame and routes its four selectors and its commit
        // button to onClick.
        ocrHelper.showPersonalInfoPage(IdentifyActivity.this, contentFrame);
        ocrHelper.updateStep(this, rootView, 4);
        ocrHelper.addressLayout.setOnClickListener(this);
        ocrHelper.marriageLayout.setOnClickListener(this);
        ocrHelper.professionLayout.setOnClickListener(this);
        ocrHelper.housingLayout.setOnClickListener(this);
        ocrHelper.commitInfoButton.setOnClickListener(this);
    }

    //7提交密码
    public void submitTradePassword() {
        String password = ocrHelper.passwordView.getPassWord();
        String confirmPassword = ocrHelper.confirmPasswordView.getPassWord();
        // 检测数据
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword))
            if (!password.equals(confirmPassword)) {
                showToast("交易密码不相同");
                return;
            } else {
                if (password.length() != 6) {
                    showToast("交易密码必须为6位");
                    return;
                }
            }
        else {
            showToast("请输入交易密码");
            return;
        }
        // 调用接口提交
        showLoading(true);
        netUtil.setTradePassword(this, password, new TradePasswordCallback(this));
    }

    public void startLivenessCheck() {
        // The static checkMode is set to 1 before the launch; the "name" and "faceid" extras carry
        // fixed values, and the result returns under REQUEST_LIVENESS_CODE.
        LivenessConfig.checkMode=1;
        Intent intent = new Intent(this, LivenessActivity.class);
        intent.putExtra("name", "12");
        intent.putExtra("faceid", "12");
        startActivityForResult(intent, REQUEST_LIVENESS_CODE);
    }

    public void showPageTwo() {
        bindPageTwo();
        ocrHelper.updateStep(this, rootView, 2);
    }
    //3 活体检测
    public void uploadFaceData() {

        // Proceeds only when the liveness data exists, has a non-empty delta and holds at least
        // four images; otherwise the identity page is shown again.
        if (Constant.faceIDDataStruct != null) {
            if (!TextUtils.isEmpty(Constant.faceIDDataStruct.delta) && Constant.faceIDDataStruct.images != null && Constant.faceIDDataStruct.images.size() >= 4) {
                LogUtils.debug("Constant.faceIDDataStruct---->" + Constant.faceIDDataStruct.delta + ":::" + Constant.faceIDDataStruct.images.size());

                // The saved images come back as a key-to-file map; the loop copies each entry into
                // the two arrays at the same index i, so images[i] names files[i].
                Map<String, File> imageStringFileMap = SystemUtility.saveImages(BaseApplication.getInstance(), Constant.faceIDDataStruct);

                Set<Map.Entry<String, File>> set = imageStringFileMap.entrySet();
                int i = 0;
                File[] files = new File[4];
                String[] images = new String[4];
                for (Map.Entry<String, File> entry : set) {
                    File file = entry.getValue();
                    LogUtils.debug("file---->" + i + file.toString());
                    files[i] = file;
                    String key = entry.getKey();
                    LogUtils.debug("image--->" + i + key);
                    images[i] = key;
                    i++;
                }

                // 上传活体数据
                realName = PrefsHelper.getString(AppConfig.KEY_REAL_NAME);
                idNumber = PrefsHelper.getString(AppConfig.KEY_ID_NUMBER);
                showLoading(true);

                // The key and file arrays travel inside FaceDataCallback together with this
                // activity.
                netUtil.submitRealName(IdentifyActivity.this, realName, idNumber, new FaceDataCallback(IdentifyActivity.this, images, files));

            } else {
                ocrHelper.showIdentityPage(IdentifyActivity.this, contentFrame);
            }
        } else {
            ocrHelper.showIdentityPage(IdentifyActivity.this, contentFrame);
        }
    }

    //4 第三页面
    public void showPageThree() {
        ocrHelper.showThirdPage(IdentifyActivity.this, contentFrame);
        ocrHelper.thirdPageNextView.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the current page as it was.
        if (resultCode == RESULT_OK) {
            //6)返回数据
            if (requestCode == REQUEST_IDENTIFY_CODE) {
                //将拍摄的身份证图片转化为bitmap
                Bitmap bitmap = BitmapUtils.decodeSampledBitmap(mainImageFile.toString(), 200, 300);
                // A return value of 1 is treated as successful recognition; any other value leaves
                // the fields untouched.
                if (ocrHelper.ocrEngine.recognize(bitmap)==1) {
                    //识别得到的汉字
                    String nameText = ocrHelper.ocrEngine.getResult(OcrFields.NAME);
                    //识别得到的数字
                    String idNum = ocrHelper.ocrEngine.getResult(OcrFields.ID_NUMBER);
                    // If at least one field was read, both edits become focusable for correction
                    // and both check icons are shown; the texts below are set even when one of
                    // them is empty.
                    if(!TextUtils.isEmpty(nameText)||!TextUtils.isEmpty(idNum)){
                        ocrHelper.idNumberEdit.setFocusable(true); // 输入框默认不获取焦点,需要获取
                        ocrHelper.idNumberEdit.setFocusableInTouchMode(true);
                        ocrHelper.nameEdit.setFocusable(true); // 输入框默认不获取焦点,需要获取
                        ocrHelper.nameEdit.setFocusableInTouchMode(true);
                        ocrHelper.nameCheckImage.setImageResource(R.mipmap.correct);
                        ocrHelper.nameCheckImage.setVisibility(View.VISIBLE);
                        ocrHelper.idNumberCheckImage.setImageResource(R.mipmap.correct);
                        ocrHelper.idNumberCheckImage.setVisibility(View.VISIBLE);
                    }
                    ocrHelper.nameEdit.setText(nameText);
                    ocrHelper.idNumberEdit.setText(idNum);
                    ocrHelper.retakeText.setText(R.string.take_again);

                }
            }
           else  if (requestCode == BACK_IDENTIFY_CODE) {
                // Shows the captured back side; its retake and upload buttons are then routed to
                // onClick.
                ocrHelper.showIdCardSidePreview(IdentifyActivity.this, contentFrame, sideImageFile);
                //7 设置背面点击拍照摄像
                ocrHelper.sideRetakeView.setOnClickListener(this);
                //8)上传身份证反面
                ocrHelper.sideUploadView.setOnClickListener(this);
            } else if (requestCode == REQUEST_FACE_CODE) {
                //12)录入认证人头像成功
                ocrHelper.showHeaderPreview(IdentifyActivity.this, contentFrame, headerImageFile);
                // 13)绑定相关点击事件
                ocrHelper.headerRetakeView.setOnClickListener(this);
                ocrHelper.headerCameraView.setOnClickListener(this);
               ocrHelper.headerUseView.setOnClickListener(this);
            } else if (REQUEST_LIVENESS_CODE == requestCode) {
                // Liveness results go straight to uploadFaceData, which checks the returned data
                // itself.
                uploadFaceData();               // 上传活体数据
            }

        }
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the view id; each branch is one step of the flow.
        switch (v.getId()) {
            case R.id.iv_start_openbank:
                startLivenessCheck();
                //2)点击首页按钮开始人脸识别
                break;
             //启动摄像头
            case R.id.v_start_iden:
                // A fresh file is created for each front-side shot and stored in the static field,
                // which the result handler and uploadIdCardMain read later.
                mainImageFile = ocrHelper.createImageFile("idCardMainUrl.jpg");
                launchCamera(REQUEST_IDENTIFY_CODE, mainImageFile, false);
                break;
            //7开始手机识别 提交数据识别
            case R.id.bt_commit_one:
                checkIdentityInfo();

                break;
            //6页面跳转方法
            case R.id.v_next_aim:
                showPageTwo();
                break;

            //7)设置背面点击拍照摄像
            case R.id.v_start_camera_bg:
                // The v_start_camera_bg and iv_side_camera clicks behave the same: both create a
                // new back-side file and open the rear camera.
                sideImageFile = ocrHelper.createImageFile("idCardSideUrl.jpg");
                launchCamera(BACK_IDENTIFY_CODE, sideImageFile, false);
                break;
            //7)设置背面点击拍照摄像
            case R.id.iv_side_camera:
                sideImageFile = ocrHelper.createImageFile("idCardSideUrl.jpg");
                launchCamera(BACK_IDENTIFY_CODE, sideImageFile, false);
                break;
            case R.id.bt_use_this_cer_regis:
                // This button uploads the front-side image held in mainImageFile.
                uploadIdCardMain();
                break;
            case R.id.v_signulp_cra:
                //12)录入认证人头像
                launchCamera(REQUEST_FACE_CODE, headerImageFile, true);
                break;
            //13)点击重拍，再次录入认证头像
            case R.id.iv_cer_regis_home:
                launchCamera (REQUEST_FACE_CODE, headerImageFile, true);
                break;
            case R.id.v_use_this_cer_regis:
                uploadHeaderImage();
                //14)调用上传认证人头像接口
                break;
            //9启动摄像头
            case R.id.v_start_iden_headimg:
                headerImageFile = ocrHelper.createImageFile("image_header.jpg");
                launchCamera(REQUEST_FACE_CODE, headerImageFile, true);
                break;
            case R.id.tv_dia_skip:
                //跳过，进入首页
                startActivity( new Intent(IdentifyActivity.this, MainActivity.class));
                break;
            //14)开始填写个人信息
            case R.id.ll_select_address:
                // Mode 2 with a STATUS code picks the personal-info option list; the chosen text
                // goes into the passed label.
                ocrHelper.showOptionDialog(IdentifyActivity.this, ocrHelper.addressText, 2, STATUS_ADDRESS);
                break;
            case R.id.ll_select_marry:
                ocrHelper.showOptionDialog(IdentifyActivity.this, ocrHelper.marriageText, 2, STATUS_MARRIAGE);
                break;
            case R.id.ll_select_prfession:
                ocrHelper.showOptionDialog(IdentifyActivity.this, ocrHelper.professionText, 2, STATUS_PROFESSION);
                break;
            case R.id.ll_select_income_type:
                ocrHelper.showOptionDialog(IdentifyActivity.this, ocrHelper.housingText, 2, STATUS_HOUSING);
                break;//15)提交个人信息
            case R.id.bt_commit_info_then:
                submitIncomeInfo();
                break;
            case R.id.ll_select_security:
                // Mode 1 picks the security-question list, and the last argument 1 or 2 chooses
                // which of the two questions is being set.
                ocrHelper.showOptionDialog(IdentifyActivity.this, ocrHelper.questionOneText, 1, 1);
                break;
            case R.id.ll_select_security_two:
                ocrHelper.showOptionDialog(IdentifyActivity.this, ocrHelper.questionTwoText, 1, 2);
                //16)开始设置密保，选择问题ID数组匹配
                break;
            // 17)提交密保信息
            case R.id.bt_commit_security_then:
                submitSecurityAnswers();
                break;
            //18)输入密码并提交
            case R.id.bt_commit_password:
                submitTradePassword();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Customer and session ids are read from preferences when the screen is created.
        customerId = PrefsHelper.getString("CustomerId");
        sessionId = PrefsHelper.getString("sessionId");

        this.rootView = View.inflate(this, R.layout.layout_activity_auth_center, null);
        setContentView(rootView);
        setTitleText(getString(R.string.tip_authen_center));
        netUtil = NetApi.getInstance();
        //初始化Ocr 工具
         ocrHelper=AuthPageHelper.getInstance();
        // The outcome of OCR initialisation is only logged; the flow continues either way.
        boolean isInit = ocrHelper.initOcr(this);
        if (isInit) {
            LogUtils.debug("OCR初始化成功");
        } else {
            LogUtils.debug("OCR初始化失败");
        }

        contentFrame = (FrameLayout) findViewById(R.id.fl_main);
        authStep = PrefsHelper.getString(AppConfig.KEY_AUTH_STEP);
        // An empty saved step counts as 0; for example "2" shows page three with step 3. A value
        // outside 0–4 matches no case and leaves contentFrame empty, and a non-numeric value makes
        // parseInt throw NumberFormatException.
        switch (Integer.parseInt(TextUtils.isEmpty(authStep) ? "0" : authStep)) { // 需要根据服务器来判断用户是第几页
            case 0:
                showPageOne();
                ocrHelper.updateStep(this, rootView, 1);
                break;
            case 1:
                showPageTwo();
                ocrHelper.updateStep(this, rootView, 2);
                break;
            case 2:
                showPageThree();
                ocrHelper.updateStep(this, rootView, 3);
                break;
            case 3:
                showPageFour();
                ocrHelper.updateStep(this, rootView, 4);
                break;
            case 4:
                // Step 4 means the flow is complete: a toast is shown and the screen closes.
                showToast("您已经认证完毕");
                finish();
                break;
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call so the Umeng analytics SDK records the time spent on this
        // page.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }
}
