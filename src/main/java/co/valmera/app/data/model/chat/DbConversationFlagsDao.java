/*
 * Maps DbConversationFlags objects to a two-column table for greenDAO, following the same pattern
 * as the other chat DAOs. The Properties ordinals, the column order in createTable, the bind
 * indexes and the cursor offsets must all agree on id, then conversation id. bindValues serves
 * inserts and updates, and readEntity turns cursor rows back into objects. updateKeyAfterInsert
 * copies the new row id into the entity.
 */
package co.valmera.app.data.model.chat;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for table "DB_CONVERSATION_FLAGS" (per-conversation flag rows).
 */
public class DbConversationFlagsDao extends AbstractDao<DbConversationFlags, Long> {

    public static final String TABLENAME = "DB_CONVERSATION_FLAGS";

    /**
     * Properties of entity DbConversationFlags; usable in QueryBuilder and for the column names.
     */
    public static class Properties {
        /**
         * Use the column names given here in query conditions; the id property maps to _id, not
         * ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConversationId = new Property(1, String.class, "conversationId", false, "CONVERSATION_ID");
    }

    public DbConversationFlagsDao(DaoConfig config) {
        super(config);
    }

    public DbConversationFlagsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes the cursor positions that readEntity relies on.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_CONVERSATION_FLAGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CONVERSATION_ID\" TEXT);"); // 1: conversationId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_CONVERSATION_FLAGS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbConversationFlags entity) {
        // Clearing first keeps a value bound for the previous entity from carrying over into this
        // one when its field is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            // Index 2 is ordinal 1 plus one, since statement parameters count from one.
            stmt.bindString(2, conversationId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbConversationFlags entity) {
        // Must bind the same indexes as the DatabaseStatement version above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(2, conversationId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DbConversationFlags readEntity(Cursor cursor, int offset) {
        DbConversationFlags entity = new DbConversationFlags();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DbConversationFlags entity, int offset) {
        // offset lets the entity be read from a cursor whose columns start later, such as a joined
        // query; with offset 3 the conversation id is column 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConversationId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(DbConversationFlags entity, long rowId) {
        // Stores the row id SQLite assigned, which equals _id because that column is INTEGER
        // PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DbConversationFlags entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbConversationFlags entity) {
        // Assumes a non-null entity; a null id means the row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
