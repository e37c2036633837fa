/*
 * Tests the Content tab of a store course opened by a student. Rows are found by the text they
 * show, taps are read back as the next started intent, and the fake backend's records show what
 * was bought. Free items open at once: the Welcome row opens PlayVideoActivity with its video id,
 * and a video inside a folder opens JWPlayerActivity with its key and a watermark logo. Locked
 * items open a purchase sheet until payment goes through, after which the same rows open the
 * document viewer and the test screen.
 */
package co.valmera.app.ui.common.videostore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.common.jwplayer.JWPlayerActivity;
import co.valmera.app.ui.common.pdfview.PdfViewerActivity;
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity;
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;

import app.content.list.ContentFragment;

import paymentgateway.PaymentGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A course's content: folders, videos, documents and tests, locked until the course is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTest extends CourseTestBase {

    @Test
    public void contentBrowsesFoldersAndPlaysTheFreeVideos() {
        OnlineBatchDetailActivity course = openCourse(STUDENT, 0);
        select(course, "Content");
        RecyclerView items = page(course, ContentFragment.class).requireView().findViewById(R.id.rv_content);
        click(row(items, "Welcome"));
        Intent youtube = next(course);
        assertEquals(PlayVideoActivity.class.getName(), youtube.getComponent().getClassName());
        assertEquals("abcdefghijk", youtube.getStringExtra("param_video_id"));

        click(row(items, "Chapter 1: Motion"));
        // Opening the folder adds a fragment, so the looper is idled before that fragment is
        // looked up in fl_folder.
        idle();
        ContentFragment folder = (ContentFragment) course.getSupportFragmentManager().findFragmentById(R.id.fl_folder);
        click(row(folder.requireView().findViewById(R.id.rv_content), "Speed and velocity"));
        Intent video = next(course);
        assertEquals(JWPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("mot1", video.getStringExtra("PARAM_KEY"));
        assertEquals("https://media.valmera.example/logo.png", video.getStringExtra("PARAM_WATERMARK_LOGO"));
    }

    @Test
    public void lockedItemsOpenOnceTheCourseIsBought() {
        OnlineBatchDetailActivity course = openCourse(STUDENT, 0);
        select(course, "Content");
        ContentFragment content = page(course, ContentFragment.class);
        RecyclerView items = content.requireView().findViewById(R.id.rv_content);
        click(row(items, "Formula sheet"));
        // The locked item shows a dialog, and its whole decor view is searched for the price line.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(sheet).contains("Buy now for ₹399/-"));

        click(sheet.findViewById(R.id.btn_purchase));
        CommonOnlinePayActivity pay = start(CommonOnlinePayActivity.class, next(course));
        // The gateway is told to approve the next payment with this id before the pay button is
        // tapped.
        PaymentGateway.approveNextPayment("pay_test_3");
        click(pay.findViewById(R.id.btn_pay));
        // The pay screen's result code and intent are delivered to the content fragment directly,
        // so the purchase is recorded before the rows are tapped again.
        content.onActivityResult(6009, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        // The first courseSubscriptions record must carry the approved transaction id.
        assertEquals("pay_test_3", record("courseSubscriptions", 0).get("paymentTransactionId").getAsString());

        // The same rows now open their targets. The document URL is resolved against the backend's
        // base URL, while the test opens its own full URL.
        click(row(items, "Formula sheet"));
        Intent document = next(course);
        assertEquals(PdfViewerActivity.class.getName(), document.getComponent().getClassName());
        assertEquals(backend.url() + "files/formulas.pdf", document.getStringExtra("PARAM_DOC_URL"));
        click(row(items, "Motion quiz"));
        assertEquals("https://valmera.example/tests/T1", next(course).getStringExtra("PARAM_CMS_URL"));
    }
}
