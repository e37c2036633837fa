/*
 * Maps a MessageAttachment onto the insert statement's three placeholders, id, message_id and
 * local_path, binding SQL NULL for any null field.
 */
package app.obrirel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class MessageAttachmentInsertionAdapter extends EntityInsertionAdapter<MessageAttachment> {
    public final MessageAttachmentDao_Impl dao;

    public MessageAttachmentInsertionAdapter(MessageAttachmentDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    // SQL used for the insert statement
    @Override
    public String createQuery() {
        // OR ABORT makes a duplicate id fail the insert; a null id lets SQLite assign one, because
        // id is the INTEGER PRIMARY KEY.
        return "INSERT OR ABORT INTO `MessageAttachment` (`id`,`message_id`,`local_path`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, MessageAttachment value) {
        // Placeholder numbers count from 1 in the column order of the INSERT.
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, value.id);
        }

        if (value.messageId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindLong(2, value.messageId);
        }

        if (value.localPath == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.localPath);
        }
    }
}
