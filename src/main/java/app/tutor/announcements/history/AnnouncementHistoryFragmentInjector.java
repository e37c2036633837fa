/*
 * Field-injects the announcement history fragment: injectMembers takes a fresh value from the
 * presenter provider and stores it in the fragment's presenter field, which the fragment's
 * listeners later read directly. It must run before those listeners fire, and a null fragment is
 * rejected with a NullPointerException rather than skipped.
 */
package app.tutor.announcements.history;

import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementHistoryFragmentInjector implements MembersInjector<AnnouncementHistoryFragment> {
    public final Provider<AnnouncementHistoryPresenterContract<AnnouncementHistoryView>> presenterProvider;

    public AnnouncementHistoryFragmentInjector(Provider<AnnouncementHistoryPresenterContract<AnnouncementHistoryView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AnnouncementHistoryFragment> create(Provider<AnnouncementHistoryPresenterContract<AnnouncementHistoryView>> presenterProvider) {
        return new AnnouncementHistoryFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AnnouncementHistoryFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
