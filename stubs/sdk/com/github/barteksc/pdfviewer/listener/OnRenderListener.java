package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for the PDF viewer library's listener (its page renderer, a native library, can't run
 * here): hears that the first pages have shown.
 */
public interface OnRenderListener {
    void onInitiallyRendered(int nbPages);
}
