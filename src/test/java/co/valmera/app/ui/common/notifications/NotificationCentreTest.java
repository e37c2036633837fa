/*
 * Drives the notification panel against the test backend. A student opens it from the home
 * toolbar, marks their one received notification read, and follows its row to settings. A tutor
 * opens a three-tab panel and tries to delete two sent notifications: one someone has read, and
 * one no one has read. openPanel and row are package-visible statics, so other tests in the
 * package can call them. row switches the pager and drains the main looper before it looks up a
 * list. notification reads the stored JSON directly, so assertions check what the backend kept,
 * not what the screen shows.
 */
package co.valmera.app.ui.common.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity;
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity;
import co.valmera.app.ui.common.settings.SettingsActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import app.notifications.ui.NotificationPanelFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The notification centre: a student's received notifications read, a tutor's sent ones deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest extends AppTestBase {

    /**
     * Clicks the notifications menu item on a home screen, then starts the activity that click
     * asked for. The returned panel is therefore built from the real intent, extras included.
     */
    static NotificationPanelActivity openPanel(Activity home) {
        shadowOf(home).clickMenuItem(R.id.action_notifications);
        return start(NotificationPanelActivity.class, next(home));
    }

    /**
     * Returns the row view at a position in the given tab's list. Idling the main looper after
     * switching tabs lets the pager attach and lay out that tab's fragment before its view is
     * read. The layout manager gives null for a position it has not laid out.
     */
    static View row(NotificationPanelActivity panel, int tab, int position) {
        panel.viewPager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        View list = ((NotificationPanelFragment) panel.tabPagerAdapter.getItem(tab)).requireView().findViewById(R.id.rv_notification);
        return ((RecyclerView) list).getLayoutManager().findViewByPosition(position);
    }

    /**
     * Scans the backend's notifications array for the entry with this id and returns that stored
     * object, or null once it is gone. The tutor test relies on the null to tell a deleted
     * notification from a kept one.
     */
    private JsonObject notification(int id) {
        for (JsonElement element : backend.data().getAsJsonArray("notifications")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aStudentReadsTheirNotifications() {
        StudentHomeActivity home = start(StudentHomeActivity.class, logIn("ravi@valmera.example"));
        // The unread count is already in the menu title before the panel is opened.
        assertEquals("Notifications (1)", home.toolbar.getMenu().findItem(R.id.action_notifications).getTitle().toString());
        NotificationPanelActivity panel = openPanel(home);
        // The student's panel has only the received tab, against the tutor's three.
        assertEquals(1, panel.tabPagerAdapter.getCount());
        assertEquals("Received (1)", panel.tabLayout.getTabAt(0).getText().toString());
        View fragment = ((NotificationPanelFragment) panel.tabPagerAdapter.getItem(0)).requireView();
        TextView count = fragment.findViewById(R.id.text_notification_count);
        assertEquals("1 new notification(s)", count.getText().toString());
        assertEquals("The maths test is on Monday at 4 pm.", ((TextView) row(panel, 0, 0).findViewById(R.id.tv_detail)).getText().toString());

        // Marking read must reach the backend: id 201 is added to the notification's readBy array,
        // and the count label switches to its empty wording.
        click(fragment.findViewById(R.id.text_mark_as_read));
        assertTrue(notification(1).getAsJsonArray("readBy").contains(new com.google.gson.JsonPrimitive(201)));
        assertEquals("No new notifications", count.getText().toString());

        // Tapping a received row starts settings, not a detail screen.
        click(row(panel, 0, 0));
        assertEquals(SettingsActivity.class.getName(), next(panel).getComponent().getClassName());
    }

    @Test
    public void aTutorDeletesASentNotificationNoOneHasRead() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        NotificationPanelActivity panel = openPanel(home);
        assertEquals(3, panel.tabPagerAdapter.getCount());
        assertEquals("Fees for the new term are due next week.",
                ((TextView) row(panel, 2, 1).findViewById(R.id.tv_detail)).getText().toString());

        // the second sent one was read: it stays
        click(row(panel, 0, 2));
        // The detail screen is started from the intent the row tap produced, so it gets that
        // notification's extras.
        NotificationDetailActivity read = start(NotificationDetailActivity.class, next(panel));
        click(read.findViewById(R.id.tv_delete));
        // Confirming the dialog sends the delete, and the backend refuses it. A second of looper
        // time lets the snackbar appear with the not-allowed text.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(read.getString(R.string.notification_delete_not_allowed),
                ((TextView) read.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // The refused notification, id 2, is still stored.
        assertTrue(notification(2) != null);

        // Position 0 of this list is the header, so position 1 is the first sent notification: id
        // 1, which no one has read.
        click(row(panel, 0, 1));
        Intent detail = next(panel);
        NotificationDetailActivity unread = start(NotificationDetailActivity.class, detail);
        assertEquals("Maths 10 A", ((TextView) unread.findViewById(R.id.tv_recipients)).getText().toString());
        click(unread.findViewById(R.id.tv_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // An allowed delete both removes id 1 from the backend and finishes the detail screen.
        assertTrue(unread.isFinishing() && notification(1) == null);

        // Delivers RESULT_OK for the detail screen's intent back to the panel, as the finished
        // screen would, so the panel can react to the deletion.
        shadowOf(panel).receiveResult(detail, Activity.RESULT_OK, null);
        // the list reloads: the header row and the one left
        assertEquals(2, ((RecyclerView) ((NotificationPanelFragment) panel.tabPagerAdapter.getItem(0)).requireView()
                .findViewById(R.id.rv_notification)).getAdapter().getItemCount());
    }
}
