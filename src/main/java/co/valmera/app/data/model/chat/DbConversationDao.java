/*
 * Maps DbConversation objects to the three-column conversation table for greenDAO. The Properties
 * ordinals, the column order in createTable, the bind indexes and the cursor offsets all follow
 * one order: id, conversation id, reply status. A column that is added or moved must therefore
 * change all four together. Writes go through bindValues and reads go through readEntity. After an
 * insert, the new row id is copied back into the entity.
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
 * greenDAO DAO for table "DB_CONVERSATION" (stored conversations).
 */
public class DbConversationDao extends AbstractDao<DbConversation, Long> {

    public static final String TABLENAME = "DB_CONVERSATION";

    /**
     * Properties of entity DbConversation; usable in QueryBuilder and for the column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position in a full-row cursor; the last argument is the SQL
         * column name used in queries.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConversationId = new Property(1, String.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property ReplyStatus = new Property(2, String.class, "replyStatus", false, "REPLY_STATUS");
    }

    public DbConversationDao(DaoConfig config) {
        super(config);
    }

    public DbConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_CONVERSATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CONVERSATION_ID\" TEXT," + // 1: conversationId
                "\"REPLY_STATUS\" TEXT);"); // 2: replyStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_CONVERSATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbConversation entity) {
        // Clears earlier bindings first because the statement is reused; a null field is then left
        // unbound and stored as SQL NULL. Bind indexes are one-based, one above the property
        // ordinal: replyStatus, ordinal 2, binds at 3.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(2, conversationId);
        }

        String replyStatus = entity.getReplyStatus();
        if (replyStatus != null) {
            stmt.bindString(3, replyStatus);
        }
    }

    /**
     * Same binding as above for the platform SQLiteStatement type; the two versions must stay in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DbConversation entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(2, conversationId);
        }

        String replyStatus = entity.getReplyStatus();
        if (replyStatus != null) {
            stmt.bindString(3, replyStatus);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DbConversation readEntity(Cursor cursor, int offset) {
        DbConversation entity = new DbConversation();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DbConversation entity, int offset) {
        // Reads column offset+n for ordinal n; with offset 0, the reply status comes from column
        // 2.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConversationId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReplyStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(DbConversation entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so SQLite's row id is that column's value and the entity's
        // id now matches the stored row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DbConversation entity) {
        // Accepts a null entity and returns null; hasKey below does not, and dereferences it.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbConversation entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
