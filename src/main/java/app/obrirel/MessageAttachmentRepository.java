package app.obrirel;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import co.valmera.app.data.db.chat.MessageAttachmentDatabase;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Single instance, so one Room database serves all attachment reads and writes.
 */
@Singleton
public class MessageAttachmentRepository implements MessageAttachmentStore {

    public final MessageAttachmentDatabase database;

    @Inject
    public MessageAttachmentRepository(Context context) {
        RoomDatabase.Builder<MessageAttachmentDatabase> builder =
                Room.databaseBuilder(context, MessageAttachmentDatabase.class, "message-attachment-db");
        // The chat's message rows read and write their attachments' paths as they are shown, on the
        // main thread; the database is built here in the constructor.
        builder.allowMainThreadQueries();
        database = builder.build();
    }

    @Override
    public void saveLocalPath(int messageId, String localPath) {
        // A second insert for an existing id aborts, because the insert statement uses OR ABORT.
        database.messageAttachmentDao().insert(new MessageAttachment(messageId, localPath));
    }

    @Override
    public String getLocalPath(int messageId) {
        // Returns null when the message has no stored path.
        return database.messageAttachmentDao().getLocalPath(messageId);
    }

    @Override
    public void deleteAllLocalPaths() {
        database.messageAttachmentDao().deleteAll();
    }

}
