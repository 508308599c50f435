/*
 * Only logs the autofocus outcome, tagged with the camera activity's class name; it does not retry
 * focusing or change the camera.
 */
package com.fenravia.wallet.ui.Activity.authentication;

import android.hardware.Camera;

import com.fenravia.wallet.Utils.LogUtils;

/**
 * Logs whether the ID card camera focused.
 */
class AutoFocusListener implements Camera.AutoFocusCallback {
    private final CameraActivity activity;

    AutoFocusListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        LogUtils.debug(activity.getClass().getSimpleName() + " focus " + success);
    }
}
