/*
 * Shared helpers for the study-material tests, all working on live Robolectric views and the
 * backend's JSON data. Screens are reached with openStudyMaterial and page, and list contents are
 * read with rows, which lays a RecyclerView out so its rows exist. clickInRow, choose and answer
 * then drive a row's options popup and its confirm dialog, in that order. folder and folderNamed
 * look up entries of the backend's studyFolders array and return null when nothing matches.
 */
package co.valmera.app.ui.common.freeresources;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The study-material screens as a logged-in tutor sees them, and the stand-in's folders.
 */
public abstract class FreeResourcesTestBase extends AppTestBase {

    protected FreeResourcesActivity openStudyMaterial() {
        logIn("9876543210");
        return start(FreeResourcesActivity.class, new Intent());
    }

    protected static StudyMaterialFragment page(FreeResourcesActivity activity, int position) {
        // The cast is unconditional, so a page that is not a StudyMaterialFragment throws
        // ClassCastException.
        return (StudyMaterialFragment) FreeResourcesActivity.getPagerAdapter(activity).getFragment(position);
    }

    /**
     * The texts of the view textId in each row the list shows.
     */
    protected static List<String> rows(RecyclerView list, int textId) {
        // Under Robolectric a RecyclerView has no size until it is measured and laid out, so
        // without this it has no children and rows returns an empty list. The fixed 1080 by 5000
        // area holds the short lists used here; rows that fall past it would not be bound and
        // would be missed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        // Only children bound by that layout are read, in screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * Taps the view viewId of the row that shows text, or the row itself for View.NO_ID.
     */
    protected static void clickInRow(RecyclerView list, int textId, String text, int viewId) {
        // If no row shows the text, indexOf gives -1 and getChildAt returns null, so the text must
        // be on a row that is laid out.
        View row = list.getChildAt(rows(list, textId).indexOf(text));
        click(viewId == View.NO_ID ? row : row.findViewById(viewId));
    }

    protected static void choose(int menuItemId) {
        // This takes the popup shown most recently, so the row's options icon must have been
        // tapped just before.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's listener is called directly instead of tapping a view. The main looper is
        // then idled so work posted by the choice, such as showing a dialog, runs before this
        // returns.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(menuItemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a button (AlertDialog.BUTTON_POSITIVE, ...) of the dialog shown last.
     */
    protected static AlertDialog answer(int button) {
        // Idling first lets a dialog posted to the main looper appear before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(button));
        return dialog;
    }

    protected static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the Material snackbar's text view by its id. With no snackbar shown, findViewById
        // returns null and the call on it throws.
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    protected JsonObject folder(int id) {
        // A linear scan by id, where the first match wins; folderNamed does the same by exact
        // name.
        for (JsonElement folder : backend.data().getAsJsonArray("studyFolders")) {
            if (folder.getAsJsonObject().get("id").getAsInt() == id) {
                return folder.getAsJsonObject();
            }
        }
        return null;
    }

    protected JsonObject folderNamed(String name) {
        for (JsonElement folder : backend.data().getAsJsonArray("studyFolders")) {
            if (folder.getAsJsonObject().get("name").getAsString().equals(name)) {
                return folder.getAsJsonObject();
            }
        }
        return null;
    }
}
