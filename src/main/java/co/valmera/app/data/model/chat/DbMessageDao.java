/*
 * Maps DbMessage objects to the ten-column message table for greenDAO. Unlike the upper-case names
 * in the other chat tables, the column names here are the field names themselves, so queries must
 * use the names from Properties. The ordinals, the createTable column order, the one-based bind
 * indexes and the cursor offsets all follow the same field order. senderUserId is the one column
 * that is always written and read without a null check.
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
 * greenDAO DAO for table "DB_MESSAGE" (chat messages). The columns are named in camelCase because
 * the send request uses them as JSON keys.
 */
public class DbMessageDao extends AbstractDao<DbMessage, Long> {

    public static final String TABLENAME = "DB_MESSAGE";

    /**
     * Properties of entity DbMessage; usable in QueryBuilder and for the column names.
     */
    public static class Properties {
        /**
         * The Java type argument drives conversion. messageId is an Integer, so a missing server
         * id reads back as null; senderUserId is an int and has no null state.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MessageId = new Property(1, Integer.class, "messageId", false, "messageId");
        public final static Property ConversationId = new Property(2, String.class, "conversationId", false, "conversationId");
        public final static Property MessageText = new Property(3, String.class, "messageText", false, "messageText");
        public final static Property MessageType = new Property(4, String.class, "messageType", false, "messageType");
        public final static Property MessageStatus = new Property(5, String.class, "messageStatus", false, "messageStatus");
        public final static Property AttachmentUrl = new Property(6, String.class, "attachmentUrl", false, "attachmentUrl");
        public final static Property LocalAttachmentUrl = new Property(7, String.class, "localAttachmentUrl", false, "localAttachmentUrl");
        public final static Property SenderUserId = new Property(8, int.class, "senderUserId", false, "senderUserId");
        public final static Property MessageCreatedAt = new Property(9, String.class, "messageCreatedAt", false, "messageCreatedAt");
    }

    public DbMessageDao(DaoConfig config) {
        super(config);
    }

    public DbMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // senderUserId is the only column declared NOT NULL; every other column accepts NULL,
        // matching the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"messageId\" INTEGER," + // 1: messageId
                "\"conversationId\" TEXT," + // 2: conversationId
                "\"messageText\" TEXT," + // 3: messageText
                "\"messageType\" TEXT," + // 4: messageType
                "\"messageStatus\" TEXT," + // 5: messageStatus
                "\"attachmentUrl\" TEXT," + // 6: attachmentUrl
                "\"localAttachmentUrl\" TEXT," + // 7: localAttachmentUrl
                "\"senderUserId\" INTEGER NOT NULL ," + // 8: senderUserId
                "\"messageCreatedAt\" TEXT);"); // 9: messageCreatedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbMessage entity) {
        // Clear first: null fields skip their bind call, so without this they would keep the
        // previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer messageId = entity.getMessageId();
        if (messageId != null) {
            // The Integer is widened to long for binding; the column is INTEGER, so readEntity
            // gets it back with getInt.
            stmt.bindLong(2, messageId);
        }

        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(3, conversationId);
        }

        String messageText = entity.getMessageText();
        if (messageText != null) {
            stmt.bindString(4, messageText);
        }

        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(5, messageType);
        }

        String messageStatus = entity.getMessageStatus();
        if (messageStatus != null) {
            // Whatever string the entity holds is written as is; nothing here checks it against
            // the STATUS names.
            stmt.bindString(6, messageStatus);
        }

        String attachmentUrl = entity.getAttachmentUrl();
        if (attachmentUrl != null) {
            stmt.bindString(7, attachmentUrl);
        }

        String localAttachmentUrl = entity.getLocalAttachmentUrl();
        if (localAttachmentUrl != null) {
            stmt.bindString(8, localAttachmentUrl);
        }
        // Bound unconditionally because the field is a primitive; an unset sender is stored as 0,
        // which satisfies NOT NULL.
        stmt.bindLong(9, entity.getSenderUserId());

        String messageCreatedAt = entity.getMessageCreatedAt();
        if (messageCreatedAt != null) {
            // Index 10 for ordinal 9, the last column; indexes run one above ordinals throughout.
            stmt.bindString(10, messageCreatedAt);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbMessage entity) {
        // Same mapping for the platform SQLiteStatement; any edit to one bindValues must be
        // repeated in the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindLong(2, messageId);
        }

        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(3, conversationId);
        }

        String messageText = entity.getMessageText();
        if (messageText != null) {
            stmt.bindString(4, messageText);
        }

        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(5, messageType);
        }

        String messageStatus = entity.getMessageStatus();
        if (messageStatus != null) {
            stmt.bindString(6, messageStatus);
        }

        String attachmentUrl = entity.getAttachmentUrl();
        if (attachmentUrl != null) {
            stmt.bindString(7, attachmentUrl);
        }

        String localAttachmentUrl = entity.getLocalAttachmentUrl();
        if (localAttachmentUrl != null) {
            stmt.bindString(8, localAttachmentUrl);
        }
        stmt.bindLong(9, entity.getSenderUserId());

        String messageCreatedAt = entity.getMessageCreatedAt();
        if (messageCreatedAt != null) {
            stmt.bindString(10, messageCreatedAt);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor, at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DbMessage readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the overload below, so both read paths share
        // one column mapping.
        DbMessage entity = new DbMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DbMessage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A NULL server id stays null rather than becoming 0, so callers can tell an unassigned
        // messageId apart.
        entity.setMessageId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setConversationId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMessageText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMessageType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessageStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAttachmentUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLocalAttachmentUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // No isNull check: the column is NOT NULL, so a stored row always has a value. With offset
        // 0 this is column 8; with offset 10, as for a message read after another ten-column
        // block, it is column 18.
        entity.setSenderUserId(cursor.getInt(offset + 8));
        entity.setMessageCreatedAt(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(DbMessage entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the rowid SQLite returns is the new _id. Setting it here
        // lets a later update or delete of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DbMessage entity) {
        // Returns null for a null entity; a message with no id yet also yields null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbMessage entity) {
        // Expects a non-null entity; returns true only once an id is set, normally by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that objects of this type can be changed after construction, as both
        // readEntity(cursor, entity, offset) and updateKeyAfterInsert do.
        return true;
    }

}
