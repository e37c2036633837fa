/*
 * Downloads the document named by the intent's URL into the app cache, then shows the file in the
 * PDF viewer. PdfLoadListener is handed the target file for the finished download. setLoadError
 * switches the screen from the progress bar to either the document or the error text.
 */
package co.valmera.app.ui.common.pdfview;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BaseActivity;

import app.pdfviewer.listener.PdfErrorHandler;
import app.pdfviewer.listener.PdfErrorListener;
import app.pdfviewer.listener.PdfLoadListener;
import app.pdfviewer.listener.PdfPageChangeListener;
import app.pdfviewer.listener.PdfScrollListener;

import com.downloader.PRDownloader;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

/**
 * Shows a document (PARAM_DOC_URL): downloads it, then opens it in the PDF viewer.
 */
public class PdfViewerActivity extends BaseActivity {

    public ProgressBar progressBar;
    public PDFView pdfView;
    public TextView tv_error;

    /**
     * Static so that listener classes can end loading: the progress bar always hides, and exactly
     * one of the viewer and the error text shows.
     */
    public static void setLoadError(PdfViewerActivity activity, boolean loadError) {
        activity.progressBar.setVisibility(View.GONE);
        activity.pdfView.setVisibility(loadError ? View.GONE : View.VISIBLE);
        activity.tv_error.setVisibility(loadError ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        progressBar = findViewById(R.id.progress_bar);
        pdfView = findViewById(R.id.pdf_view);
        tv_error = findViewById(R.id.tv_error);
        String url = getIntent().getStringExtra("PARAM_DOC_URL");
        // The saved name is the last segment of the URL's path; a path ending in /files/notes.pdf
        // gives notes.pdf.
        String name = new File(Uri.parse(url).getLastPathSegment()).getName();
        File folder = new File(getCacheDir(), "documents");
        // The same folder and name are joined into the File the listener gets, so that File points
        // to where the download is written.
        PRDownloader.download(url, folder.getPath(), name).start(new PdfLoadListener(this, new File(folder, name)));
    }

    public void loadPdf(File file) {
        pdfView.fromFile(file)
                .onLoad(new PdfPageChangeListener(this))
                .onError(new PdfErrorHandler(this))
                .onPageError(new PdfErrorListener(this))
                .onRender(new PdfScrollListener(this))
                .load();
    }
}
