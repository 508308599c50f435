/*
 * Runs face liveness verification for the user's identity. On creation it reads any stored ID-card
 * photo path, wires the confirm button, and fetches the liveness SDK license on a background
 * thread. Tapping the button opens LivenessActivity; a successful result collects the captured
 * images from Constant.faceIDDataStruct. If no photo path is known, ID info is submitted first to
 * obtain one; then the images are uploaded and the upload results, delta and photo path go to
 * FaceVerifySubmitter. Success posts FaceVerifySuccessEvent and finishes; failures show a retry
 * prompt, a message dialog, or post IdAuthFailedEvent. photoPath is the state shared along this
 * chain.
 */
package com.fenravia.wallet.ui.activity.authentication.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.file.ImageUploader;
import com.fenravia.wallet.dao.idauth.FaceVerifySubmitter;
import com.fenravia.wallet.dao.idauth.IdInfoSubmitter;
import com.fenravia.wallet.dao.idauth.listner.SubmitIDInfoResponseHandler;
import com.fenravia.wallet.data.FaceVerifySuccessEvent;
import com.fenravia.wallet.data.IdAuthFailedEvent;
import com.fenravia.wallet.entity.file.ImageUploadEntity;
import com.fenravia.wallet.entity.file.ImageUploadResponseEntity;
import com.fenravia.wallet.entity.idauth.FaceVerifyEntity;
import com.fenravia.wallet.entity.idauth.IDCardAuthResultEntity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.dialog.MessageDialog;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.SystemUtility;
import com.fenravia.wallet.utils.error.MyException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.megvii.demo.LivenessActivity;
import com.megvii.demo.util.Constant;
import com.megvii.livenessdetection.LivenessLicenseManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脸识别认证
 */
public class FaceValidateActivity extends BaseActivity implements View.OnClickListener {
    private TextView tipsView;
    private Button confirmButton;

    /**
     * The dialog is kept so that an earlier one can be dismissed before a new one is shown.
     */
    private MessageDialog errorDialog;

    /**
     * 身份证照片
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_face_verify);

        setTitleText("人脸识别");
        loadSavedPhoto();
        // The views must be found before any callback calls showRetry, because showRetry writes to
        // tipsView and confirmButton.
        initViews();
        initLicense();
    }

    private void showRetry(String tips) {
        // The prompt text and button label are fixed; pressing the relabelled button reaches
        // onClick, which starts liveness again.
        tipsView.setText(getString(R.string.tv_identify_info_renzheng_again_hint));
        confirmButton.setText("重新识别");
    }

    /**
     * 上传身份信息
     */
    private void submitIdInfo(final List<ImageUploadEntity> images) {
        IdInfoSubmitter submitter = new IdInfoSubmitter();
        // Name and ID number come from stored preferences and default to "" when absent; the
        // result's photo feeds the rest of the chain.
        submitter.submit(this, (String) PrefUtils.get(AppConstants.customerNameKeyAlt, ""), (String) PrefUtils.get(AppConstants.identityCodeKey, ""), "2", new SubmitIDInfoResponseHandler() {
            @Override
            public void onSuccess(IDCardAuthResultEntity result) {
                Logger.logInfo("公安部身份证地址---->" + result.getPhoto());
                // The photo returned here becomes photoPath, which verifyFace sends later; the
                // upload then continues with the same images.
                photoPath = result.getPhoto();
                uploadImages(images);
            }

            @Override
            public void onIdentityError() {
                showLoading(false);
                // An already-visible dialog is dismissed first, so repeated identity errors don't
                // stack dialogs.
                if (errorDialog != null && errorDialog.isShowing()) {
                    errorDialog.dismiss();
                }
                errorDialog = new MessageDialog(FaceValidateActivity.this, getString(R.string.idcard_identify_error), new MessageDialog.ButtonListener() {
                    @Override
                    public void onClick(View button) {

                    }
                });
                errorDialog.show();
                showRetry("");
            }

            @Override
            public void onError(MyException e) {
                showLoading(false);
                showErrorCode(e.getError_code());

                // For these two error codes, IdAuthFailedEvent is posted instead of a message and
                // retry prompt, and the page stays open. Every other code shows the message and
                // the retry state.
                if (e.getError_code().equals("-300300402") || e.getError_code().equals("-300300302")) {
                    EventBus.getDefault().post(new IdAuthFailedEvent());
                } else {
                    showErrorMessage(e.getMessage());
                    showRetry("");
                }
            }
        });
    }

    /**
     * 上传图片
     *
     * @param images
     */
    private void uploadImages(List<ImageUploadEntity> images) {
        ImageUploader uploader = new ImageUploader();
        uploader.upload(this, images, new CommonResponseHandler<List<ImageUploadResponseEntity>>() {
            @Override
            public void onSuccess(List<ImageUploadResponseEntity> result) {
                // The loading indicator stays on here; it is hidden only in verifyFace's
                // callbacks.
                verifyFace(result);
            }

            @Override
            public void onError(MyException e) {
                showLoading(false);
                showErrorCode(e.getError_code());
                showRetry("");
                showErrorMessage(e.getMessage());
            }
        });
    }

