package com.fenravia.wallet.ui.Activity.authentication;

import android.hardware.Camera;

/**
 * The shutter of the ID card camera: the button is disabled while the picture is taken.
 */
class ShutterListener implements Camera.ShutterCallback {
    private final CameraActivity activity;

    ShutterListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShutter() {
        activity.captureButton.setEnabled(false);
    }
}
