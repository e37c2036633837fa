/*
 * Presenter contract for a conversation's info screen. It holds the conversation, its participants
 * and a replies flag, and toggles replies. It also turns participants into contacts for display
 * and builds a participant for the current user.
 */
package app.chat.conversationinfo;

import co.valmera.app.data.model.chat.ChatContact;
import co.valmera.app.data.model.chat.Conversation;
import co.valmera.app.data.model.chat.DbParticipant;

import app.base.MvpPresenter;
import app.base.MvpView;

import java.util.ArrayList;

public interface ConversationInfoPresenter<V extends MvpView> extends MvpPresenter<V> {

    boolean isRepliesAllowed();

    void toggleReplies();

    void setConversation(Conversation conversation);

    ArrayList<ChatContact> toContacts(ArrayList<DbParticipant> dbParticipants);

    DbParticipant createCurrentParticipant();

    void setRepliesEnabled(boolean repliesEnabled);

    void setParticipants(ArrayList<DbParticipant> participants);

    ArrayList<DbParticipant> getParticipants();
}
