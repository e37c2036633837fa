/*
 * Exercises ChatRepositoryImpl on a greenDAO database opened through ChatOpenHelper in
 * Robolectric's application context. Messages are inserted per conversation and read back with a
 * query on the session's message DAO. Status changes, the reset of messages still sending and the
 * conversation's reply flag are checked after the session cache is cleared, so the values come
 * from the stored rows rather than cached objects.
 */
package app.chatdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import co.valmera.app.data.model.chat.DbConversation;
import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbMessageDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * ChatRepositoryImpl over a real greenDAO chat database.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRepositoryImplTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own repository
     * over the named database file.
     */
    private final ChatRepositoryImpl repo =
            new ChatRepositoryImpl(new ChatOpenHelper(RuntimeEnvironment.getApplication(), "valmera_v2.db"));

    private DbMessage message(String text) {
        DbMessage message = new DbMessage();
        message.setMessageText(text);
        // Every message starts as SENDING, so resetSendingMessages has something to change.
        message.setMessageStatus(DbMessage.STATUS.SENDING.getName());
        return message;
    }

    /**
     * Rows of one conversation in the query's default order, which the checks expect to be the
     * order of insertion.
     */
    private List<DbMessage> messagesOf(String conversationId) {
        return repo.daoSession.getDbMessageDao().queryBuilder()
                .where(DbMessageDao.Properties.ConversationId.eq(conversationId)).list();
    }

    @Test
    public void insertedMessagesAreReadBackByConversation() {
        repo.insertMessage(message("hello"), "c1");
        repo.insertMessage(message("there"), "c1");
        repo.insertMessage(message("other"), "c2");

        List<DbMessage> messages = messagesOf("c1");
        assertEquals(2, messages.size());
        assertEquals("hello", messages.get(0).getMessageText());
        assertEquals("there", messages.get(1).getMessageText());
        // A message inserted under another conversation id stays out of the first conversation's
        // list.
        assertEquals("other", messagesOf("c2").get(0).getMessageText());
    }

    @Test
    public void statusAndReplyUpdates() {
        DbMessage delivered = message("a");
        repo.insertMessage(delivered, "c1");
        repo.insertMessage(message("b"), "c1");
        // The update reports true for the inserted message's id and false for 999, which no row
        // has.
        assertTrue(repo.updateMessageStatus(delivered.getId(), DbMessage.STATUS.DELIVERED.getName()));
        assertFalse(repo.updateMessageStatus(999L, DbMessage.STATUS.DELIVERED.getName()));
        // Turns the message still SENDING into NOT_DELIVERED and leaves the delivered one as it
        // is.
        repo.resetSendingMessages();
        // Reads the rows from SQLite, not the session's cached objects.
        repo.daoSession.clear();
        List<DbMessage> messages = messagesOf("c1");
        assertEquals(DbMessage.STATUS.DELIVERED.getName(), messages.get(0).getMessageStatus());
        assertEquals(DbMessage.STATUS.NOT_DELIVERED.getName(), messages.get(1).getMessageStatus());

        DbConversation conversation = new DbConversation();
        conversation.setConversationId("c1");
        repo.daoSession.getDbConversationDao().insert(conversation);
        // Setting the flag reports false when no conversation row has the id.
        assertFalse(repo.setCanReply("unknown", true));
        assertTrue(repo.setCanReply("c1", true));
        // Cleared again so the flag is read from the updated row.
        repo.daoSession.clear();
        assertTrue(repo.isCanReply("c1"));
        repo.setCanReply("c1", false);
        assertFalse(repo.isCanReply("c1"));
        assertFalse(repo.isCanReply("other"));
        assertTrue(repo.isCanReply("unknown"));
    }
}
