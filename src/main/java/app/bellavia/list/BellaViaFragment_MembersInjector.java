/*
 * Dagger members injector for BellaViaFragment. It holds a provider for the student list
 * presenter, and injectMembers fills a fragment's presenter field from that provider.
 */
package app.bellavia.list;

import co.valmera.app.ui.tutor.feemanagement.students.list.BellaViaFragment;

import app.feerecord.studentlist.StudentListPresenterContract;
import app.feerecord.studentlist.StudentListView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BellaViaFragment_MembersInjector implements MembersInjector<BellaViaFragment> {
    public final Provider<StudentListPresenterContract<StudentListView>> presenterProvider;

    public BellaViaFragment_MembersInjector(Provider<StudentListPresenterContract<StudentListView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BellaViaFragment> create(Provider<StudentListPresenterContract<StudentListView>> presenterProvider) {
        return new BellaViaFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BellaViaFragment instance) {
        // A null fragment fails at once with an explicit message instead of failing later on field
        // access.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every injection, so whether fragments share one presenter
        // depends on the provider's scope.
        instance.presenter = presenterProvider.get();
    }
}
