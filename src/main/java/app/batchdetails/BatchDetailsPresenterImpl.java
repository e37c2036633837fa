/*
 * Presenter for the batch details screen. It reads organisation data and the stored batch id to
 * answer feature and tab questions, and it converts selected weekdays into timings. Its two
 * network calls run on the io scheduler and deliver on the ui scheduler, and both are added to the
 * shared disposable container. Their callbacks return early when no view is attached, so results
 * that arrive after detach are dropped.
 */
package app.batchdetails;

import android.content.Context;
import android.os.Bundle;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.DeeplinkRouter;

import java.util.ArrayList;

import javax.inject.Inject;

import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class BatchDetailsPresenterImpl <V extends BatchDetailsView> extends BasePresenter<V> implements BatchDetailsPresenter<V> {

    @Inject
    public BatchDetailsPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable eventBus) {
        super(dataManager, schedulerProvider, eventBus);
    }

    @Override
    public boolean isResourcesFeatureEnabled() {
        OrganizationDetails organizationDetails = getOrganizationData();
        // Missing organisation data counts as the feature being off. Otherwise the organisation's
        // flag must equal the value of the YES constant.
        return organizationDetails != null &&
               organizationDetails.getIsResourcesFeature() == AppConstants.YesNo.YES.getValue();
    }

    @Override
    public boolean isTabSelected(int currentTab) {
        // True only when the given value equals the batch id held by the data manager.
        return (currentTab == getDataManager().getBatchId());
    }

    @Override
    public void loadBatchTabSettings(String batchId) {
        // The progress dialog is shown before the request. Success and error both call onStopView,
        // and only success passes the tab settings on to the view.
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getSoldaNixOrder(getDataManager().getAuthToken(),
                batchId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    getMvpView().showSoldaNix(response);
                }, error -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                })
        );
    }

    @Override
    public ArrayList<Timing> buildTimingsFromDays(ArrayList<Day> weekdays) {
        ArrayList<Timing> timings = new ArrayList<>();
        // With no day selected the result is empty. Otherwise each selected day adds one timing
        // built from its day number, start time and end time, in list order. For example, two
        // selected days out of seven give two timings.
        if (Day.getSelectedDaysCount(weekdays) > 0) {
            for (Day day : weekdays) {
                if (day.isSelected()) {
                    timings.add(new Timing(day.getDayNumber(), day.getDayStartTime(), day.getDayEndTime()));
                }
            }
        }
        return timings;
    }

    @Override
    public void onRetry(Bundle bundle, String tag) {

    }

    @Override
    public void checkSurveyMonkey(Context context) {
        getCompositeDisposable().add(getDataManager().getSurveyMonkeyHash(getDataManager().getAuthToken()
                , getOrganizationData().getOrgCode()
                , "BATCH")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(surveyMonkeyResponse -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    if (surveyMonkeyResponse.getData() != null) {
                        try {
                            // A positive type with a context opens a deeplink only while the
                            // static surveyCheckAllowed flag is true. The flag is cleared first,
                            // so later calls return here until something sets it back. Type 0
                            // shows the survey by its hash. A negative type, or a null context
                            // with a nonzero type, does nothing.
                            if ((context != null) && (surveyMonkeyResponse.getData().getType() > 0)) {
                                if (!ValmeraApplication.surveyCheckAllowed)return;

                                ValmeraApplication.surveyCheckAllowed = false;

                                // A type 1 response is skipped when its hash equals the stored
                                // hash for screen 2, so the same deeplink is not reopened.
                                if (surveyMonkeyResponse.getData().getType() == 1 && getDataManager().getDeeplinkHash(2).equals(surveyMonkeyResponse.getData().getDeeplinkHash())) {
                                    return;
                                }
                                // The new hash is stored under screen 2 before routing, so a later
                                // type 1 response with the same hash is caught by the check above.
                                getDataManager().setDeeplinkHash(surveyMonkeyResponse.getData().getDeeplinkHash(), 2);
                                DeeplinkRouter.INSTANCE.openDeeplink(context, surveyMonkeyResponse.getData().getDeeplink(), getDataManager().getUserType());
                            } else if (surveyMonkeyResponse.getData().getType() == 0) {
                                getMvpView().showSurvey(surveyMonkeyResponse.getData().getSurveyHash());
                            }
                        } catch (Exception e) {
                            // Any exception from reading the response, comparing hashes or routing
                            // is printed and swallowed here, so it never reaches the
                            // subscription's error callback.
                            e.printStackTrace();
                        }
                    }

                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                }));
    }

}
