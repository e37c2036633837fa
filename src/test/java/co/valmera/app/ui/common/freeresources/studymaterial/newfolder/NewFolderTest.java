/*
 * Adds a folder from the Maths page's add button and then edits it through its row's options,
 * checking the form, the folder's studyFolders entry and the page's list after each save. pickTags
 * never opens the picker: it takes the tag list the form sends in its request intent, marks the
 * wanted names as selected, and returns that list as the result, so the form is tested without
 * SelectTagsActivity. The second test saves an empty form and expects a snackbar and no new
 * folder.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.newfolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.ui.common.freeresources.FreeResourcesTestBase;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * A folder added from a tag's list, then renamed there; a folder with no name is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFolderTest extends FreeResourcesTestBase {

    private static void pickTags(NewFolderActivity form, String... names) {
        click(form.tv_select_category);
        Intent request = next(form);
        // The request carries every tag as a NameId under PARAM_TAGS, and the same list goes back
        // with only isSelected changed.
        ArrayList<NameId> tags = request.getParcelableArrayListExtra(SelectTagsActivity.PARAM_TAGS);
        for (NameId tag : tags) {
            // Names that are not passed are unselected, so earlier choices are cleared:
            // pickTags(edit, "Maths") after Maths and Revision leaves only Maths.
            tag.setIsSelected(Arrays.asList(names).contains(tag.getName()));
        }
        // RESULT_OK is Activity's constant, reached through NewFolderActivity.
        Shadows.shadowOf(form).receiveResult(request, NewFolderActivity.RESULT_OK, new Intent().putParcelableArrayListExtra(SelectTagsActivity.PARAM_TAGS, tags));
    }

    @Test
    public void tutorAddsAFolderAndRenamesIt() {
        FreeResourcesActivity activity = openStudyMaterial();
        StudyMaterialFragment maths = page(activity, 0);
        click(maths.getView().findViewById(R.id.fab_add_folder));
        NewFolderActivity form = start(NewFolderActivity.class, next(activity));
        form.et_folder_name.setText("Trigonometry");
        pickTags(form, "Maths", "Revision");
        // The label joins the selected names in list order with a comma.
        assertEquals("Maths,Revision", form.tv_select_category.getText().toString());
        click(form.findViewById(R.id.btn_save));

        JsonObject added = folderNamed("Trigonometry");
        JsonArray tagIds = new JsonArray();
        tagIds.add(1);
        tagIds.add(3);
        // Tags are saved as ids: Maths and Revision become [1,3].
        assertEquals(tagIds, added.get("tags"));
        // A folder added from a tag page sits at the top level, with parent 0.
        assertEquals(0, added.get("parentFolderId").getAsInt());
        assertTrue(form.isFinishing());
        // The new folder is listed last, after the page's existing rows.
        assertEquals(Arrays.asList("Exam revision", "Algebra notes", "Trigonometry"), rows(maths.rv_folders, R.id.tv_folder_name));

        clickInRow(maths.rv_folders, R.id.tv_folder_name, "Trigonometry", R.id.iv_options);
        choose(R.id.action_edit);
        // Edit reuses NewFolderActivity, started from the pager activity and filled in with the
        // folder's current name and tags.
        NewFolderActivity edit = start(NewFolderActivity.class, next(activity));
        assertEquals("Trigonometry", edit.et_folder_name.getText().toString());
        assertEquals("Maths,Revision", edit.tv_select_category.getText().toString());
        edit.et_folder_name.setText("Trigonometry basics");
        pickTags(edit, "Maths");
        click(edit.findViewById(R.id.btn_save));
        // added is the object read before the edit, and it now shows the new name and a single
        // tag, so the save updated the same entry instead of adding one.
        assertEquals("Trigonometry basics", added.get("name").getAsString());
        assertEquals(1, added.getAsJsonArray("tags").size());
        assertEquals(Arrays.asList("Exam revision", "Algebra notes", "Trigonometry basics"), rows(maths.rv_folders, R.id.tv_folder_name));
    }

    @Test
    public void aFolderWithNoNameIsRefused() {
        logIn("9876543210");
        NewFolderActivity form = start(NewFolderActivity.class, new Intent());
        click(form.findViewById(R.id.btn_save));
        // With an empty name, a snackbar refuses the save, the form stays open, and studyFolders
        // keeps 4 entries.
        assertEquals("A folder needs a name", snackbar(form));
        assertFalse(form.isFinishing());
        assertNull(folderNamed(""));
        assertEquals(4, backend.data().getAsJsonArray("studyFolders").size());
    }
}
