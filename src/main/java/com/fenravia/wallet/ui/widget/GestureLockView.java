/*
 * Lays nine points in a square grid, tracks one touch stroke in onTouchEvent and draws the pad in
 * onDraw. The shared gesture buffer holds the digits joined so far: touch events append to it, and
 * onDraw colours the joined points and draws lines between them, with the last line following the
 * finger. On release the buffer is checked against limitNum, cleared and reported.
 */
package com.fenravia.wallet.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A 3×3 pad of points numbered 1 to 9 row by row. The user joins points in one stroke; on release
 * the joined points are reported in order, e.g. "1235", or "" when fewer than the limit were joined.
 */
public class GestureLockView extends View {

    public interface OnGestureFinishListener {
        void onGestureFinish(String gesture);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StringBuilder gesture = new StringBuilder();
    private OnGestureFinishListener listener;
    private int touchColor = Color.parseColor("#1F8FFF");
    /**
     * Defaults to 0, so until it is set every gesture passes the length check.
     */
    private int limitNum;
    private float fingerX, fingerY;

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6);
    }

    public void setOnGestureFinishListener(OnGestureFinishListener listener) {
        this.listener = listener;
    }

    /** The colour of joined points and lines, "#RRGGBB". */
    public void setTOUCH_COLOR(String color) {
        touchColor = Color.parseColor(color);
        invalidate();
    }

    /** The fewest points a gesture must join. */
    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    private float cell() {
        // The grid is a square on the shorter side; for example, 900×600 gives cells of 200.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int point) {
        // Centres the square horizontally: with 900×600, index 4 sits at x = 150 + 200 × 1.5 = 450
        // and y = 200 × 1.5 = 300.
        return (getWidth() - 3 * cell()) / 2 + cell() * (point % 3 + 0.5f);
    }

    private float centerY(int point) {
        return cell() * (point / 3 + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No break here: the touch-down point also goes through the hit test below.
                gesture.setLength(0);
            case MotionEvent.ACTION_MOVE:
                for (int point = 0; point < 9; point++) {
                    char digit = (char) ('1' + point);
                    // A point joins when the finger is within a third of a cell from its centre
                    // (about 66.7 for a 200 cell) and its digit is not yet in the gesture, so no
                    // digit repeats.
                    if (Math.hypot(fingerX - centerX(point), fingerY - centerY(point)) < cell() / 3
                            && gesture.indexOf(String.valueOf(digit)) < 0) {
                        gesture.append(digit);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                String drawn = gesture.length() < limitNum ? "" : gesture.toString();
                // Clearing before the listener runs leaves an empty pad for the next draw.
                gesture.setLength(0);
                if (listener != null) listener.onGestureFinish(drawn);
                break;
        }
        invalidate();
        // Returning true keeps the view receiving the move and up events of the stroke.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int point = 0; point < 9; point++) {
            paint.setColor(gesture.indexOf(String.valueOf((char) ('1' + point))) < 0 ? Color.LTGRAY : touchColor);
            canvas.drawCircle(centerX(point), centerY(point), cell() / 6, paint);
        }
        paint.setColor(touchColor);
        for (int i = 0; i < gesture.length(); i++) {
            int from = gesture.charAt(i) - '1';
            // The last joined point has no next point, so its line runs to the finger.
            float toX = i + 1 < gesture.length() ? centerX(gesture.charAt(i + 1) - '1') : fingerX;
            float toY = i + 1 < gesture.length() ? centerY(gesture.charAt(i + 1) - '1') : fingerY;
            canvas.drawLine(centerX(from), centerY(from), toX, toY, paint);
        }
    }
}
