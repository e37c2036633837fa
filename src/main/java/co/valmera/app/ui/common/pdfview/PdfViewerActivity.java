package co.valmera.app.ui.common.pdfview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import co.valmera.app.ui.base.BaseActivity;

/**
 * Shows a document by its address ("PARAM_DOC_URL") with the device's viewer of documents.
 */
public class PdfViewerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("PARAM_DOC_URL");
        if (url != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        finish();
    }
}
