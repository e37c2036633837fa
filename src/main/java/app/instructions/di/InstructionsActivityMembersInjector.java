/*
 * Dagger members injector for the test instructions screen: injectMembers sets the screen's
 * presenter field from the provider given at creation and throws NullPointerException for a null
 * target. The screen therefore has to be injected before it calls its presenter.
 */
package app.instructions.di;

import co.valmera.app.ui.student.cms.instructions.InstructionsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstructionsActivityMembersInjector implements MembersInjector<InstructionsActivity> {
    public final Provider<InstructionsPresenter<InstructionsView>> presenterProvider;

    public InstructionsActivityMembersInjector(Provider<InstructionsPresenter<InstructionsView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InstructionsActivity> create(Provider<InstructionsPresenter<InstructionsView>> presenterProvider) {
        return new InstructionsActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(InstructionsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
