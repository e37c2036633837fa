/*
 * Tests the chat window's gallery. A content provider registered under MediaStore's authority
 * serves one PNG written to the cache directory, so the gallery grid lists exactly that file. With
 * read-storage permission granted, picking it closes the gallery and starts
 * SendChatMessageService, which the test then runs itself; the backend's chat messages and stored
 * files show the picture went up as an attachment. Without the permission the gallery shows a
 * prompt whose button requests it.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.ChatTestBase;
import co.valmera.app.ui.common.chat.SendChatMessageService;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListTest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

/**
 * The gallery of the chat input: a picture of the device is picked, uploaded and sent.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends ChatTestBase {

    /**
     * Static because the provider is created by Robolectric, not by the test, and reads the file
     * from here.
     */
    static File picture;

    /**
     * The device's pictures: one.
     */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A query without a projection gets a single path column; with a projection the row
            // below is positional and must line up with the columns the gallery asks for.
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{MediaStore.MediaColumns.DATA});
            if (projection != null) {
                // The file's length is cast to int to fill a numeric column; the values must stay
                // in the order of the requested columns.
                cursor.addRow(new Object[]{picture.getPath(), 1, "image/png", "board", 10, 10, (int) picture.length()});
            } else {
                cursor.addRow(new Object[]{picture.getPath()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes a 10 by 10 PNG, registers the provider, logs in, opens the second conversation of the
     * chats tab and taps the gallery icon, returning the open chat.
     */
    private ChatWindowActivity galleryOfRavisConversation() throws Exception {
        picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "board.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real PNG, so the uploaded bytes can later be compared with the file's length.
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registered before the chat opens so the gallery's query reaches this provider.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        ChatsListFragment chats = ChatsListTest.chatsTab(home);
        click(chats.recyclerViewConversations.getLayoutManager().findViewByPosition(1));
        ChatWindowActivity chat = start(ChatWindowActivity.class, next(home));
        click(chat.findViewById(R.id.ivGallery));
        return chat;
    }

    @Test
    public void aPictureOfTheGalleryIsUploadedAndSent() throws Exception {
        // Granted before the gallery opens; the other test shows that without it the gallery asks
        // for the permission instead of listing pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ChatWindowActivity chat = galleryOfRavisConversation();
        // Picking waits until the presenter reports a connection.
        waitFor(() -> chat.presenter.isConnected());
        RecyclerView grid = chat.galleryPager.findViewById(R.id.rv_gallery);
        assertEquals(1, grid.getAdapter().getItemCount());
        click(row(grid, 0));
        // Picking a picture hides the gallery pager.
        assertEquals(View.GONE, chat.galleryPager.getVisibility());

        // The intent is taken from the activity and the service is built and started with it,
        // which runs the upload within the test.
        Intent upload = shadowOf(chat).getNextStartedService();
        Robolectric.buildService(SendChatMessageService.class, upload).create().startCommand(0, 1);
        JsonArray messages = backend.data().getAsJsonArray("chatMessages");
        // The conversation already holds two messages, so the picture arrives as the third.
        waitFor(() -> messages.size() == 3);
        JsonObject sent = messages.get(2).getAsJsonObject();
        assertEquals(2, sent.get("messageType").getAsInt());
        String url = sent.get("messageAttachmentUrl").getAsString();
        // The attachment URL points under the backend's files path and keeps the .png extension.
        assertTrue(url.startsWith(backend.url() + "files/") && url.endsWith(".png"));
        // The name after the last slash keys the backend's Base64 copy, whose decoded length must
        // equal the file on disk.
        String stored = backend.data().getAsJsonObject("files").get(url.substring(url.lastIndexOf('/') + 1)).getAsString();
        assertEquals(picture.length(), Base64.getDecoder().decode(stored).length);
    }

    @Test
    public void withoutThePermissionTheGalleryAsksForIt() throws Exception {
        ChatWindowActivity chat = galleryOfRavisConversation();
        TextView message = chat.galleryPager.findViewById(R.id.tv_gallery_empty);
        // Without the grant the gallery's empty view shows the permission text.
        assertEquals(chat.getString(R.string.gallery_permission), message.getText().toString());
        click(chat.galleryPager.findViewById(R.id.btn_gallery_permission));
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
    }
}
