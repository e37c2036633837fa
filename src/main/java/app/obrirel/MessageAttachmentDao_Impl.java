/*
 * Implements the attachment DAO on a Room database, using an insert adapter and a shared delete
 * statement that the constructor builds once and every call reuses. Writes run inside a
 * transaction that commits only when setTransactionSuccessful is reached, so an exception rolls it
 * back. The lookup binds the message id into a pooled query, then closes the cursor and releases
 * the query in finally.
 */
package app.obrirel;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class MessageAttachmentDao_Impl implements MessageAttachmentDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<MessageAttachment> __insertionAdapter;
    public final SharedSQLiteStatement deleteAllQuery;

    public MessageAttachmentDao_Impl(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapter = new MessageAttachmentInsertionAdapter(this, database);
        this.deleteAllQuery = new MessageAttachmentDeleteAllQuery(this, database);
    }

    // Inserts the row inside a transaction
    @Override
    public void insert(MessageAttachment attachment) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.__insertionAdapter.insert(attachment);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Runs the shared delete statement inside a transaction
    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, after the
        // transaction ends, so the next call can reuse it.
        SupportSQLiteStatement statement = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(statement);
        }
    }

    @Override
    public String getLocalPath(int messageId) {
        String query = "SELECT local_path FROM MessageAttachment where message_id = (?)";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        int _argIndex = 1;
        statement.bindLong(_argIndex, messageId);

        this.database.assertNotSuspendingTransaction();
        String string = null;
        Cursor _cursor = DBUtil.query(this.database, statement, false, null);

        try {
            // Only the first matching row is read; with no match null is returned, and with
            // several matches the row chosen is whichever SQLite yields first.
            if (_cursor.moveToFirst()) {
                string = _cursor.getString(0);
            }
            return string;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

}
