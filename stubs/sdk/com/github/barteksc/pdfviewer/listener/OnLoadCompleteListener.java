// Stand-in for the AndroidPdfViewer library's load listener (see PDFView): told the page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
