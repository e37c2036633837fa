/*
 * Declares what a dashboard presenter offers: an access check, the tutor name, a title and loading
 * of dashboard data.
 */
package app.tutor.dashboard.di;

import app.base.MvpPresenter;

public interface DashboardMvpPresenter<V extends DashboardMvpView> extends MvpPresenter<V> {

    boolean hasDashboardAccess();

    String getTutorName();

    void loadDashboard();

    String getDashboardTitle();
}
