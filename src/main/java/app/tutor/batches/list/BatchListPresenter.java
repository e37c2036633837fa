/*
 * Presenter contract for the batch list screen. It covers loading batches, reading the premium and
 * onboarded flags, supplying help videos, and ending the screen's requests.
 */
package app.tutor.batches.list;

import co.valmera.app.data.model.jwplayer.HelpVideoData;

import app.base.MvpPresenter;

import java.util.ArrayList;

public interface BatchListPresenter <V extends BatchListView> extends MvpPresenter<V> {

    void fetchBatches();

    boolean isPremium();

    boolean isOnboarded();

    ArrayList<HelpVideoData> getHelpVideos();

    /**
     * Ends the screen's requests when it goes away.
     */
    void clearSession();
}
