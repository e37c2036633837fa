package app.tutor.batches.list;

import app.base.MvpPresenter;

public interface BatchListPresenter <V extends BatchListView> extends MvpPresenter<V> {

    void fetchBatches();

    /**
     * Premium status is exposed here so the view can branch on it without touching the data
     * manager.
     */
    @Override
    boolean isPremium();
}
