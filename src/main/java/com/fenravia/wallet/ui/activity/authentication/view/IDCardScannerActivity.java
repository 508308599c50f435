/*
 * Runs an ID-card scanning screen on top of the recognizer's base activity: createOverlayView
 * builds the overlay and sizes its spacer views around the guide frame, and onCardDetected turns a
 * recognized card into a front or back entity. The recognize mode read from the intent picks the
 * overlay background and tells the camera fallback which side to photograph. onCreate reads two
 * flags: shouldPostEvent decides whether results go out on EventBus, and needToUpload is only
 * passed on to CameraActivity. Scanning is paused before either a detection is handled or the
 * camera screen is opened. The activity registers with ActivityStackManager in onCreate and
 * unregisters in onDestroy.
 */
package com.fenravia.wallet.ui.activity.authentication.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ExtraKeys;
import com.fenravia.wallet.data.IDCardBackEvent;
import com.fenravia.wallet.data.IDCardMainEvent;
import com.fenravia.wallet.entity.idauth.IDCardBackEntity;
import com.fenravia.wallet.entity.idauth.IDCardMainEntity;
import com.fenravia.wallet.manager.ActivityStackManager;
import com.fenravia.wallet.ui.Activity.authentication.CameraActivity;
import com.fenravia.wallet.utils.SystemUtility;
import com.sensetime.card.Card;
import com.sensetime.idcard.IDCard;
import com.sensetime.idcard.IDCardActivity;
import com.sensetime.idcard.IDCardRecognizer;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class IDCardScannerActivity extends IDCardActivity implements View.OnClickListener {


    private View overlayView;
    private TextView tipsView;

    // IDCardScannerActivity的标题title
    private TextView titleView;

    private TextView takePhotoView;

    /**
     * Read from the needToForResultKey extra, defaulting to false; when false a detected card is
     * still parsed and the screen still closes, but no event is posted.
     */
    private boolean shouldPostEvent;

    /**
     * Defaults to true when the extra is absent, and is only forwarded to CameraActivity.
     */
    private boolean needToUpload;

    private void openCamera() {
        // Stops recognition first so that no detection callback runs while this screen hands over
        // to the camera.
        pauseScanning();

        //判断识别正面，还是反面
        IDCardRecognizer.Mode recognizeMode = (IDCardRecognizer.Mode) getIntent()
                .getSerializableExtra("com.sensetime.idcard.recognizeMode");

        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(ExtraKeys.needToForResultKey, shouldPostEvent);
        intent.putExtra("needToUpload", needToUpload);
        // If the mode extra is missing or is neither FRONT nor BACK, no idCardFrom extra is set at
        // all.
        if (recognizeMode == IDCardRecognizer.Mode.FRONT) { //正面
            intent.putExtra("idCardFrom", "main");
        } else if (recognizeMode == IDCardRecognizer.Mode.BACK) {  //反面
            intent.putExtra("idCardFrom", "back");
        }

        startActivity(intent);

        ActivityStackManager.getInstance().finishActivity(this);
    }

    private void initViews(View root) {
        takePhotoView = (TextView) root.findViewById(R.id.tv_take_photo);
        takePhotoView.setOnClickListener(this);

        View backView = root.findViewById(R.id.ib_back);
        backView.setOnClickListener(this);

        tipsView = (TextView) root.findViewById(R.id.tv_tips);
        titleView = (TextView) root.findViewById(R.id.tv_title);

        View scanner = root.findViewById(R.id.scanner);

        //判断识别正面，还是反面
        IDCardRecognizer.Mode recognizeMode = (IDCardRecognizer.Mode) getIntent()
                .getSerializableExtra("com.sensetime.idcard.recognizeMode");
        if (IDCardRecognizer.Mode.FRONT == recognizeMode) {
            scanner.setBackgroundResource(R.mipmap.bg_idcard_scan_front);
            titleView.setText("身份证扫描");
        }
        if (IDCardRecognizer.Mode.BACK == recognizeMode) {
            scanner.setBackgroundResource(R.mipmap.bg_idcard_scan_back);
            titleView.setText("身份证扫描");
        }


        View item1 = root.findViewById(R.id.item1);
        View item2 = root.findViewById(R.id.ll_item2);
        View item3 = root.findViewById(R.id.item3);

        // The spacer sizes below come from the guide frame, so the transparent scanner view lines
        // up with the region the recognizer reads.
        Rect rect = getGuideFrame();
        int scannerWidth = rect.width();
        int scannerHeight = rect.height();

        // Centers the frame vertically, less a 48dp offset; for example, a 1920px screen, a 600px
        // frame and 48dp converted to 144px give (1920 - 600) / 2 - 144 = 516px.
        int topHeight = (SystemUtility.screenHeight - scannerHeight) / 2
                - SystemUtility.dip2px(this, 48f);

        // These casts need item1, item2, item3 and the scanner to sit directly inside
        // LinearLayouts, or they throw ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) item1.getLayoutParams();
        lp.height = topHeight;
        item1.setLayoutParams(lp);

        lp = (LinearLayout.LayoutParams) item2.getLayoutParams();
        lp.height = scannerHeight;
        item2.setLayoutParams(lp);

        // Splits the spare width equally, so a 1080px screen and a 900px frame give 90px on each
        // side.
        int sideWidth = (SystemUtility.screenWidth - scannerWidth) / 2;

        lp = (LinearLayout.LayoutParams) item3.getLayoutParams();
        lp.width = sideWidth;
        item3.setLayoutParams(lp);

        lp = (LinearLayout.LayoutParams) scanner.getLayoutParams();
        lp.width = scannerWidth;
        lp.height = scannerHeight;
        scanner.setLayoutParams(lp);

    }

    @Override
    protected View createOverlayView() {
        View overlay = View.inflate(this, R.layout.activity_card_scanner,
                null);
        initViews(overlay);
        overlayView = overlay;
        return overlay;
    }

    @Override
    public void onCardDetected(
            Card card,
            Bitmap modifiedCardImage,
            Bitmap faceImage,
            Bitmap originalImage
    ) {

        pauseScanning();
        // The cast assumes the recognizer only ever delivers IDCard instances.
        IDCard idCard = (IDCard) card;

        IDCard.Side side = idCard.getSide();
        if (side == IDCard.Side.FRONT) {
            IDCardMainEntity cardMainEntity = new IDCardMainEntity();
            cardMainEntity.userName = idCard.getStrName();
            cardMainEntity.address = idCard.getStrAddress();
            cardMainEntity.idCardNum = idCard.getStrID();
            cardMainEntity.folk = idCard.getStrNation();
            cardMainEntity.sex = idCard.getStrSex();
            cardMainEntity.birthday = idCard.getStrDate();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // On the front side, the portrait crop rather than the whole card is stored, as JPEG
            // at quality 30.
            faceImage.compress(Bitmap.CompressFormat.JPEG, 30, bos);
            try {
                // Closing a ByteArrayOutputStream leaves its buffer readable, so toByteArray still
                // returns the compressed data.
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            cardMainEntity.cropBytes = bos.toByteArray();
            if (shouldPostEvent) {
                EventBus.getDefault().post(new IDCardMainEvent(cardMainEntity));
            }

            // The screen closes whether or not an event was posted; if the side is neither FRONT
            // nor BACK it stays open with scanning paused.
            finish();
        } else if (side == IDCard.Side.BACK) {
            IDCardBackEntity backEntity = new IDCardBackEntity();
            backEntity.issue = idCard.getStrAuthority();  // 签发机关

            backEntity.period = idCard.getStrValidity();  // 有效期限

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // A card's back has no portrait, so its card image is kept.
            modifiedCardImage.compress(Bitmap.CompressFormat.JPEG, 30, bos);
            try {
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            backEntity.cropPhotoBytes = bos.toByteArray();

            if (shouldPostEvent) {
                EventBus.getDefault().post(new IDCardBackEvent(backEntity));
            }

            finish();
        }

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_take_photo:
                openCamera();
                break;

            case R.id.ib_back:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
        // The extras are read after super.onCreate and default to no event posting and to
        // uploading.
        shouldPostEvent = getIntent().getBooleanExtra(ExtraKeys.needToForResultKey, false);
        needToUpload = getIntent().getBooleanExtra("needToUpload", true);
    }

    @Override
    protected void onDestroy() {
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
