/*
 * Shows a tip and a start button whose texts subclasses override, and launches the liveness
 * activity from the host activity under request code 400. The outcome arrives through
 * ActivityResultBus, which this fragment listens to only between onResume and onPause. A passed
 * check also stores step "2" in prefs before the event is posted on the de.greenrobot bus.
 */
package com.fenravia.wallet.ui.Activity.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.event.LiveVerifyCompleteEvent;
import com.fenravia.wallet.event.LiveVerifyFailEvent;
import com.fenravia.wallet.ui.Activity.livebodycheck.LivenessActivity;
import com.fenravia.wallet.utils.PrefUtils;
import com.google.gson.JsonParser;
import com.resultbus.android.support.app.activity.result.event.ActivityResultBus;
import com.resultbus.android.support.app.activity.result.event.ActivityResultEvent;

import de.greenrobot.event.EventBus;

/**
 * 活体检测: starts the liveness check from the activity (its result comes back on ActivityResultBus);
 * a passed check posts LiveVerifyCompleteEvent, a failed one LiveVerifyFailEvent.
 * LiveVerifyFailFragment offers the check again.
 */
public class LiveVerifyFragment extends Fragment implements ActivityResultBus.Subscriber {
    private static final int REQUEST_LIVENESS = 400;

    String tipText() {
        return "请按提示完成人脸识别";
    }

    String buttonText() {
        return "开始检测";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_stage, container, false);
        ((TextView) view.findViewById(R.id.tv_stage_tip)).setText(tipText());
        Button start = (Button) view.findViewById(R.id.btn_stage);
        start.setText(buttonText());
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the activity rather than the fragment, so the result lands in the
                // activity, and this fragment reads it from ActivityResultBus.
                getActivity().startActivityForResult(new Intent(getActivity(), LivenessActivity.class), REQUEST_LIVENESS);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityResultBus.getInstance().register(this);
    }

    @Override
    public void onPause() {
        ActivityResultBus.getInstance().unregister(this);
        super.onPause();
    }

    @Override
    public void onActivityResult(ActivityResultEvent event) {
        // Other request codes and non-OK results, such as a cancelled check, are ignored and post
        // neither event.
        if (event.getRequestCode() != REQUEST_LIVENESS || event.getResultCode() != Activity.RESULT_OK) return;
        Intent data = event.getData();
        String result = data == null ? null : data.getStringExtra("result");
        // A missing result extra counts as a failure; otherwise the check passes only if the
        // JSON's resultcode equals the int R.string.verify_success.
        if (result != null && new JsonParser().parse(result).getAsJsonObject().get("resultcode").getAsInt() == R.string.verify_success) {
            // Step "2" follows the "1" that IdCardMainInfoFragment stores after the real name is
            // accepted.
            PrefUtils.put(AppConfig.AUTHENTICATION_STEP, "2");
            EventBus.getDefault().post(new LiveVerifyCompleteEvent());
        } else {
            EventBus.getDefault().post(new LiveVerifyFailEvent());
        }
    }
}
