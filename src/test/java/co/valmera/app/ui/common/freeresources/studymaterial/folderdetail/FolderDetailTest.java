/*
 * Opens Algebra notes from the Maths tag page and drives its detail screen: a picked file is
 * uploaded and added, a file is deleted, then the folder is deleted. pickFile writes a real file
 * to the cache directory and answers the activity's ACTION_GET_CONTENT request with its file URI,
 * which leads the activity to upload the file and add it to folder 1's attachments. The stored
 * bytes are checked by decoding the backend's base64 files map. The failure test points the upload
 * at a path under the backend that it does not serve.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.ui.common.freeresources.FreeResourcesTestBase;

import com.google.gson.JsonArray;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A folder opened from its tag's list: a file uploaded and added, a file deleted, the folder
 * deleted; a failed upload adds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderDetailTest extends FreeResourcesTestBase {

    private FolderDetailActivity openAlgebraNotes() {
        FreeResourcesActivity activity = openStudyMaterial();
        clickInRow(page(activity, 0).rv_folders, R.id.tv_folder_name, "Algebra notes", View.NO_ID);
        return start(FolderDetailActivity.class, next(activity));
    }

    private static void pickFile(FolderDetailActivity folder, String name, String text) throws Exception {
        // Registers the pdf extension with Robolectric's MimeTypeMap, so the picked file resolves
        // to application/pdf.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The text is written as UTF-8 so it can be compared after decoding what the backend
        // stored.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        click(folder.findViewById(R.id.tv_add_attachments));
        Intent pick = next(folder);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers the file as if a chooser had returned it; the intent the activity sent must be
        // ACTION_GET_CONTENT.
        shadowOf(folder).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void tutorAddsAndDeletesFilesAndTheFolder() throws Exception {
        FolderDetailActivity folder = openAlgebraNotes();
        assertEquals("Algebra notes", folder.tv_folder_name.getText().toString());
        assertEquals("Maths", folder.tv_folder_tags.getText().toString());
        assertEquals(Collections.singletonList("algebra-basics.pdf"), rows(folder.rv_attachments, R.id.tv_attachment_name));

        pickFile(folder, "quadratics.pdf", "x^2 - 5x + 6 = 0");
        JsonArray files = folder(1).getAsJsonArray("attachments");
        // The new file is appended after the existing one, at index 1.
        assertEquals("quadratics.pdf", files.get(1).getAsJsonObject().get("fileName").getAsString());
        String url = files.get(1).getAsJsonObject().get("url").getAsString();
        // The attachment url is the backend url plus "files/" plus a key, and stripping that
        // prefix leaves the key into the files map. For example, base + "files/abc" gives "abc",
        // whose value is the upload in base64.
        assertEquals("x^2 - 5x + 6 = 0", new String(Base64.getDecoder().decode(backend.data().getAsJsonObject("files")
                .get(url.substring((backend.url() + "files/").length())).getAsString()), StandardCharsets.UTF_8));
        assertEquals(Arrays.asList("algebra-basics.pdf", "quadratics.pdf"), rows(folder.rv_attachments, R.id.tv_attachment_name));
        assertEquals(Arrays.asList("pdf", "pdf"), rows(folder.rv_attachments, R.id.tv_attachment_format));

        clickInRow(folder.rv_attachments, R.id.tv_attachment_name, "algebra-basics.pdf", R.id.iv_options);
        choose(R.id.action_delete);
        answer(AlertDialog.BUTTON_POSITIVE);
        // files is the array read before the delete, and its size drops to 1, so the backend's own
        // array was changed.
        assertEquals(1, files.size());
        assertEquals(Collections.singletonList("quadratics.pdf"), rows(folder.rv_attachments, R.id.tv_attachment_name));

        click(folder.findViewById(R.id.tv_delete_folder));
        answer(AlertDialog.BUTTON_POSITIVE);
        // Deleting the folder removes id 1 and closes the screen.
        assertNull(folder(1));
        assertTrue(folder.isFinishing());
    }

    @Test
    public void aFailedUploadAddsNothing() throws Exception {
        FolderDetailActivity folder = openAlgebraNotes();
        // The property is set before picking, so this upload goes to a path the backend does not
        // serve.
        System.setProperty("valmera.upload.url", backend.url() + "v1_1/YOUR_CLOUD_NAME/nowhere");
        pickFile(folder, "quadratics.pdf", "x^2");
        // On failure a snackbar shows the error, the attachments stay at one, and the screen stays
        // open.
        assertEquals("Error uploading attachments !!\nTry again..", snackbar(folder));
        assertEquals(1, folder(1).getAsJsonArray("attachments").size());
        assertFalse(folder.isFinishing());
    }
}
