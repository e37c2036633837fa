/*
 * Declares the two callbacks through which the presenter hands a loaded page of conversations, or
 * one conversation, back to the screen.
 */
package app.tutor.chatslist;

import co.valmera.app.data.model.chatV2.Conversation;

import app.base.MvpView;

import java.util.ArrayList;

public interface ChatsListMvpView extends MvpView {

    void showConversations(boolean isRefresh, ArrayList<Conversation> conversationList);

    void showConversation(Conversation conversation);
}
