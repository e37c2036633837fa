/*
 * A Dagger module whose provide methods carry no scope, so Dagger calls them again on every
 * injection request. Two of them build objects directly: a new CompositeDisposable and a new
 * SchedulerProvider on each call. The rest take a concrete presenter, which Dagger supplies from
 * its own binding, and return it as its contract type, so screens inject only the interface.
 */
package app.di.module;

import app.tutor.batch.resources.ResourcesPresenter;
import app.tutor.batch.resources.ResourcesPresenterContract;
import app.tutor.batch.resources.ResourcesView;
import android.content.Context;

import app.base.MvpView;
import app.content.list.ContentListMvpView;
import app.content.list.ContentListPresenter;
import app.content.list.ContentPresenter;
import app.deeplink2.scheduler.SchedulerProvider;
import app.feemanagement.settings.PaymentSettingsPresenter;
import app.feemanagement.settings.PaymentSettingsMvpPresenter;
import app.feerecord.installments.FeeRecordPresenter;
import app.feerecord.installments.FeeRecordPresenterImpl;
import app.feerecord.installments.FeeRecordView;
import app.injection.checkuser.CheckUserMvpPresenter;
import app.injection.checkuser.CheckUserMvpView;
import app.injection.checkuser.CheckUserPresenter;
import app.payfee.PayFeeMvpPresenter;
import app.payfee.PayFeeMvpView;
import app.payfee.PayFeePresenter;

import dagger.Module;
import dagger.Provides;

import feemanagement.settings.notifications.PaymentNotificationsMvpPresenter;
import feemanagement.settings.notifications.PaymentNotificationsMvpView;
import feemanagement.settings.notifications.PaymentNotificationsPresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * What the screens' presenters get from the screen's scope: schedulers, a fresh set of
 * subscriptions, and the presenter each contract is bound to.
 */
@Module
public class ActivityModule {

    public final Context context;

    /**
     * Dagger cannot build this module itself because its only constructor takes an argument, so an
     * instance has to be handed to the component when it is built.
     */
    public ActivityModule(Context context) {
        this.context = context;
    }

    @Provides
    public CompositeDisposable provideCompositeDisposable() {
        // Each call returns a new, empty container, so one presenter clearing its subscriptions
        // never disposes another presenter's.
        return new CompositeDisposable();
    }

    @Provides
    public SchedulerProvider provideSchedulerProvider() {
        return new SchedulerProvider();
    }

    /**
     * All the presenter bindings below follow this pattern: the argument is returned unchanged and
     * only the declared type differs.
     */
    @Provides
    public CheckUserMvpPresenter<CheckUserMvpView> provideCheckUserPresenter(CheckUserPresenter<CheckUserMvpView> presenter) {
        return presenter;
    }

    @Provides
    public ContentListPresenter<ContentListMvpView> provideContentListPresenter(ContentPresenter<ContentListMvpView> presenter) {
        return presenter;
    }

    @Provides
    public FeeRecordPresenter<FeeRecordView> provideFeeRecordPresenter(FeeRecordPresenterImpl<FeeRecordView> presenter) {
        return presenter;
    }

    @Provides
    public PaymentNotificationsMvpPresenter<PaymentNotificationsMvpView> providePaymentNotificationsPresenter(PaymentNotificationsPresenter<PaymentNotificationsMvpView> presenter) {
        return presenter;
    }

    /**
     * Bound with the base MvpView as its type argument. Dagger matches generic types exactly, so
     * injection sites must ask for PaymentSettingsMvpPresenter<MvpView>.
     */
    @Provides
    public PaymentSettingsMvpPresenter<MvpView> providePaymentSettingsPresenter(PaymentSettingsPresenter<MvpView> presenter) {
        return presenter;
    }

    @Provides
    public PayFeeMvpPresenter<PayFeeMvpView> providePayFeePresenter(PayFeePresenter<PayFeeMvpView> presenter) {
        return presenter;
    }

    @Provides
    public ResourcesPresenterContract<ResourcesView> provideResourcesPresenter(ResourcesPresenter<ResourcesView> presenter) {
        return presenter;
    }
}
