/*
 * Tests the tag picker that NewFolderActivity opens for a result. The picker lists every tag, a
 * row tap selects a tag, and a new tag made through a name prompt is added to the backend's
 * studyTags. Robolectric does not deliver activity results on its own, so the test hands the
 * picker's result back to the form with receiveResult.
 */
package co.valmera.app.ui.common.freeresources.selecttags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.ui.common.freeresources.FreeResourcesTestBase;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity;

import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The tags of a folder: picked from all the tags, and made new.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectTagsTest extends FreeResourcesTestBase {

    /**
     * The text view in each tag row that rows and clickInRow read.
     */
    private static final int ROW_TEXT = R.id.tv_name;

    private static void createTag(SelectTagsActivity tags, String name) {
        click(tags.findViewById(R.id.tv_create_tag));
        // The prompt's input is reached through the activity's search helper, not through a
        // fragment.
        SelectTagsActivity.getSearchHelper(tags).et_input.setText(name);
        answer(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void tutorPicksATagAndMakesANewOne() {
        logIn("9876543210");
        NewFolderActivity form = start(NewFolderActivity.class, new Intent());
        click(form.tv_select_category);
        Intent request = next(form);
        SelectTagsActivity tags = start(SelectTagsActivity.class, request);
        assertEquals(Arrays.asList("Maths", "Physics", "Revision"), rows(tags.rv_tags, ROW_TEXT));

        clickInRow(tags.rv_tags, ROW_TEXT, "Physics", View.NO_ID);
        createTag(tags, "Chemistry");
        // Index 3 is the first slot after the three listed tags, so the new tag was appended.
        JsonObject created = backend.data().getAsJsonArray("studyTags").get(3).getAsJsonObject();
        assertEquals("Chemistry", created.get("name").getAsString());
        assertEquals(Arrays.asList("Maths", "Physics", "Revision", "Chemistry"), rows(tags.rv_tags, ROW_TEXT));

        click(tags.findViewById(R.id.btn_done));
        // The request intent kept from next(form) must be the one passed back, so the form can
        // match the result to its request.
        shadowOf(form).receiveResult(request, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        // The new tag comes back selected along with the tapped one, joined by a comma with no
        // space.
        assertEquals("Physics,Chemistry", form.tv_select_category.getText().toString());
    }

    @Test
    public void aTagThatIsThereAlreadyIsRefused() {
        logIn("9876543210");
        NewFolderActivity form = start(NewFolderActivity.class, new Intent());
        click(form.tv_select_category);
        SelectTagsActivity tags = start(SelectTagsActivity.class, next(form));
        // The duplicate check ignores case: "maths" clashes with "Maths". A snackbar names the
        // tag, studyTags stays at 3, and the picker sets no OK result.
        createTag(tags, "maths");
        assertEquals("The tag maths is there already", snackbar(tags));
        assertEquals(3, backend.data().getAsJsonArray("studyTags").size());
        assertNotEquals(Activity.RESULT_OK, shadowOf(tags).getResultCode());
    }
}
