/*
 * Asks the system for external-storage write and camera permissions for the chat window when the
 * V2 chat adapter reports that it needs them.
 */
package app.chat.listeners;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2;

public class ChatPermissionRequester implements ChatWindowAdapterV2.ChatPermissionListener {
    public final ChatWindowActivity activity;

    public ChatPermissionRequester(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestPermission() {
        // 2222 is the request code, which Android hands back to the activity's
        // onRequestPermissionsResult so the answer can be matched to this request.
        ActivityCompat.requestPermissions(this.activity, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, 2222);
    }
}
