/*
 * Dagger members injector that fills a record-payment activity's presenter field from a provider.
 * create only wraps the provider. injectMembers must run on the activity before the presenter is
 * used. Each call asks the provider again, so whether the activity gets a shared or a new
 * presenter depends on how the provider is scoped.
 */
package app.feemanagement.recordpayment;

import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordPaymentMembersInjector implements MembersInjector<RecordPaymentActivity> {
    public final Provider<RecordPaymentMvpPresenter<RecordPaymentMvpView>> recordPaymentPresenterProvider;

    public RecordPaymentMembersInjector(Provider<RecordPaymentMvpPresenter<RecordPaymentMvpView>> recordPaymentPresenterProvider) {
        this.recordPaymentPresenterProvider = recordPaymentPresenterProvider;
    }

    public static MembersInjector<RecordPaymentActivity> create(Provider<RecordPaymentMvpPresenter<RecordPaymentMvpView>> recordPaymentPresenterProvider) {
        return new RecordPaymentMembersInjector(recordPaymentPresenterProvider);
    }

    @Override
    public void injectMembers(RecordPaymentActivity instance) {
        // A null target fails at once with a NullPointerException, so an activity is never left
        // without a presenter without an error.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.recordPaymentPresenterProvider.get();
        }
    }
}
