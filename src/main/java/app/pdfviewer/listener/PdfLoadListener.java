package app.pdfviewer.listener;

import android.widget.Toast;

import co.valmera.app.ui.common.pdfview.PdfViewerActivity;

import java.io.File;

/**
 * Listener for a PDF file load; on success it hands the file to the activity, on failure it shows
 * the two parts of the error as a toast.
 */
public class PdfLoadListener implements e.e.c_2  {

    public final PdfViewerActivity activity;
    public final File file;

    public PdfLoadListener(PdfViewerActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void a() {

        activity.loadPdf(file);
    }

    @Override
    public void a(e.e.a_2 t) {
        Toast.makeText(activity, t.a() + ": " + t.b(), Toast.LENGTH_SHORT).show();

    }
}
