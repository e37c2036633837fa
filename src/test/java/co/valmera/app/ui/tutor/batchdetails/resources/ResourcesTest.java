/*
 * Exercises the resources tab of the first batch. It covers the video list with its tag filter,
 * sort and per-row options, and folders with their popup menu. It also covers AddResourceActivity,
 * which looks up a YouTube link before saving it. Each action is checked against the backend's
 * batchResources and batchFolders arrays, where videos are found by their numeric id.
 * Confirmations go through the shared confirm dialog, and screens started for a result are
 * answered by hand with receiveResult.
 */
package co.valmera.app.ui.tutor.batchdetails.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsTestBase;
import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A batch's resources tab: its videos by tag and order, hidden, played and deleted; its folders
 * opened and deleted; a YouTube video looked up and added.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest extends BatchDetailsTestBase {

    /**
     * Switches the pager to the resources tab by its key, then idles the main looper so the page
     * exists and is filled before it is looked up.
     */
    private ResourcesFragment openResources(BatchDetailsActivity details) {
        details.showTab("RESOURCES");
        shadowOf(Looper.getMainLooper()).idle();
        return page(details, ResourcesFragment.class);
    }

    /**
     * Collects, in row order, the text of the given view id from every row of the list.
     */
    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * Finds a video by id in batchResources. It returns null once that video has been deleted.
     */
    private JsonObject video(int id) {
        for (JsonElement video : backend.data().getAsJsonArray("batchResources")) {
            if (video.getAsJsonObject().get("id").getAsInt() == id) {
                return video.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void videosAreListedByTagAndOrderHiddenPlayedAndDeleted() {
        BatchDetailsActivity details = openBatch(0, false);
        ResourcesFragment resources = openResources(details);
        // Each details line joins duration, tag name and Hidden with middle dots.
        assertEquals(Arrays.asList("Algebra revision", "Quadratic equations", "Solving linear equations"), texts(resources.rv_resources, R.id.tv_title));
        assertEquals("25:00 · Revision · Hidden", texts(resources.rv_resources, R.id.tv_details).get(0));

        // Tag item 1 filters to Maths. Sort item 1 then lists the two remaining videos in the
        // reverse of their earlier order.
        click(resources.tv_tags);
        clickDialogItem(1);
        assertEquals("Maths", resources.tv_tags.getText().toString());
        click(resources.tv_sort);
        clickDialogItem(1);
        assertEquals(Arrays.asList("Solving linear equations", "Quadratic equations"), texts(resources.rv_resources, R.id.tv_title));

        // Option 0 on row 0, once confirmed, hides video id 1, and both the toast and its details
        // line show it.
        click(row(resources.rv_resources, 0).findViewById(R.id.iv_options));
        clickDialogItem(0);
        answer(resources.getChildFragmentManager(), true);
        assertEquals("Video hidden from students", ShadowToast.getTextOfLatestToast());
        assertEquals(1, video(1).get("isHidden").getAsInt());
        assertEquals("12:05 · Maths · Hidden", texts(resources.rv_resources, R.id.tv_details).get(0));

        // The play icon starts PlayVideoActivity and passes the video's key as param_video_id.
        click(row(resources.rv_resources, 1).findViewById(R.id.iv_play));
        Intent play = next(details);
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("p3Lm8QwZx1c", play.getStringExtra("param_video_id"));

        // Option 1, once confirmed, deletes the video on row 1, id 2, from both the data and the
        // list.
        click(row(resources.rv_resources, 1).findViewById(R.id.iv_options));
        clickDialogItem(1);
        answer(resources.getChildFragmentManager(), true);
        assertNull(video(2));
        assertEquals(Arrays.asList("Solving linear equations"), texts(resources.rv_resources, R.id.tv_title));
    }

    @Test
    public void aVideoOfAnHourAndSomeSecondsShowsItsMinutes() {
        // Set before the tab opens, so the list is built with it. A duration over an hour is shown
        // as stored, hours included.
        video(3).addProperty("duration", "01:00:09");
        ResourcesFragment resources = openResources(openBatch(0, false));
        assertEquals("01:00:09 · Revision · Hidden", texts(resources.rv_resources, R.id.tv_details).get(0));
    }

    @Test
    public void aFolderOpensAgainOnceTheSessionIsRenewedAndIsDeletedWithItsVideos() {
        BatchDetailsActivity details = openBatch(0, false);
        ResourcesFragment resources = openResources(details);
        assertEquals(Arrays.asList("Chapter 1"), texts(resources.rv_folders, R.id.tv_folder_name));
        // The access token is marked expired before the folder is tapped, so opening the folder
        // has to renew the session. The folder's videos then list in rv_videos under a back label.
        details.getSharedPreferences("valmera_pref", 0).edit().putString("PREF_KEY_ACCESS_TOKEN", "expired").commit();
        click(row(resources.rv_folders, 0));
        assertEquals("‹ Chapter 1", resources.tv_folder.getText().toString());
        assertEquals(Arrays.asList("Solving linear equations"), texts(resources.rv_videos, android.R.id.text1));

        // Tapping the label returns to the folder list. The popup's listener is called directly
        // with the delete item, and the looper is idled so the confirm dialog is shown.
        click(resources.tv_folder);
        click(row(resources.rv_folders, 0).findViewById(R.id.iv_options));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_delete_folder));
        shadowOf(Looper.getMainLooper()).idle();
        answer(resources.getChildFragmentManager(), true);
        // Deleting the folder also removes its video, id 1, and empties the folder list.
        assertEquals(0, backend.data().getAsJsonArray("batchFolders").size());
        assertNull(video(1));
        assertEquals(0, resources.rv_folders.getAdapter().getItemCount());
    }

    @Test
    public void aYoutubeVideoIsLookedUpByItsLinkAndAdded() {
        BatchDetailsActivity details = openBatch(0, false);
        ResourcesFragment resources = openResources(details);
        click(resources.tv_add_resource);
        Intent addIntent = nextForResult(details);
        AddResourceActivity add = start(AddResourceActivity.class, addIntent);
        // A well-formed link that the lookup cannot find is refused with a message.
        add.et_youtube_url.setText("https://www.youtube.com/watch?v=aaaaaaaaaaa");
        click(add.findViewById(R.id.tv_find_video));
        assertEquals("No video at this link", snackbar(add));

        add.et_youtube_url.setText("https://www.youtube.com/watch?v=dQ3sTr7Yw0k");
        click(add.findViewById(R.id.tv_find_video));
        // A video that is found shows its title followed by its duration in brackets.
        assertEquals("Simultaneous equations (01:02:03)", add.tv_video_title.getText().toString());
        click(add.tv_category);
        AlertDialog tags = (AlertDialog) ShadowDialog.getLatestDialog();
        // Category item 1 is clicked through the list view and then confirmed. It shows as Physics
        // and is saved in tags as [2].
        tags.getListView().performItemClick(tags.getListView().getAdapter().getView(1, null, tags.getListView()), 1, 1);
        click(tags.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Physics", add.tv_category.getText().toString());
        click(add.findViewById(R.id.btn_done));

        // The new video gets id 4 and is stored with its key, title, duration and tag. The OK
        // result handed back makes the list show it first.
        JsonObject added = video(4);
        assertEquals("dQ3sTr7Yw0k", added.get("key").getAsString());
        assertEquals("Simultaneous equations", added.get("title").getAsString());
        assertEquals("01:02:03", added.get("duration").getAsString());
        assertEquals("[2]", added.getAsJsonArray("tags").toString());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(details).receiveResult(addIntent, Activity.RESULT_OK, null);
        assertEquals("Simultaneous equations", texts(resources.rv_resources, R.id.tv_title).get(0));
    }
}
