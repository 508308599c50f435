// Stand-in for the AndroidPdfViewer library's error listener (see PDFView): told why a load failed.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
