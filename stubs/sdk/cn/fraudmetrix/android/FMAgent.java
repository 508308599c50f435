// Stand-in for the fraudmetrix (Tongdun) device-fingerprint SDK, which no registry serves: onEvent()
// hands back the "black box", a token that describes this device, sent with risk checks.
package cn.fraudmetrix.android;

import android.os.Build;
import android.util.Base64;

import java.nio.charset.Charset;

public class FMAgent {

    public static String onEvent() {
        String device = Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.SDK_INT + "|" + System.currentTimeMillis();
        return Base64.encodeToString(device.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
