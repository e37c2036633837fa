package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for the PDF viewer library's listener (its page renderer, a native library, can't run
 * here): hears that a page fails to show.
 */
public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
