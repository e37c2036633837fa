/*
 * Walks the tutor's nested folder tree: the drawer's "Resource folders" option opens the root
 * level, and a row tap opens a child level as a new MultilevelFolderDetailsActivity, inside which
 * all edits happen. Names go through a SourcePresenter fragment's input and are confirmed with the
 * positive dialog button. Every change is checked both in the lists and in the backend's
 * studyFolders, where id 1 is the opened folder and id 2 its Linear equations subfolder.
 */
package co.valmera.app.ui.common.freeresources.multilevelFolderDetails;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.ui.common.freeresources.FreeResourcesTestBase;
import co.valmera.app.ui.tutor.home.HomeActivity;

import app.payment.dialog.SourcePresenter;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The folder tree from the home's drawer: a folder opened, a folder added inside it and renamed,
 * another made visible, a video played, a file deleted, a search; a folder with no name is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MultilevelFolderTest extends FreeResourcesTestBase {

    private static void enterName(MultilevelFolderDetailsActivity activity, String name) {
        ((SourcePresenter) activity.getSupportFragmentManager().findFragmentByTag(SourcePresenter.TAG)).et_input.setText(name);
        answer(AlertDialog.BUTTON_POSITIVE);
    }

    private MultilevelFolderDetailsActivity openAlgebraNotes() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        MultilevelFolderDetailsActivity root = start(MultilevelFolderDetailsActivity.class, openDrawerOption(home, "Resource folders"));
        assertEquals("Resource folders", root.tv_folder_name.getText().toString());
        assertEquals(Arrays.asList("Algebra notes", "Motion worksheets", "Exam revision"), rows(root.rv_folders, R.id.tv_folder_name));
        clickInRow(root.rv_folders, R.id.tv_folder_name, "Algebra notes", View.NO_ID);
        // The row tap starts another instance of the same activity, one level down.
        return start(MultilevelFolderDetailsActivity.class, next(root));
    }

    @Test
    public void tutorWorksInAFolderOfTheTree() {
        MultilevelFolderDetailsActivity folder = openAlgebraNotes();
        assertEquals("Algebra notes", folder.tv_folder_name.getText().toString());
        assertEquals(Collections.singletonList("Linear equations"), rows(folder.rv_folders, R.id.tv_folder_name));
        assertEquals(Collections.singletonList("algebra-basics.pdf"), rows(folder.rv_attachments, R.id.tv_attachment_name));
        // Resources use the stock text1 row. Tapping a title starts a player whose intent carries
        // the resource's video id under param_video_id.
        assertEquals(Collections.singletonList("Solving linear equations"), rows(folder.rv_resources, android.R.id.text1));
        clickInRow(folder.rv_resources, android.R.id.text1, "Solving linear equations", android.R.id.text1);
        assertEquals("k7Y2vXq9mTs", next(folder).getStringExtra("param_video_id"));

        click(folder.findViewById(R.id.tv_add_folder));
        enterName(folder, "Quadratics");
        // The new folder takes the opened folder's id, 1, as its parent, which places it in the
        // tree.
        assertEquals(1, folderNamed("Quadratics").get("parentFolderId").getAsInt());
        assertEquals(Arrays.asList("Linear equations", "Quadratics"), rows(folder.rv_folders, R.id.tv_folder_name));

        // The row's options icon, then rename in the popup, then the same name prompt as for
        // adding.
        clickInRow(folder.rv_folders, R.id.tv_folder_name, "Quadratics", R.id.iv_options);
        choose(R.id.action_rename);
        enterName(folder, "Quadratic equations");
        assertEquals(Arrays.asList("Linear equations", "Quadratic equations"), rows(folder.rv_folders, R.id.tv_folder_name));

        clickInRow(folder.rv_folders, R.id.tv_folder_name, "Linear equations", R.id.iv_options);
        choose(R.id.action_visibility);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Confirming the visibility dialog writes isVisible 1 on folder 2.
        assertEquals(1, folder(2).get("isVisible").getAsInt());

        clickInRow(folder.rv_attachments, R.id.tv_attachment_name, "algebra-basics.pdf", R.id.iv_options);
        choose(R.id.action_delete);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Deleting the only file leaves folder 1 with an empty attachments array.
        assertEquals(0, folder(1).getAsJsonArray("attachments").size());

        click(folder.findViewById(R.id.iv_search));
        // setQuery with submit set to false still filters. The lowercase "quad" matches "Quadratic
        // equations", and the resources list filters too, down to nothing.
        folder.search_view.setQuery("quad", false);
        assertEquals(Collections.singletonList("Quadratic equations"), rows(folder.rv_folders, R.id.tv_folder_name));
        assertEquals(Collections.emptyList(), rows(folder.rv_resources, android.R.id.text1));
    }

    @Test
    public void aFolderWithNoNameIsRefused() {
        MultilevelFolderDetailsActivity folder = openAlgebraNotes();
        click(folder.findViewById(R.id.tv_add_folder));
        // A single space counts as no name: a snackbar refuses it and studyFolders keeps its 4
        // entries.
        enterName(folder, " ");
        assertEquals("A folder needs a name", snackbar(folder));
        assertEquals(4, backend.data().getAsJsonArray("studyFolders").size());
    }
}