    /**
     * 执行人脸识别
     *
     * @param results
     */
    private void verifyFace(List<ImageUploadResponseEntity> results) {
        FaceVerifySubmitter submitter = new FaceVerifySubmitter();
        // Sends the stored name and ID number, the liveness delta, the upload results and
        // photoPath, which was either loaded from preferences or set by submitIdInfo.
        submitter.submit(this, (String) PrefUtils.get(AppConstants.customerNameKeyAlt, ""), (String) PrefUtils.get(AppConstants.identityCodeKey, ""), Constant.faceIDDataStruct.delta, results, photoPath,
                new CommonResponseHandler<FaceVerifyEntity>() {
                    @Override
                    public void onSuccess(FaceVerifyEntity result) {
                        showLoading(false);

                        // Code 0 offers a retry. Code 1 posts success and closes the page. Code 3
                        // shows the server message and disables the button, so no further attempt
                        // can be started from this page. Any other code only hides the loading
                        // indicator.
                        switch (result.getMessageCode()) {
                            case 0:
                                showRetry("");

                                break;
                            case 1:
                                EventBus.getDefault().post(new FaceVerifySuccessEvent());
                                finish();
                                break;
                            case 3:
                                tipsView.setText(result.getMessage());
                                confirmButton.setEnabled(false);//按钮置灰不可以点击
                                break;
                        }
                    }

                    @Override
                    public void onError(MyException e) {
                        showLoading(false);

                        showRetry("");
                        showErrorCode(e.getError_code());
                        showErrorMessage(e.getMessage());
                    }
                });
    }


    /**
     * 读取身份证照片
     */
    private void loadSavedPhoto() {
        // Falls back to "", which makes prepareFaceImages call submitIdInfo before uploading.
        photoPath = (String) PrefUtils.get(AppConstants.idCardImageKey, "");
    }

    private void initViews() {
        tipsView = (TextView) findViewById(R.id.tv_tips);

        confirmButton = (Button) findViewById(R.id.btn_face_recong_confirm);
        confirmButton.setOnClickListener(this);
    }

    /**
     * 初始化SDK鉴权
     */
    private void initLicense() {
        // The license request runs off the main thread because it goes to the network; nothing in
        // this activity waits for it to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                com.megvii.licensemanager.Manager livenessFilter = new com.megvii.licensemanager.Manager(FaceValidateActivity.this);
                LivenessLicenseManager licenseManager = new LivenessLicenseManager(FaceValidateActivity.this);
                livenessFilter.registerLicenseManager(licenseManager);
                livenessFilter.takeLicenseFromNetwork(com.megvii.demo.util.ConUtil.getUUIDString(FaceValidateActivity.this));
            }
        }).start();
    }

    private void startLiveness() {
        Intent i = new Intent(FaceValidateActivity.this, LivenessActivity.class);
        // Request code 100 is the one onActivityResult checks for.
        startActivityForResult(i, 100);
    }

    /**
     * 准备执行人脸识别
     */
    private void prepareFaceImages() {
        // At least four captured images and a non-empty delta are required; otherwise only the retry
        // prompt is shown.
        if (Constant.faceIDDataStruct == null
                || TextUtils.isEmpty(Constant.faceIDDataStruct.delta)
                || Constant.faceIDDataStruct.images == null
                || Constant.faceIDDataStruct.images.size() < 4) {
            showRetry("");
            return;
        }
        Logger.logInfo("Constant.faceIDDataStruct---->" + Constant.faceIDDataStruct.delta + ":::" + Constant.faceIDDataStruct.images.size());

        List<ImageUploadEntity> images = new ArrayList<ImageUploadEntity>();
        // Each captured image becomes one upload entity whose name is the map key and whose file
        // name adds ".jpg", for example key "a" becomes "a.jpg".
        for (String name : Constant.faceIDDataStruct.images.keySet()) {
            byte[] imageData = Constant.faceIDDataStruct.images.get(name);

            images.add(new ImageUploadEntity(imageData, name + ".jpg", name));
        }
        // Loading is shown once here and hidden in every success or error callback further down
        // the chain.
        showLoading(true);

        // With no stored photo, ID info is submitted first to get one; otherwise the upload starts
        // directly.
        if (photoPath == null || photoPath.length() == 0) {
            submitIdInfo(images);
        } else {
            uploadImages(images);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 100:
                // A result other than RESULT_OK, such as the user backing out, leaves the page
                // unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    JsonParser parser = new JsonParser();
                    // The liveness result arrives as a JSON string whose integer "resultcode" is
                    // compared with a string resource id.
                    JsonObject object = parser.parse(data.getStringExtra("result")).getAsJsonObject();
                    int resultCodeStringId = object.get("resultcode").getAsInt();

                    if (resultCodeStringId == R.string.verify_success) {
                        prepareFaceImages();
                    } else {
                        showRetry("");
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored, so only one liveness screen is started.
        if (SystemUtility.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_face_recong_confirm:
                startLiveness();
                break;
        }
    }
}
