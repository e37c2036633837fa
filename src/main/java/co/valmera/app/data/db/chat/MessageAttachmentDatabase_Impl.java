/*
 * Opens and manages the attachment database. createOpenHelper wires Room's open helper to the
 * identity hashes and the open callback, the invalidation tracker watches the single table, and
 * clearAllTables empties it. The DAO is built lazily, once per database object, and the static
 * helpers let the callback store the opened database and start tracking.
 */
package co.valmera.app.data.db.chat;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.obrirel.MessageAttachmentDao;
import app.obrirel.MessageAttachmentDao_Impl;
import app.obrirel.MessageAttachmentOpenCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The attachment database as Room's annotation processor would generate it; Room.databaseBuilder
 * finds it by the "_Impl" suffix. The static helpers give MessageAttachmentOpenCallback, which
 * lives in another package, the access to RoomDatabase's protected members that generated code has.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageAttachmentDatabase_Impl extends MessageAttachmentDatabase {
    private volatile MessageAttachmentDao _messageAttachmentDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The second hash is the pre-2.2 "legacy" identity hash: the MD5 of the table's CREATE
        // statement.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
                new MessageAttachmentOpenCallback(this, 1),
                "dfc7226eca3bffdc04da00896055e562", "0530352fd01d122eb06a47d53a20c447");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory on the configuration picks the actual SQLite helper, and the file name comes
        // from the builder; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views, so only writes to
        // MessageAttachment notify observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MessageAttachment");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, since the
        // delete and the VACUUM below block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `MessageAttachment`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps run after endTransaction even if the delete failed. The full WAL
            // checkpoint writes the log back into the main file. VACUUM is skipped while an outer
            // transaction is still open, because SQLite refuses to run VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public MessageAttachmentDao messageAttachmentDao() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second null check inside the lock stops two threads from building two DAOs.
        if (_messageAttachmentDao != null) {
            return _messageAttachmentDao;
        } else {
            synchronized (this) {
                if (_messageAttachmentDao == null) {
                    _messageAttachmentDao = new MessageAttachmentDao_Impl(this);
                }
                return _messageAttachmentDao;
            }
        }
    }

    /** The callbacks registered on the builder (RoomDatabase.mCallbacks); may be null. */
    public static List<RoomDatabase.Callback> getCallbacks(MessageAttachmentDatabase_Impl database) {
        return database.mCallbacks;
    }

    /** Stores the opened database (RoomDatabase.mDatabase). */
    public static void setDatabase(MessageAttachmentDatabase_Impl database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
    }

    /** Starts invalidation tracking on the opened database. */
    public static void initInvalidationTracker(MessageAttachmentDatabase_Impl database, SupportSQLiteDatabase db) {
        database.internalInitInvalidationTracker(db);
    }

}
