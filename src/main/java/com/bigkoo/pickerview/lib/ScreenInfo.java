/*
 * Fills the metrics once in the constructor from the activity's default display, so getHeight
 * reports the height at creation and not any later change.
 */
package com.bigkoo.pickerview.lib;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The size of the activity's screen, in pixels.
 */
public class ScreenInfo {
    private final DisplayMetrics metrics = new DisplayMetrics();

    public ScreenInfo(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    public int getHeight() {
        return metrics.heightPixels;
    }
}
