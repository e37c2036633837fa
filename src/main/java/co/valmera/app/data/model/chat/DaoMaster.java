/*
 * Ties the four chat DAOs to one database. The static helpers create or drop their tables
 * together, the constructor registers each DAO class so its config lands in daoConfigMap, and
 * newSession hands that map to a DaoSession. OpenHelper builds the tables on first open for
 * SCHEMA_VERSION.
 */
package co.valmera.app.data.model.chat;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master of the chat schema (version {@value #SCHEMA_VERSION}): knows all chat DAOs and
 * starts sessions over one database.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates the underlying database tables using the DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new DAO in the schema has to be added here, in dropAllTables and in the constructor,
        // or its table or its config will be missing.
        DbConversationDao.createTable(db, ifNotExists);
        DbConversationFlagsDao.createTable(db, ifNotExists);
        DbMessageDao.createTable(db, ifNotExists);
        DbParticipantDao.createTable(db, ifNotExists);
    }

    /** Drops the underlying database tables using the DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DbConversationDao.dropTable(db, ifExists);
        DbConversationFlagsDao.dropTable(db, ifExists);
        DbMessageDao.dropTable(db, ifExists);
        DbParticipantDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DbConversationDao.class);
        registerDaoClass(DbConversationFlagsDao.class);
        registerDaoClass(DbMessageDao.class);
        registerDaoClass(DbParticipantDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses IdentityScopeType.Session, so within one session loading the
        // same row twice gives the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // IdentityScopeType.None turns that cache off for callers that want fresh objects.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} when the database is first created;
     * upgrades are left to subclasses.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passing SCHEMA_VERSION means that raising it later makes the platform call onUpgrade
            // on existing databases.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false here, since onCreate only runs on a database that has no tables yet.
            createAllTables(db, false);
        }
    }

}
