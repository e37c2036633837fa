/*
 * Loads the chat list from the data manager in pages of 50 and reports the results to the attached
 * view. The offset and hasMore fields hold paging state across calls: a refresh resets them, each
 * full page advances offset by 50, and a short page stops further paging. The loading flag is set
 * before a page request and cleared when that request succeeds or fails, so scroll handlers can
 * avoid starting overlapping loads. Network work is subscribed on the io scheduler and results are
 * observed on the ui scheduler, and every subscription is added to the composite disposable.
 */
package app.tutor.chatslist;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.model.chatV2.Conversation;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ChatsListPresenter<V extends ChatsListMvpView> extends BasePresenter<V> implements ChatsListMvpPresenter<V> {

    /**
     * Index of the next conversation to request. It grows by 50 for each full page received and
     * goes back to 0 on a refresh.
     */
    public int offset = 0;
    /**
     * hasMore stays true until a page of fewer than 50 conversations arrives. loading is set at
     * the start of loadConversations and cleared by its handlers.
     */
    public boolean hasMore = true, loading = false;

    @Inject
    public ChatsListPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadConversations(boolean isRefresh, String searchQuery) {

        getMvpView().showProgressDialog();
        if (isRefresh) {
            // Resetting before the request means a refresh always asks for offset 0, however many
            // pages were loaded before.
            resetPaging();
        }
        ChatsListPresenter.this.setLoading(true);

        // A blank query, checked after trimming, is sent as null so no search filter applies. A
        // non-blank query is sent untrimmed. searchQuery must not be null because trim() is called
        // on it.
        getCompositeDisposable().add(getDataManager().getConversationList(getDataManager().getAuthToken(), 50, offset, TextUtils.isEmpty(searchQuery.trim()) ? null : searchQuery)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The view may have been detached while the request ran, and in that case no
                    // UI call is made.
                    if (!isViewAttached())
                        return;
                    if (response.getConversationResponse() != null && response.getConversationResponse().getConversationList() != null) {
                        // A full page means more conversations may follow
                        if (response.getConversationResponse().getConversationList().size() < 50) {
                            // For example, 50 results at offset 0 move offset to 50 and keep
                            // hasMore true. A following page of 12 results sets hasMore false and
                            // leaves offset at 50.
                            setHasMore(false);
                        } else {
                            setHasMore(true);
                            offset += 50;
                        }
                    }
                    getMvpView().onStopView();
                    setLoading(false);
                    // isRefresh is passed through so the view can tell a replaced list from an
                    // appended page.
                    getMvpView().showConversations(isRefresh, response.getConversationResponse().getConversationList());
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    // On failure offset and hasMore are left as they were, so the next load asks
                    // for the same page again.
                    getMvpView().onStopView();
                    setLoading(false);
                }));

    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onRetry(Bundle bundle, String requestCode) {

        if (requestCode.equals("Conversations_API")) {

        } else if (requestCode.equalsIgnoreCase("Get_Conversation_API")) {
            // The id is read back under the same key that fetchConversation's error handler stores
            // it under.
            fetchConversation(bundle.getInt("PARAM_CONVERSATION_ID"));
        }
    }

    @Override
    public void fetchConversation(int conversationListId) {
        // Returns without a connection (isOffline() is true while connected) or when the id is -1.
        if (!getMvpView().isOffline() || conversationListId == -1) {
            return;
        }
        // The progress dialog is shown only while a view is attached.
        if (isViewAttached()) {
            getMvpView().showProgressDialog();
        }

        getCompositeDisposable().add(getDataManager().getConversationListById(getDataManager().getAuthToken(), conversationListId)
                .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(response -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // Only the first conversation in the response is shown. A missing or empty
                    // list ends with the progress stopped and nothing shown.
                    if (response != null && response.getConversationResponse() != null
                            && response.getConversationResponse().getConversationList() != null
                            && response.getConversationResponse().getConversationList().size() > 0) {
                        Conversation conversations = response.getConversationResponse().getConversationList().get(0);
                        getMvpView().showConversation(conversations);
                    }
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // The id and the request code go to handleError. onRetry reads the same key
                    // for that request code and calls fetchConversation again.
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_CONVERSATION_ID", conversationListId);
                    handleError((RetrofitException) throwable, bundle, "Get_Conversation_API");
                })
        );
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public boolean isChatEnabled() {
        return getDataManager().isChatEnabled();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * Called at the start of a refresh. It does not touch the loading flag.
     */
    public void resetPaging() {
        offset = 0;
        setHasMore(true);
    }

    @Override
    public String getUserId2() {
        // The numeric user id is returned as its decimal string.
        return String.valueOf(getDataManager().getUserId());
    }

    @Override
    public boolean isTutor() {
        // True only when the stored user type equals the TUTOR role value.
        return getDataManager().getUserType() == AppConstants.UserRole.TUTOR.getValue();
    }
}
