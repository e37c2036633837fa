/*
 * Supplies the SQL for a reusable statement that removes every attachment row;
 * MessageAttachmentDao_Impl acquires and releases it around each deleteAll.
 */
package app.obrirel;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class MessageAttachmentDeleteAllQuery extends SharedSQLiteStatement {
    public final MessageAttachmentDao_Impl dao;

    public MessageAttachmentDeleteAllQuery(MessageAttachmentDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    // SQL used for the shared statement
    @Override
    public String createQuery() {
        return "DELETE FROM MessageAttachment";
    }

}
