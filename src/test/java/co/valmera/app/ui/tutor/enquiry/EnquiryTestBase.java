/*
 * Holds shared helpers for the enquiry tests. They log in and open the enquiries list through the
 * home drawer, read list rows, and drive list, date and time dialogs. They also read the latest
 * snackbar and look up records in the backend data by id. The dialog helpers rely on
 * ShadowDialog.getLatestDialog, so each must be called right after the click that shows its
 * dialog.
 */
package co.valmera.app.ui.tutor.enquiry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.AppTestBase;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the enquiries as a tutor does (the home's side drawer) and drives their dialogs.
 */
public abstract class EnquiryTestBase extends AppTestBase {

    protected EnquiriesActivity openEnquiries(String identifier) {
        HomeActivity home = start(HomeActivity.class, logIn(identifier));
        // Drawer position 2 is the entry that opens the enquiries list.
        click(home.rv_drawer_options.getLayoutManager().findViewByPosition(2));
        return start(EnquiriesActivity.class, next(home));
    }

    protected static List<String> names(EnquiriesActivity list) {
        List<String> names = new ArrayList<>();
        // The adapter's item count bounds the loop, so the names follow the adapter's order.
        for (int i = 0; i < EnquiriesActivity.getAdapter(list).getItemCount(); i++) {
            names.add(EnquiriesActivity.getAdapter(list).getEnquiries().get(i).getName());
        }
        return names;
    }

    protected static View row(RecyclerView list, int position) {
        // Scrolling and then idling for 100 ms lets the layout bind the row. findViewByPosition
        // returns null for a row that has not been laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Chooses an item of the list dialog shown last.
     */
    protected static void chooseItem(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Passing a null view still fires the list's click listener, with the position also used
        // as the item id.
        dialog.getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void pickDateTime(int year, int month, int day, int hour, int minute) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the date opens the time dialog, so the latest dialog is now the time picker.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * The message the screen shows last (a message shown before it first slides away).
     */
    protected static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // When no snackbar is on screen, findViewById returns null and this line throws a
        // NullPointerException.
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /**
     * The stand-in's record of an enquiry (or activity) with the given id, or null.
     */
    protected JsonObject record(String records, int id) {
        // records must name an array that exists in the data, or the loop has nothing to iterate
        // and throws. The first entry whose id matches is returned.
        for (JsonElement element : backend.data().getAsJsonArray(records)) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
