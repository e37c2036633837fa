/*
 * Sets the presenter field of a StudyMaterialFragment from a Dagger Provider. Each injectMembers
 * call asks the provider once, so whether fragments share a presenter depends on how that provider
 * is scoped. The static create method only wraps the constructor.
 */
package app.freeresources.studymaterial;

import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyMaterialMembersInjector implements MembersInjector<StudyMaterialFragment> {
    public final Provider<StudyMaterialMvpPresenter<StudyMaterialMvpView>> presenterProvider;

    public StudyMaterialMembersInjector(Provider<StudyMaterialMvpPresenter<StudyMaterialMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StudyMaterialFragment> create(Provider<StudyMaterialMvpPresenter<StudyMaterialMvpView>> presenterProvider) {
        return new StudyMaterialMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StudyMaterialFragment instance) {
        // A null target fails at once with a NullPointerException instead of leaving the field
        // unset.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
