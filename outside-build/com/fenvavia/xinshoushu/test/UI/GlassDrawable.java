/*
 * Paints a blurred snapshot of an activity's window as a background. The constructor copies the
 * decor view's drawing cache once and blurs it, and draw copies the part that lies under the
 * rectangle given to setBlurBounds. That rectangle, not the drawable's own bounds, picks the
 * source area, so the caller must keep it current, as GlassView.setViewBounds does.
 */
package com.fenvavia.xinshoushu.test.UI;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.fenvavia.xinshoushu.utils.GraphicUtil;

public class GlassDrawable extends Drawable {
    private Paint paint;
    /**
     * Area of the snapshot to show, in snapshot pixels. It stays empty until setBlurBounds is
     * called, and draw paints nothing while it is empty.
     */
    private Rect bounds;
    private Bitmap content;
    private Rect drawSrc;
    public GlassDrawable(Activity activity)
    {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        // A decor view not laid out yet has no drawing cache; then there is no glass to draw.
        Bitmap cache = view.getDrawingCache();
        if (cache != null) {
            // Copied into a mutable ARGB_8888 bitmap so the blur can write into it, and so it
            // outlives the cache that is released when caching is turned off below.
            content = cache.copy(Bitmap.Config.ARGB_8888, true);
            GraphicUtil.gBlur(content,21,21);
        }
        view.setDrawingCacheEnabled(false);
        bounds = new Rect();
        drawSrc = new Rect();
        paint = new Paint();
    }
    @Override
    public void draw(Canvas canvas) {
        Rect rect = bounds;
        if (!rect.isEmpty() && content != null) {
            Bitmap bitmap = this.content;
            Rect src = this.drawSrc;
            src.left = rect.left < 0 ? 0 : rect.left;
            src.top = rect.top < 0 ? 0 : rect.top;
            src.right = src.left + Math.min(bitmap.getWidth() - rect.left, rect.width());
            src.bottom = src.top + Math.min(bitmap.getHeight() - rect.top, rect.height());
            Rect dst = canvas.getClipBounds();
            dst.left = rect.width()-src.width();
            dst.top = rect.height()-src.height();
            canvas.drawBitmap(this.content,src,dst,this.paint);
            Log.e("XSS", "draw finished:" + System.currentTimeMillis());
        }
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        invalidateSelf();
    }
    /**
     * Only stores a copy of the rectangle; nothing is redrawn until the owner invalidates.
     */
    public void setBlurBounds(Rect rect)
    {
        this.bounds.set(rect);
    }

}
