/*
 * Stores chat conversations and messages in the greenDAO database opened by ChatOpenHelper,
 * through one DaoSession created in the constructor and used by every method. Conversations are
 * found by conversationId and hold their reply status as a name string; messages are found by id
 * and hold a status name string. Several methods return true whatever happened; where a lookup
 * decides, the Boolean reports whether the row already existed.
 */
package app.chatdb;

import co.valmera.app.data.model.chat.DaoMaster;
import co.valmera.app.data.model.chat.DaoSession;
import co.valmera.app.data.model.chat.DbConversation;
import co.valmera.app.data.model.chat.DbConversationDao;
import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbMessageDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatRepositoryImpl implements ChatRepository {

    public final DaoSession daoSession;

    @Inject
    public ChatRepositoryImpl(ChatOpenHelper chatOpenHelper) {
        // getWritableDb opens the file here, running ChatOpenHelper's create or upgrade step first
        // if the schema needs it.
        daoSession = new DaoMaster(chatOpenHelper.getWritableDb()).newSession();
    }

    @Override
    public Boolean isCanReply(String conversationId) {
        QueryBuilder<DbConversation> queryBuilder = daoSession.getDbConversationDao().queryBuilder();
        queryBuilder.where(DbConversationDao.Properties.ConversationId.eq(conversationId));
        // unique returns null when no conversation matches and throws if more than one row has
        // this conversationId.
        DbConversation conversation = queryBuilder.unique();
        // An unknown conversation counts as unable to reply. The stored status string is compared
        // by value with the CAN_REPLY name.
        return conversation != null && DbConversation.REPLY_STATUS.CAN_REPLY.getName().equals(conversation.getReplyStatus());
    }

    @Override
    public Boolean setCanReply(String conversationId, boolean canReply) {
        QueryBuilder<DbConversation> queryBuilder = daoSession.getDbConversationDao().queryBuilder();
        queryBuilder.where(DbConversationDao.Properties.ConversationId.eq(conversationId));
        DbConversation conversation = queryBuilder.unique();
        if (conversation != null) {
            // Stores the status's name; for example, canReply false stores CAN_NOT_REPLY's name,
            // which isCanReply then reads as false.
            conversation.setReplyStatus(canReply ? DbConversation.REPLY_STATUS.CAN_REPLY.getName() : DbConversation.REPLY_STATUS.CAN_NOT_REPLY.getName());
            daoSession.getDbConversationDao().update(conversation);
            return true;
        }
        // An unknown conversation gets its row, so the setting is kept; the caller gets false.
        conversation = new DbConversation();
        conversation.setConversationId(conversationId);
        conversation.setReplyStatus(canReply ? DbConversation.REPLY_STATUS.CAN_REPLY.getName() : DbConversation.REPLY_STATUS.CAN_NOT_REPLY.getName());
        daoSession.getDbConversationDao().insert(conversation);
        return false;
    }

    @Override
    public void clearAll() {
        daoSession.getDbConversationDao().deleteAll();
        daoSession.getDbConversationFlagsDao().deleteAll();
        daoSession.getDbMessageDao().deleteAll();
        daoSession.getDbParticipantDao().deleteAll();
        // Clearing the session's cache after the deletes keeps it from handing back entities whose
        // rows are gone.
        daoSession.clear();
    }

    @Override
    public Boolean resetSendingMessages() {
        QueryBuilder queryBuilder = daoSession.getDbMessageDao().queryBuilder();
        queryBuilder.where(DbMessageDao.Properties.MessageStatus.eq(DbMessage.STATUS.SENDING.getName()));
        // Loads every message still marked SENDING, switches each to NOT_DELIVERED and writes them
        // back together in one transaction; with none found the list is empty and true is still
        // returned.
        ArrayList<DbMessage> imageMessages = (ArrayList<DbMessage>) queryBuilder.list();
        for(DbMessage message : imageMessages){
            message.setMessageStatus(DbMessage.STATUS.NOT_DELIVERED.getName());
        }
        daoSession.getDbMessageDao().updateInTx(imageMessages);
        return true;
    }

    @Override
    public Boolean insertMessage(DbMessage dbMessage, String conversationId) {
        // The passed entity is changed in place: any conversationId it already had is overwritten.
        dbMessage.setConversationId(conversationId);
        daoSession.getDbMessageDao().insert(dbMessage);
        return true;
    }

    @Override
    public Boolean deleteMessage(Long id) {
        // An id with no row deletes nothing; true is returned either way.
        daoSession.getDbMessageDao().deleteByKey(id);
        return true;
    }

    @Override
    public Boolean updateMessageStatus(Long messageId, String status) {
        QueryBuilder<DbMessage> queryBuilder = daoSession.getDbMessageDao().queryBuilder();
        queryBuilder.where(DbMessageDao.Properties.Id.eq(messageId));
        DbMessage message = queryBuilder.unique();

        // A missing id returns false; the status is stored as given, without being checked against
        // the STATUS names.
        if(message != null) {
            message.setMessageStatus(status);
            daoSession.update(message);
            return true;
        }
        return false;
    }
}
