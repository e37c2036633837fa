/*
 * onSaved hands back the stored record with an image flag; onError reports a failure without any
 * detail.
 */
package app.main.core.util.chat;

/**
 * Hears whether a chat message's attachment was saved on the device.
 */
public interface MessageSaveCallback {

    void onSaved(ChatMessageRecord record, boolean isImage);

    void onError();
}
