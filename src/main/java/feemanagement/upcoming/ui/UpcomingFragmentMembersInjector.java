/*
 * Fills the fragment's presenter field from a provider, for a fragment that Dagger did not
 * construct. injectMembers must run before the fragment uses its presenter. Each call asks the
 * provider again, so repeated calls may replace the presenter.
 */
package feemanagement.upcoming.ui;

import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpcomingFragmentMembersInjector implements MembersInjector<UpcomingFragment> {
    public UpcomingFragmentMembersInjector(Provider<UpcomingFeeContract<UpcomingFeeView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UpcomingFragment> create(Provider<UpcomingFeeContract<UpcomingFeeView>> presenterProvider) {
        return new UpcomingFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UpcomingFragment upcomingFragment) {
        // A null fragment fails fast with NullPointerException instead of being skipped.
        if (upcomingFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The field is typed by the contract, so the fragment reaches only UpcomingFeeContract
            // methods.
            upcomingFragment.presenter = presenterProvider.get();
        }
    }

    public final Provider<UpcomingFeeContract<UpcomingFeeView>> presenterProvider;
}
