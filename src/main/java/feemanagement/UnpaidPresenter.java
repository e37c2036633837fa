/*
 * Contract for the payments screen: tab selection, tutor fetching, and checks on the current user.
 */
package feemanagement;

import app.base.MvpPresenter;

public interface UnpaidPresenter<V extends UnpaidView> extends MvpPresenter<V> {
    void setSelectedTab(int i);
    void fetchTutors();
    int getTutorId();

    boolean isPremium();
}
