/*
 * RelativeLayout whose background is a GlassDrawable built from its Activity context. With any
 * other context there is no glass background, and setViewBounds only invalidates. setViewBounds
 * passes the area to the drawable and then invalidates, because the drawable does not redraw
 * itself when that area changes.
 */
package com.fenvavia.xinshoushu.test.UI;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

public class GlassView extends RelativeLayout {
    private GlassDrawable mBG;
    private Context mContext;
    public GlassView(Context context) {
        super(context);
        init(context);
    }

    public GlassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GlassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context ctx)
    {
        mContext = ctx;
        if(mContext instanceof Activity)
        {
            mBG = new GlassDrawable((Activity)mContext);
            setBackgroundDrawable(mBG);
        }
    }
    @Override
    public void draw(Canvas canvas) {
        Log.e("XSS", "draw called:" + System.currentTimeMillis());
        // Draws the background, mBG when set, then the children.
        super.draw(canvas);
    }

    /**
     * rc is read in the snapshot's pixel coordinates, and draw crops the blurred image at exactly
     * that rectangle.
     */
    public void setViewBounds(Rect rc)
    {
        if(mBG != null)
            mBG.setBlurBounds(rc);
        Log.e("XSS","invalidate called:"+System.currentTimeMillis());
        invalidate();
    }

}
