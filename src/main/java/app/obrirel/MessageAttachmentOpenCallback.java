/*
 * Drives the attachment database's lifecycle for Room's open helper: it creates or drops the
 * MessageAttachment table, writes the identity hash row into room_master_table, and validates the
 * table layout when the database opens. The create, drop and open hooks also forward to each
 * RoomDatabase.Callback registered on MessageAttachmentDatabase_Impl, read through static
 * accessors on that class. onOpen stores the opened database and starts invalidation tracking
 * before those callbacks run, so the callbacks see a ready database.
 */
package app.obrirel;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.valmera.app.data.db.chat.MessageAttachmentDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class MessageAttachmentOpenCallback extends RoomOpenHelper.Delegate {

    public final MessageAttachmentDatabase_Impl database;

    public MessageAttachmentOpenCallback(MessageAttachmentDatabase_Impl roomDatabase, int version) {
        super(version);
        this.database = roomDatabase;
    }

    // Creates the attachment table and the master table
    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // Column layout must match what onValidateSchema expects, or opening fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageAttachment` (`id` INTEGER, `message_id` INTEGER, `local_path` TEXT, PRIMARY KEY(`id`))");
        // Room reads room_master_table on open to check that the file matches this schema; INSERT
        // OR REPLACE on the fixed primary key replaces the row rather than adding another when
        // this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dfc7226eca3bffdc04da00896055e562')");
    }

    // Drops the attachment table and notifies the registered callbacks
    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `MessageAttachment`");
        // The callback list may be null, so it is checked before its size is read; each callback
        // then learns through onDestructiveMigration that the table was dropped.
        if (MessageAttachmentDatabase_Impl.getCallbacks(this.database) != null) {
            int _size = MessageAttachmentDatabase_Impl.getCallbacks(this.database).size();
            for(int _i = 0; _i < _size; ++_i) {
                ((RoomDatabase.Callback)MessageAttachmentDatabase_Impl.getCallbacks(this.database).get(_i)).onDestructiveMigration(_db);
            }
        }

    }

    // Notifies the registered callbacks after creation
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        if(MessageAttachmentDatabase_Impl.getCallbacks(this.database) != null) {
            int _size = MessageAttachmentDatabase_Impl.getCallbacks(this.database).size();
            for(int _i = 0; _i < _size; ++_i) {
                ((RoomDatabase.Callback)MessageAttachmentDatabase_Impl.getCallbacks(this.database).get(_i)).onCreate(db);
            }
        }
    }

    // Stores the opened database, starts invalidation tracking and notifies the callbacks
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        MessageAttachmentDatabase_Impl.setDatabase(this.database, db);
        MessageAttachmentDatabase_Impl.initInvalidationTracker(this.database, db);
        if (MessageAttachmentDatabase_Impl.getCallbacks(this.database) != null) {
            int _size = MessageAttachmentDatabase_Impl.getCallbacks(this.database).size();
            for(int _i = 0; _i < _size; ++_i) {
                ((RoomDatabase.Callback)MessageAttachmentDatabase_Impl.getCallbacks(this.database).get(_i)).onOpen(db);
            }
        }
    }

    // Runs before a migration
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers Room created before a migration runs; this
        // schema defines no such tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    // Runs after a migration
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {

    }

    // Compares the expected table layout with the one found in the database
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> _columnsMessageAttachment = new HashMap<String, TableInfo.Column>(3);
        // Each Column gives the name, type, notNull flag, primary key position (1 for id, 0 for
        // the others) and default value; all three columns allow null.
        _columnsMessageAttachment.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMessageAttachment.put("message_id", new TableInfo.Column("message_id", "INTEGER", false, 0, null, 1));
        _columnsMessageAttachment.put("local_path", new TableInfo.Column("local_path", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageAttachment = new TableInfo("MessageAttachment", _columnsMessageAttachment, _foreignKeysMessageAttachment, _indicesMessageAttachment);
        final TableInfo _existingMessageAttachment = TableInfo.read(db, "MessageAttachment");
        // Any difference in columns, foreign keys or indices fails the open with a message listing
        // the expected and the found layouts.
        if (! _infoMessageAttachment.equals(_existingMessageAttachment)) {
            return new RoomOpenHelper.ValidationResult(false, "MessageAttachment(co.valmera.app.data.db.chat.MessageAttachment).\n"
                    + " Expected:\n" + _infoMessageAttachment + "\n"
                    + " Found:\n" + _existingMessageAttachment);
        }

        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
