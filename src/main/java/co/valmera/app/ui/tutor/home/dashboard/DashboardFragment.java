/*
 * Shows a tutor's counts in text views. initViews finds the views, injects and attaches the
 * presenter, fills the title and greeting, and wires the all-batches link and the locked note. It
 * then calls onTabSelected for the first load, and the presenter answers through showDashboard.
 * The home calls onTabSelected again whenever a batch changes.
 */
package co.valmera.app.ui.tutor.home.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;

import app.base.AllBatchesClickListener;
import app.base.BaseFragment;
import app.tutor.dashboard.di.DashboardMvpPresenter;
import app.tutor.dashboard.di.DashboardMvpView;

import javax.inject.Inject;

/**
 * The tutor home's first tab: the tutor's figures (batches, students, join requests, classes of
 * the day) for a tutor with the premium plan, and the way to all their batches.
 */
public class DashboardFragment extends BaseFragment implements DashboardMvpView {

    @Inject
    public DashboardMvpPresenter<DashboardMvpView> presenter;

    public TextView tv_dashboard_title;
    public TextView tv_batches_count;
    public TextView tv_students_count;
    public TextView tv_requests_count;
    public TextView tv_classes_today;
    public TextView tv_dashboard_locked;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @Override
    public void initViews(View view) {
        tv_dashboard_title = view.findViewById(R.id.tv_dashboard_title);
        tv_batches_count = view.findViewById(R.id.tv_batches_count);
        tv_students_count = view.findViewById(R.id.tv_students_count);
        tv_requests_count = view.findViewById(R.id.tv_requests_count);
        tv_classes_today = view.findViewById(R.id.tv_classes_today);
        tv_dashboard_locked = view.findViewById(R.id.tv_dashboard_locked);
        // Injection and attach come after the views are found and before any presenter call.
        getComponent().inject(this);
        presenter.attachView(this);
        tv_dashboard_title.setText(presenter.getDashboardTitle());
        ((TextView) view.findViewById(R.id.tv_tutor_name)).setText(getString(R.string.hello_tutor, presenter.getTutorName()));
        // The host is cast to BaseHomeActivity, so this fragment works only inside such an
        // activity.
        view.findViewById(R.id.tv_all_batches).setOnClickListener(new AllBatchesClickListener((BaseHomeActivity) getActivity()));
        // A tap on the locked note opens the upgrade dialog through the child fragment manager.
        tv_dashboard_locked.setOnClickListener(v -> new UpgradeProTutorFragment().show(getChildFragmentManager(), UpgradeProTutorFragment.TAG));
        // This call comes last so that the views and presenter are ready.
        onTabSelected();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * The tab is shown: the figures are loaded again, for a tutor with the premium plan.
     */
    public void onTabSelected() {
        // Access is asked again on every call, so a change of plan shows on the next selection.
        // Without access the locked note shows and nothing loads; with it the note hides and the
        // counts are fetched.
        boolean access = presenter.hasDashboardAccess();
        tv_dashboard_locked.setVisibility(access ? View.GONE : View.VISIBLE);
        if (access) {
            presenter.loadDashboard();
        }
    }

    @Override
    public void showDashboard(TutorDashboardModel tutorDashboardModel) {
        TutorDashboardModel.TutorDashboard dashboard = tutorDashboardModel.getDashboard();
        // Each count fills the argument of its own string resource. For example, 4 batches becomes
        // the batches string formatted with 4.
        tv_batches_count.setText(getString(R.string.dashboard_batches, dashboard.getBatchesCount()));
        tv_students_count.setText(getString(R.string.dashboard_students, dashboard.getStudentsCount()));
        tv_requests_count.setText(getString(R.string.dashboard_requests, dashboard.getRequestsCount()));
        tv_classes_today.setText(getString(R.string.dashboard_classes_today, dashboard.getClassesToday()));
    }
}
