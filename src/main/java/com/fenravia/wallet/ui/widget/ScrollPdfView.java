package com.fenravia.wallet.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * The PDF view of the agreement screens, declared in their layouts.
 */
public class ScrollPdfView extends PDFView {

    public ScrollPdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
