// Stand-in for the Megvii (Face++) liveness demo screen (no registry serves it; the face detection is a
// device). Detection needs the SDK's licence, and the licence server's stand-in always refuses: the
// screen returns at once with RESULT_OK and {"resultcode": <R.string.verify_failed>, "result": text},
// and leaves no liveness data in Constant.
package com.megvii.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenravia.wallet.R;
import com.google.gson.JsonObject;
import com.megvii.demo.util.Constant;
import com.megvii.livenessdetection.LivenessLicenseManager;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (new LivenessLicenseManager(this).checkCachedLicense() <= 0) {
            Constant.faceIDDataStruct = null;
            JsonObject result = new JsonObject();
            result.addProperty("resultcode", R.string.verify_failed);
            result.addProperty("result", "活体检测未授权");
            setResult(RESULT_OK, new Intent().putExtra("result", result.toString()));
            finish();
        }
    }
}
