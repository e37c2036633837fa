/*
 * Covers downloads that run off the main thread. The PDF viewer fetches a document from the fake
 * backend and either shows it or reports an error. The receipt service writes a bought course's
 * receipt to a file and reports through a notification. Because the work runs on other threads,
 * waitFor polls a condition while idling the main looper so that results posted back get
 * delivered. A condition that never comes true only ends the wait, and the assertions after it
 * report the failure.
 */
package co.valmera.app.ui.common.videostore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.nedstark.icsa.R;
import co.valmera.app.ui.common.pdfview.PdfViewerActivity;
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService;

import app.courseoverview.ui.OnlineOverviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * A course's document in the PDF viewer; a bought course's receipt downloaded by the
 * download worker.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest extends CourseTestBase {

    /**
     * Lets the downloads (on their own threads) finish, for at most ten seconds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps and then idles, so callbacks posted from the download thread run
        // before the condition is checked again. The loop stops early once done holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    private PdfViewerActivity open(String url) throws InterruptedException {
        PdfViewerActivity viewer = start(PdfViewerActivity.class, new Intent().putExtra("PARAM_DOC_URL", url));
        // Both outcomes are awaited through the progress bar going GONE; if it never does, the
        // wait runs out and the caller's assertions decide.
        waitFor(() -> viewer.progressBar.getVisibility() == View.GONE);
        return viewer;
    }

    @Test
    public void documentIsDownloadedAndShown() throws InterruptedException {
        PdfViewerActivity viewer = open(backend.url() + "files/formulas.pdf");
        assertEquals(View.VISIBLE, viewer.pdfView.getVisibility());
        // The formulas.pdf served by the backend has a single page.
        assertEquals(1, viewer.pdfView.getPageCount());
    }

    @Test
    public void fileThatIsNoDocumentIsReported() throws InterruptedException {
        // A settings endpoint serves as the URL because its reply is not a PDF, and the viewer
        // must report that through tv_error.
        PdfViewerActivity viewer = open(backend.url() + "v2/org/settings/login?orgCode=valmera");
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.tv_error).getVisibility());
    }

    @Test
    public void boughtCoursesReceiptIsDownloaded() throws InterruptedException {
        // Storage write permission is granted before the download is requested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OnlineBatchDetailActivity course = openCourse(STUDENT, 0);
        OnlineOverviewFragment overview = page(course, OnlineOverviewFragment.class);
        // The purchase is made directly through the overview's presenter for course 501 with a
        // test payment id, then idled so the overview reflects the purchase before its receipt
        // action is tapped.
        overview.presenter.purchaseCourse(501, "pay_test_2", 39900);
        idle();
        click(overview.requireView().findViewById(R.id.ll_download_receipt));
        // The receipt click only starts the service, so the test then builds and runs that service
        // itself from the same intent.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadPaymentReceiptService.class.getName(), download.getComponent().getClassName());

        DownloadPaymentReceiptService service = Robolectric.buildService(DownloadPaymentReceiptService.class, download).create().get();
        // Robolectric's create runs only onCreate, so onStartCommand is called by hand to begin
        // the download.
        service.onStartCommand(download, 0, 1);
        // resolveFile gives the path the service writes for that URL, so the file can be checked
        // once the download ends.
        File receipt = service.resolveFile(backend.url() + "files/receipt-901.pdf");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for notification id 1 to have a title starting with Downloaded, which is the title
        // the notification carries once the download is done.
        waitFor(() -> shadowOf(notifications).getNotification(1) != null
                && shadowOf(shadowOf(notifications).getNotification(1)).getContentTitle().toString().startsWith("Downloaded"));
        assertTrue(receipt.length() > 0);
        assertEquals("Downloaded receipt-901.pdf", shadowOf(shadowOf(notifications).getNotification(1)).getContentTitle().toString());
    }
}
