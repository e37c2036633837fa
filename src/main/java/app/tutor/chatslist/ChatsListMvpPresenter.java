/*
 * Declares the calls the chats-list screen makes on its presenter: paged conversation loading with
 * loading and has-more flags, fetching one conversation by id, and user queries.
 */
package app.tutor.chatslist;

import app.base.MvpPresenter;

public interface ChatsListMvpPresenter<V extends ChatsListMvpView> extends MvpPresenter<V> {

    void loadConversations(boolean isRefresh, String name);

    boolean hasMore();

    void setRefreshing(boolean refreshing);

    void setLoading(boolean loading);

    boolean isLoading();

    void fetchConversation(int conversationListId);

    boolean isTutor();

    boolean isChatEnabled();

    String getUserId2();
}
