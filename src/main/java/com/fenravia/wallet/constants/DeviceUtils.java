package com.fenravia.wallet.constants;

import android.provider.Settings;

import com.fenravia.wallet.ui.base.BaseApplication;

public class DeviceUtils {

    /** The device's Android id, sent to the server as the device number. */
    public static String getDeviceId() {
        return Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
