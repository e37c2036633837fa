/*
 * Declares one action: creating a tag from a given name.
 */
package app.freeresources.tags;

import app.base.MvpPresenter;

public interface AddTagMvpPresenter<V extends AddTagMvpView> extends MvpPresenter<V> {
    void addTag(String name);
}
