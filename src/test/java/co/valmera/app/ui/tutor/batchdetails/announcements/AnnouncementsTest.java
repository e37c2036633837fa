/*
 * Works the notices tab of a batch and the notice preview screen. Notices are written through the
 * shared input dialog, which is found by tag in whichever fragment manager showed it. Each check
 * reads both the list's rows and the batch's notices array in the backend's data. Screens started
 * for a result are built from their recorded intent, and their result is handed back to the batch
 * screen with receiveResult.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import co.nedstark.icsa.R;
import co.valmera.app.ui.common.utils.multipleselection.MultipleSelectionActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsTestBase;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;

import app.payment.dialog.SourcePresenter;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A batch's notices tab: the notices listed and opened, a notice sent to the batch and to several
 * batches; a notice's preview, edited and deleted by its sender.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest extends BatchDetailsTestBase {

    /**
     * Switches the pager to the notices tab by its key, then idles the main looper so the page is
     * created and filled before it is looked up.
     */
    private AnnouncementHistoryFragment openNotices(BatchDetailsActivity details) {
        details.showTab("ANNOUNCEMENTS");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return page(details, AnnouncementHistoryFragment.class);
    }

    /**
     * Reads a row's notice text view. On a date-heading row the same view id holds the date.
     */
    private static String text(AnnouncementHistoryFragment notices, int position) {
        return ((TextView) row(notices.rv_notices, position).findViewById(R.id.tv_notice)).getText().toString();
    }

    /**
     * Writes the text in the notice dialog shown and sends it.
     */
    private static void writeNotice(FragmentManager fragments, String text) {
        SourcePresenter dialog = (SourcePresenter) fragments.findFragmentByTag(SourcePresenter.TAG);
        dialog.et_input.setText(text);
        click(((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private JsonArray notices(String batchCode) {
        return batch(batchCode).getAsJsonArray("notices");
    }

    @Test
    public void noticesAreListedAndSentToTheBatchAndToSeveralBatches() throws Exception {
        BatchDetailsActivity details = openBatch(0, false);
        AnnouncementHistoryFragment notices = openNotices(details);
        assertEquals("10  Jun  2026", text(notices, 1));
        assertEquals("No class on Friday", text(notices, 2));
        assertEquals("by Asha Rao at 09:30 AM", ((TextView) row(notices.rv_notices, 2).findViewById(R.id.tv_notice_info)).getText().toString());

        // Row 0 carries the add button. Dialog item 0 sends to this batch only, and item 1 sends
        // to several batches.
        click(row(notices.rv_notices, 0).findViewById(R.id.tv_add_notice));
        clickDialogItem(0);
        // An empty notice is refused with a message and the dialog stays, so the same dialog takes
        // the real text next.
        writeNotice(notices.getChildFragmentManager(), "");
        assertEquals("Write the notice first", snackbar(details));
        writeNotice(notices.getChildFragmentManager(), "Bring your textbooks");
        // The list is awaited until it reaches five rows, with the new notice above the old one.
        // The new notice is stored at index 1 of the batch's notices array.
        await(() -> notices.rv_notices.getAdapter().getItemCount() == 5);
        assertEquals("Bring your textbooks", text(notices, 2));
        assertEquals("No class on Friday", text(notices, 4));
        assertEquals("Bring your textbooks", notices("MATH10A").get(1).getAsJsonObject().get("message").getAsString());

        click(row(notices.rv_notices, 0).findViewById(R.id.tv_add_notice));
        clickDialogItem(1);
        // The batch picker is started for a result, and choosing its row 1 adds the second batch.
        // Its result intent is handed back to the batch screen by hand, and the looper is idled so
        // the notice dialog appears.
        Intent pickIntent = nextForResult(details);
        MultipleSelectionActivity picker = start(MultipleSelectionActivity.class, pickIntent);
        click(row(picker.findViewById(R.id.rv_selectable_items), 1));
        click(picker.findViewById(R.id.btn_create_batch_announcement));
        shadowOf(details).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        writeNotice(notices.getChildFragmentManager(), "Holiday on Monday");
        // The toast and a sixth row show the send finished. The notice is stored first in the
        // other batch's array and third in this batch's array.
        await(() -> "Notice sent".equals(ShadowToast.getTextOfLatestToast()) && notices.rv_notices.getAdapter().getItemCount() == 6);
        assertEquals("Holiday on Monday", notices("PHY11B").get(0).getAsJsonObject().get("message").getAsString());
        assertEquals("Holiday on Monday", notices("MATH10A").get(2).getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void itsSenderEditsANoticeOnceTheSessionIsRenewedAndDeletesIt() {
        BatchDetailsActivity details = openBatch(0, false);
        AnnouncementHistoryFragment notices = openNotices(details);
        // Row 2 is a notice, so tapping it opens the preview for a result.
        click(row(notices.rv_notices, 2));
        Intent previewIntent = nextForResult(details);
        AnnouncementPreviewActivity preview = start(AnnouncementPreviewActivity.class, previewIntent);
        assertEquals("No class on Friday", preview.tv_description.getText().toString());

        click(preview.findViewById(R.id.tv_edit));
        // An empty edit is refused. The access token is then marked expired before the next save,
        // so the edit must still succeed once the session is renewed.
        writeNotice(preview.getSupportFragmentManager(), "");
        assertEquals("Empty announcement description !!", snackbar(preview));
        preview.getSharedPreferences("valmera_pref", 0).edit().putString("PREF_KEY_ACCESS_TOKEN", "expired").commit();
        writeNotice(preview.getSupportFragmentManager(), "No class on Saturday");
        assertEquals("No class on Saturday", preview.tv_description.getText().toString());
        assertEquals("No class on Saturday", notices("MATH10A").get(0).getAsJsonObject().get("message").getAsString());

        // Deleting after confirming empties the batch's notices. The preview's OK result, passed
        // back to the batch screen, leaves the list with a single row.
        click(preview.findViewById(R.id.tv_delete));
        answer(preview.getSupportFragmentManager(), true);
        assertEquals(0, notices("MATH10A").size());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        shadowOf(details).receiveResult(previewIntent, Activity.RESULT_OK, null);
        assertEquals(1, notices.rv_notices.getAdapter().getItemCount());
    }
}
