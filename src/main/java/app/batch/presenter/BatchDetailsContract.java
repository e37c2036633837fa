/*
 * Declares the batch details presenter: loading tab settings and checking the resources feature.
 */
package app.batch.presenter;

import app.base.MvpPresenter;

public interface BatchDetailsContract<V extends BatchDetailsView> extends MvpPresenter<V> {
    void fetchTabSettings(String batchCode);
    boolean isResourcesEnabled();
}
