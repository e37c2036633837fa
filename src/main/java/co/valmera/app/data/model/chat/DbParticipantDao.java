/*
 * Maps DbParticipant objects to the five-column participant table for greenDAO, using upper-case
 * column names such as CONVERSATION_ID. The Properties ordinals, the createTable column list, the
 * one-based bind indexes and the cursor offsets all follow the order id, conversation id, user id,
 * name, image URL. Any change to the columns must touch each of them. Inserting fills the entity's
 * id from the new row, and reading rebuilds the entity from a cursor block starting at a given
 * offset.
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
 * greenDAO DAO for table "DB_PARTICIPANT" (conversation members).
 */
public class DbParticipantDao extends AbstractDao<DbParticipant, Long> {

    public static final String TABLENAME = "DB_PARTICIPANT";

    /**
     * Properties of entity DbParticipant; usable in QueryBuilder and for the column names.
     */
    public static class Properties {
        /**
         * Use these properties, not the field names, in query conditions; for example, UserId
         * targets the USER_ID column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConversationId = new Property(1, String.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property ImageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
    }

    public DbParticipantDao(DaoConfig config) {
        super(config);
    }

    public DbParticipantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USER_ID is declared NOT NULL, which is why bindValues always binds it and readEntity
        // reads it without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_PARTICIPANT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CONVERSATION_ID\" TEXT," + // 1: conversationId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"NAME\" TEXT," + // 3: name
                "\"IMAGE_URL\" TEXT);"); // 4: imageUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_PARTICIPANT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbParticipant entity) {
        // Reset first, so that a null name or image URL, which is skipped below, does not keep a
        // value bound for an earlier participant.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(2, conversationId);
        }
        // Bound every time: a primitive int cannot be null, and an unset user id is stored as 0.
        stmt.bindLong(3, entity.getUserId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbParticipant entity) {
        // Platform SQLiteStatement variant; its indexes must stay identical to those of the
        // version above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(2, conversationId);
        }
        stmt.bindLong(3, entity.getUserId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset; a NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DbParticipant readEntity(Cursor cursor, int offset) {
        DbParticipant entity = new DbParticipant();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DbParticipant entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConversationId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Reads column offset+2 as an int with no null check, since USER_ID is NOT NULL; with
        // offset 0 it is column 2.
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(DbParticipant entity, long rowId) {
        // The rowid SQLite returns is the _id value, because _id is INTEGER PRIMARY KEY, so the
        // entity now points at its own row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DbParticipant entity) {
        // Returns null for a null entity; hasKey below requires a non-null one.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbParticipant entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // The entities are mutable, so greenDAO may write into existing objects, as
        // updateKeyAfterInsert and the fill-in readEntity do.
        return true;
    }

}
