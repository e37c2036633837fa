package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the PDF viewer library's view (its page renderer is a native library that can't
 * run here): it opens a PDF file, counts its pages and tells the listeners as the viewer would,
 * but draws no page.
 */
public class PDFView extends FrameLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");

    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * What to open and whom to tell.
     */
    public final class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;
        private OnPageErrorListener onPageError;
        private OnRenderListener onRender;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageError = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRender = listener;
            return this;
        }

        /**
         * The library decodes the document in a background task and calls the listeners later, but
         * this stub reads, counts and calls back on the caller's thread before load returns.
         */
        public void load() {
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
                if (!text.startsWith("%PDF-")) {
                    throw new IOException("Not a PDF document");
                }
                int pages = 0;
                for (Matcher matcher = PAGE.matcher(text); matcher.find(); ) {
                    pages++;
                }
                pageCount = pages;
                // A file with no page objects goes to the page-error listener as page 0 and skips
                // both load listeners. The library calls onPageError only when drawing a given
                // page fails.
                if (pages == 0 && onPageError != null) {
                    onPageError.onPageError(0, new IOException("No pages"));
                    return;
                }
                if (onLoad != null) {
                    onLoad.loadComplete(pages);
                }
                if (onRender != null) {
                    onRender.onInitiallyRendered(pages);
                }
            } catch (IOException e) {
                if (onError != null) {
                    onError.onError(e);
                }
            }
        }
    }
}
