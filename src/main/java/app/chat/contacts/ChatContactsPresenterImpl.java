/*
 * Loads the user's chat contacts with the stored auth token, running the request on the io
 * scheduler and delivering results on the ui scheduler. The list goes to the attached view.
 * Failures go to the shared error handler under a tag, so a retry can repeat the load.
 */
package app.chat.contacts;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ChatContactsPresenterImpl<V extends ChatContactsView> extends BasePresenter<V>
        implements ChatContactsPresenter<V> {

    /**
     * Tag passed to handleError and matched in onRetry to tell which request failed.
     */
    private static final String API_CHAT_CONTACTS = "Chat_Contacts_API";

    @Inject
    public ChatContactsPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchContacts() {
        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager().getContacts(getDataManager().getAuthToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(chatContactResponse -> {
                    // Results or errors that arrive after the view has detached are dropped, so
                    // the view is only touched while one is attached.
                    if (isViewAttached()) {
                        getMvpView().onStopView();
                        getMvpView().showContacts(chatContactResponse.getContacts());
                    } else {
                        return;
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getMvpView().onStopView();
                        handleError((RetrofitException) throwable, null, API_CHAT_CONTACTS);
                    } else {
                        return;
                    }
                }));
    }

    @Override
    public void onRetry(Bundle bundle, String str) {
        if (str.equals(API_CHAT_CONTACTS)) {
            fetchContacts();
        }
    }

}
