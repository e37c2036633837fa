/*
 * Declares the attachment table's database for Room, which hands out its single DAO through
 * messageAttachmentDao.
 */
package co.valmera.app.data.db.chat;

import androidx.room.RoomDatabase;

import app.obrirel.MessageAttachmentDao;

/**
 * Room database of the message attachment table (schema version 1); Room builds it as
 * {@link MessageAttachmentDatabase_Impl}.
 */
public abstract class MessageAttachmentDatabase extends RoomDatabase {

    public abstract MessageAttachmentDao messageAttachmentDao();

}
