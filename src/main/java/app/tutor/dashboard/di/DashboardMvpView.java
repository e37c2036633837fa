/*
 * Declares the single callback through which a dashboard screen receives the loaded dashboard
 * model.
 */
package app.tutor.dashboard.di;

import co.valmera.app.data.model.tutordashboard.TutorDashboardModel;

import app.base.MvpView;

public interface DashboardMvpView extends MvpView {

    void showDashboard(TutorDashboardModel tutorDashboardModel);
}
