package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for the PDF viewer library's listener (its page renderer, a native library, can't run
 * here): hears that a document has opened, with its number of pages.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
