/*
 * Draws the current item and two rows on each side, and turns vertical drags into whole-item steps
 * through setCurrentItem. setCurrentItem is the one place that changes the selection and notifies
 * listeners. The adapter supplies the counts and text. TEXT_SIZE sets the text and the row height
 * that measuring, drawing and dragging all share.
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the current item sits in the middle row between two lines, and a
 * drag moves it by one item for each row height dragged. Changes are told to the changing listeners.
 */
public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;

    /** Text size in pixels; the row height is twice this. */
    public int TEXT_SIZE = 40;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;
    private float dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects the item; an index outside the items wraps round on a cyclic wheel and is ignored otherwise. */
    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return;
        if (index < 0 || index >= count) {
            if (!cyclic) return;
            // The double modulo keeps the result non-negative: with 12 items, -1 becomes ((-1 %
            // 12) + 12) % 12 = 11, and 13 becomes 1.
            index = ((index % count) + count) % count;
        }
        // Reselecting the same index fires no listener and no redraw.
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        // Iterates a copy, so a listener may add listeners while it is being notified without
        // breaking the loop.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    private int rowHeight() {
        // The text size is floored at 12, so a row is at least 24 pixels even for a tiny or zero
        // TEXT_SIZE.
        return Math.max(TEXT_SIZE, 12) * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows: TEXT_SIZE 40 gives 80-pixel rows and 400 pixels, unless the parent's
        // spec caps or fixes the height.
        int height = resolveSize(rowHeight() * VISIBLE_ROWS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        int row = rowHeight();
        float middle = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, middle - row / 2f, getWidth(), middle - row / 2f, paint);
        canvas.drawLine(0, middle + row / 2f, getWidth(), middle + row / 2f, paint);
        paint.setTextSize(Math.max(TEXT_SIZE, 12));
        for (int offset = -VISIBLE_ROWS / 2; offset <= VISIBLE_ROWS / 2 && count > 0; offset++) {
            int index = currentItem + offset;
            if (cyclic) index = ((index % count) + count) % count;
            // On a non-cyclic wheel, rows past either end stay empty.
            if (index < 0 || index >= count) continue;
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            // Lowering the baseline by a third of the text size roughly centres the glyphs on the
            // row's middle.
            canvas.drawText(adapter.getItem(index), getWidth() / 2f, middle + offset * row + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging upward makes dragged positive and moves toward later items.
                dragged += lastY - event.getY();
                lastY = event.getY();
                // The cast truncates and the remainder is kept: with 80-pixel rows, a 170-pixel
                // drag moves two items and leaves 10 for the next move.
                int steps = (int) (dragged / rowHeight());
                if (steps != 0) {
                    dragged -= steps * rowHeight();
                    int count = adapter == null ? 0 : adapter.getItemsCount();
                    int target = currentItem + steps;
                    // A non-cyclic wheel clamps to the ends; with no items the clamp gives 0, and
                    // setCurrentItem then returns at once.
                    if (!cyclic) target = Math.max(0, Math.min(count - 1, target));
                    setCurrentItem(target);
                }
                break;
            default:
                break;
        }
        // Consuming every event, the down included, keeps the move events coming to this view.
        return true;
    }
}
