/*
 * Shows the online customer-service screen, with a QR code image, a copy action and a close
 * action. Copy puts a fixed contact string on the clipboard. Save reads the QR image through its
 * drawing cache and passes the bitmap to ImageUtils.saveToGallery. Close finishes this screen and
 * also the HelpCenterWebActivity found through ActivityStackManager. A click that
 * SystemUtility.isFastClick reports as too quick is ignored for every button.
 */
package com.fenravia.wallet.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.manager.ActivityStackManager;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.CommonUtils;
import com.fenravia.wallet.utils.ImageUtils;
import com.fenravia.wallet.utils.SystemUtility;

public class OnlineServiceActivity extends BaseActivity implements View.OnClickListener {
    private ImageView qrCodeImage;
    private TextView closeButton;
    private LinearLayout rootLayout;

    private void initViews() {
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        qrCodeImage = (ImageView) findViewById(R.id.iv_eweima);
        closeButton = (TextView) findViewById(R.id.tv_close);
        closeButton.setOnClickListener(this);
        // The close button is made visible here, on this screen.
        closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Clicks that come too quickly after the previous one do nothing, so a double tap cannot
        // save twice.
        if (!SystemUtility.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_copy:
                    copyToClipboard();
                    break;
                case R.id.tv_save:
                    saveQrCodeToAlbum();
                    break;
                case R.id.tv_close:
                    finish();
                    // Also finishes the help centre, so closing leaves both screens rather than
                    // going back to it.
                    ActivityStackManager.getInstance().finishActivity(HelpCenterWebActivity.class);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_customer_service_online);
        setTitleText("在线客服");
        initViews();
    }

    private Bitmap getQrCodeBitmap() {
        // The cache must be enabled before getDrawingCache, or no bitmap of the view is produced.
        qrCodeImage.setDrawingCacheEnabled(true);
        return qrCodeImage.getDrawingCache();
    }

    private void copyToClipboard() {
        // Always copies the same fixed string.
        CommonUtils.copyToClipboard("example_service");
        showToast("已复制到剪切板");
    }

    private void saveQrCodeToAlbum() {
        ImageUtils.saveToGallery(this, getQrCodeBitmap());
        // The cache is turned off after saving, which frees it so the next save draws the bitmap
        // again.
        qrCodeImage.setDrawingCacheEnabled(false);
        showToast("已将二维码保存到相册");
    }
}
