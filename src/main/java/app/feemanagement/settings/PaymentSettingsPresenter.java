/*
 * Presenter for the payment settings screen. It answers two queries from values the data manager
 * has stored and keeps no state of its own.
 */
package app.feemanagement.settings;

import co.valmera.app.ui.base.BasePresenter;

import app.base.MvpView;
import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;

import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PaymentSettingsPresenter<V extends MvpView> extends BasePresenter<V> implements PaymentSettingsMvpPresenter<V> {

    @Inject
    public PaymentSettingsPresenter(AppComponent mAppDataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(mAppDataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isPremium() {
        // True only when the stored login-attempts value equals YesNo.YES's value; any other
        // number means not premium.
        return getDataManager().getLoginAttempts() == AppConstants.YesNo.YES.getValue();
    }

    @Override
    public int getTutorId() {
        // Non-tutor users get -1, so callers must treat -1 as "no tutor id" rather than as a real
        // id.
        return getDataManager().getUserType() == AppConstants.UserRole.TUTOR.getValue() ? getDataManager().getTutorId() : -1;
    }
}
