/*
 * Dagger members injector for BatchesFragment. Each injectMembers call takes a fresh value from
 * the provider and assigns it to the fragment's presenter field.
 */
package app.student.home.batches;

import co.valmera.app.ui.student.home.batcheslist.BatchesFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchesFragment_MembersInjector implements MembersInjector<BatchesFragment> {

    public final Provider<BatchesMvpPresenter<BatchesMvpView>> presenterProvider;

    public BatchesFragment_MembersInjector(
            Provider<BatchesMvpPresenter<BatchesMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BatchesFragment instance) {
        if (instance == null) {
            // A null target fails fast with an explicit message, and nothing is assigned.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
            instance.presenter = presenterProvider.get();
    }

    /**
     * Static factory that wraps the given provider, for use by generated component code.
     */
    public static MembersInjector<BatchesFragment> create(
            Provider<BatchesMvpPresenter<BatchesMvpView>> presenterProvider) {
        return new BatchesFragment_MembersInjector(presenterProvider);
    }
}
