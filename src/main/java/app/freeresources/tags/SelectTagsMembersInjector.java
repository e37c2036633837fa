/*
 * Sets the presenter field of a SelectTagsActivity from a Dagger Provider. Each injectMembers call
 * asks the provider once, so sharing depends on that provider's scoping. The static create method
 * only wraps the constructor.
 */
package app.freeresources.tags;

import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTagsMembersInjector implements MembersInjector<SelectTagsActivity> {
    public final Provider<AddTagMvpPresenter<AddTagMvpView>> presenterProvider;

    public SelectTagsMembersInjector(Provider<AddTagMvpPresenter<AddTagMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectTagsActivity> create(Provider<AddTagMvpPresenter<AddTagMvpView>> presenterProvider) {
        return new SelectTagsMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SelectTagsActivity instance) {
        // A null target fails at once with a NullPointerException instead of leaving the field
        // unset.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
