/*
 * Runs a two-step check on each finished drawing, with the step flag kept on the activity and the
 * first drawing kept here; only two matching drawings reach the server.
 */
package com.fenravia.wallet.ui.Activity.gesture_lock;

import com.fenravia.wallet.Utils.crypto.CryptoUtils;
import com.fenravia.wallet.dao.user.UserDao;
import com.fenravia.wallet.ui.Activity.ScreenCallback;
import com.fenravia.wallet.ui.widget.GestureLockView;

/**
 * Setting a gesture: it is drawn, then drawn again the same; the server keeps it for the user.
 */
class SetGestureFinishListener implements GestureLockView.OnGestureFinishListener {

    private final SetGestureLockActivity activity;
    private String firstGesture;

    SetGestureFinishListener(SetGestureLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGestureFinish(String gesture) {
        // An empty string stands for a drawing that is too short; it changes no state, so during
        // the second step the first drawing is kept.
        if (gesture.isEmpty()) {
            warn("至少连接" + activity.limitNum + "个点，请重新绘制");
        } else if (!activity.firstGestureDrawn) {
            firstGesture = gesture;
            activity.firstGestureDrawn = true;
            // Lights the first drawing in the preview so the user can copy it.
            activity.adapter.setGesture(gesture);
            activity.tipView.setText("请再次绘制手势密码");
        } else if (gesture.equals(firstGesture)) {
            activity.showLoading(true);
            // Only the encrypted gesture is sent; the base ScreenCallback.onSuccess runs first,
            // then the toast and close.
            new UserDao(activity).setGesture(activity, CryptoUtils.encrypt(gesture),
                    new ScreenCallback<SetGestureLockActivity>(activity) {
                        @Override
                        public void onSuccess(String content) {
                            super.onSuccess(content);
                            activity.showToast("手势密码设置成功");
                            activity.finish();
                        }
                    });
        } else {
            // A mismatch starts over: the next drawing is taken as a new first one and overwrites
            // firstGesture.
            activity.firstGestureDrawn = false;
            activity.adapter.setGesture("");
            warn("与上次绘制不一致，请重新绘制");
        }
    }

    private void warn(String text) {
        activity.tipView.setText(text);
        activity.tipView.startAnimation(activity.shakeAnimation);
    }
}
