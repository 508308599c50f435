// Stand-in for the AndroidPdfViewer library's page listener (see PDFView): told the page in view.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
