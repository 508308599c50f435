// Stand-in for the AndroidPdfViewer library's PDFView (com.github.barteksc:android-pdf-viewer),
// whose PDFium renderer is native code that can't run here: it reads the document off the main
// thread, has PDFBox draw each page, lays the pages one under the other in a vertical scroll and
// reports the load, an error and the page in view (the one across the middle of the view).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lays every page as a plain image in one vertical scroll, unlike the library's own zoomable view,
 * which draws only the pages near the part in view.
 */
public class PDFView extends ScrollView {

    private final LinearLayout pages;
    private OnPageChangeListener pageChangeListener;
    private int currentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int middle = t + getHeight() / 2;
        for (int page = 0; page < pages.getChildCount(); page++) {
            if (middle < pages.getChildAt(page).getBottom() || page == pages.getChildCount() - 1) {
                showPage(page);
                return;
            }
        }
    }

    private void showPage(int page) {
        if (page == currentPage) return;
        currentPage = page;
        if (pageChangeListener != null) pageChangeListener.onPageChanged(page, pages.getChildCount());
    }

    /** The settings of one load; swiping, double-tap zoom and horizontal paging are not drawn here. */
    public class Configurator {
        private final InputStream stream;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;
        private int defaultPage;
        private boolean annotations = true;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            annotations = enable;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public void load() {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread() {
                @Override
                public void run() {
                    final List<Bitmap> bitmaps = new ArrayList<>();
                    // The whole file is read and every page drawn before any is shown, so nothing
                    // appears until the last page is done, while the library shows pages as they
                    // render.
                    try (InputStream in = stream; PDDocument document = Loader.loadPDF(in.readAllBytes())) {
                        PDFRenderer renderer = new PDFRenderer(document);
                        if (!annotations) renderer.setAnnotationsFilter(annotation -> false);
                        for (int page = 0; page < document.getNumberOfPages(); page++) {
                            BufferedImage image = renderer.renderImage(page);
                            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
                            bitmaps.add(Bitmap.createBitmap(pixels, image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));
                        }
                    } catch (final Exception e) {
                        main.post(() -> {
                            if (onError != null) onError.onError(e);
                        });
                        return;
                    }
                    main.post(() -> show(bitmaps));
                }
            }.start();
        }

        private void show(List<Bitmap> bitmaps) {
            pages.removeAllViews();
            currentPage = -1;
            for (Bitmap bitmap : bitmaps) {
                ImageView page = new ImageView(getContext());
                page.setAdjustViewBounds(true);
                page.setImageBitmap(bitmap);
                pages.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            pageChangeListener = onPageChange;
            if (onLoad != null) onLoad.loadComplete(bitmaps.size());
            // The default page is only reported to the listener and the scroll stays at the top,
            // unlike the library, which opens at that page; the first scroll then reports the page
            // across the middle instead.
            if (!bitmaps.isEmpty()) showPage(Math.min(defaultPage, bitmaps.size() - 1));
        }
    }
}
