/*
 * Builds the screen for creating a gesture password. It reads the "reset" and "fromMain" intent
 * extras and fills a GridView through GestureAdapter. It hands limitNum to the gesture view and
 * attaches a SetGestureFinishListener built on this activity, which handles each drawn gesture.
 * initViews must run before initAnimation, because initAnimation uses the gestureLockView found
 * there.
 */
package com.fenravia.wallet.ui.Activity.gesture_lock;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.GestureLockView;

/**
 * 手势锁创建界面
 */
public class SetGestureLockActivity extends BaseActivity {

    TextView tipView, hintView;
    GestureLockView gestureLockView;
    TranslateAnimation shakeAnimation;
    private GridView gridView;
    GestureAdapter adapter;
    boolean firstGestureDrawn;
    private boolean isReset;
    boolean isFromMain;
    /**
     * Passed to GestureLockView.setLimitNum when the views are set up.
     */
    int limitNum = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesturelock_setting);
        isReset = getIntent().getBooleanExtra("reset", false);
        isFromMain = getIntent().getBooleanExtra("fromMain", false);

        initViews();
        initAnimation();
    }

    /**
     * Runs at the end of initViews so that, in reset mode, its dark tip color and reset message
     * replace the white color set just before.
     */
    private void applyResetStyle() {
        if (isReset) {
            findViewById(R.id.ll_gesture).setBackgroundColor(0xFFF6F5FA);
            gestureLockView.setTOUCH_COLOR("#6AA9FF");
            tipView.setTextColor(0xFF2C2C2C);
            tipView.setText("请重新设置你的手势密码");
        }
    }

    private void initViews() {
        gridView = (GridView) findViewById(R.id.gridView);
        adapter = new GestureAdapter(this, this);
        gridView.setAdapter(adapter);
        tipView = (TextView) findViewById(R.id.tip);
        tipView.setVisibility(View.VISIBLE);
        tipView.setTextColor(Color.WHITE);
        hintView = (TextView) findViewById(R.id.tv_hint);
        gestureLockView = (GestureLockView) findViewById(R.id.gesturelock);
        gestureLockView.setLimitNum(limitNum);
        applyResetStyle();
    }

    private void initAnimation() {
        // Same shake as on the checkout screen: ±20 px, three 50 ms passes.
        shakeAnimation = new TranslateAnimation(-20, 20, 0, 0);
        shakeAnimation.setDuration(50);
        shakeAnimation.setRepeatCount(2);
        shakeAnimation.setRepeatMode(Animation.REVERSE);
        gestureLockView.setOnGestureFinishListener(new SetGestureFinishListener(this));
    }
}
