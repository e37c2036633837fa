/*
 * Works on the Maths page of the study-material pager: sorting through the sort popup, filtering
 * through the search view, deleting a folder through its options and a confirm dialog, and the add
 * button launching NewFolderActivity. Every check reads the page's RecyclerView after layout, and
 * deletions are also checked against the backend's studyFolders. The second test removes a folder
 * from the backend while the page still shows it, and expects the delete to be refused.
 */
package co.valmera.app.ui.common.freeresources.studymaterial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.ui.common.freeresources.FreeResourcesTestBase;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A tag's folders: sorted, searched, deleted, and the way to add one.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyMaterialTest extends FreeResourcesTestBase {

    @Test
    public void foldersAreSortedSearchedAndDeleted() throws Exception {
        FreeResourcesActivity activity = openStudyMaterial();
        StudyMaterialFragment maths = page(activity, 0);
        // The default order puts Exam revision first, and sorting by name swaps the two rows.
        assertEquals(Arrays.asList("Exam revision", "Algebra notes"), rows(maths.rv_folders, R.id.tv_folder_name));

        click(maths.tv_sort);
        choose(R.id.action_sort_name);
        assertEquals(Arrays.asList("Algebra notes", "Exam revision"), rows(maths.rv_folders, R.id.tv_folder_name));

        click(maths.getView().findViewById(R.id.iv_search));
        // The query "REVIS" in capitals still matches, so the search ignores case; afterTyping
        // runs before the rows are read.
        maths.search_view.setQuery("REVIS", false);
        afterTyping();
        assertEquals(Collections.singletonList("Exam revision"), rows(maths.rv_folders, R.id.tv_folder_name));

        // Clearing the query brings every folder back, so Algebra notes has a row to tap.
        maths.search_view.setQuery("", false);
        clickInRow(maths.rv_folders, R.id.tv_folder_name, "Algebra notes", R.id.iv_options);
        choose(R.id.action_delete);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Deleting the one row removes two entries from studyFolders, ids 1 and 2.
        assertNull(folder(1));
        assertNull(folder(2));
        assertEquals(Collections.singletonList("Exam revision"), rows(maths.rv_folders, R.id.tv_folder_name));
        // The progress dialog shown for the request has to be dismissed again once the delete
        // completes.
        assertFalse(maths.progressDialog.isShowing());

        click(maths.getView().findViewById(R.id.fab_add_folder));
        assertEquals(NewFolderActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void deletingAFolderThatIsGoneIsRefused() {
        FreeResourcesActivity activity = openStudyMaterial();
        StudyMaterialFragment maths = page(activity, 0);
        // Id 4 leaves the data while the page still shows it, so deleting the Exam revision row
        // asks for a folder the backend no longer has.
        backend.data().getAsJsonArray("studyFolders").remove(folder(4));

        clickInRow(maths.rv_folders, R.id.tv_folder_name, "Exam revision", R.id.iv_options);
        choose(R.id.action_delete);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("No such folder", snackbar(activity));
        // The refusal still closes the progress dialog and leaves other folders, such as id 1, in
        // place.
        assertFalse(maths.progressDialog.isShowing());
        assertNotNull(folder(1));
    }
}
