/*
 * Loads a student's fee summary and fee transactions, sends fee reminders, and pushes the results
 * to a StudentPaymentDetailsView. Each request runs on the io scheduler, delivers on the ui
 * scheduler and is added to the shared CompositeDisposable. setStudent must be called before
 * either fetch, since both read the student's id. Two loading flags let one progress dialog cover
 * overlapping summary and transaction loads, and failed calls give handleError a Bundle and a tag
 * so that onRetry can replay the same call.
 */
package app.feemanagement.paymentdetails;

import android.os.Bundle;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class StudentPaymentDetailsPresenter<V extends StudentPaymentDetailsView> extends BasePresenter<V>
        implements PaymentDetailsPresenter<V> {

    /**
     * Set by setStudent; both fetch methods dereference it, so they throw if it is still null.
     */
    public StudentBaseModel student;
    /**
     * Null until the first successful transaction fetch; after that the same list instance is
     * cleared and refilled, so a reference taken from getTransactions keeps seeing the latest
     * data.
     */
    public ArrayList<FeeTransaction> transactions;
    /**
     * True from the start of fetchTransactions until its response or error is handled; read by
     * hideLoadingIfIdle.
     */
    public boolean isTransactionsLoading;
    /**
     * True from the start of fetchSummary until its response or error is handled; read by
     * hideLoadingIfIdle.
     */
    public boolean isSummaryLoading;

    @Inject
    public StudentPaymentDetailsPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public ArrayList<FeeTransaction> getTransactions() {
        return transactions;
    }

    @Override
    public String formatDate(String dueDate, String sourceFormat, String targetFormat) {
        return DateUtils.formatDate(dueDate, sourceFormat, targetFormat);
    }

    @Override
    public void setStudent(StudentBaseModel student) {
        this.student = student;
    }

    @Override
    public StudentBaseModel getStudent() {
        return student;
    }

    @Override
    public void fetchTransactions(String transactionType, int caretakerTutorId) {
        isTransactionsLoading = true;
        getMvpView().showProgressDialog();

        // A caretakerTutorId of -1 is sent as null, so the request carries no caretaker id; any
        // other value, including 0, is passed through unchanged.
        getCompositeDisposable().add(getDataManager().getStudentFeeTransactions(getDataManager().getAuthToken(), student.getStudentId(), transactionType, caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(feeTransactionModel -> {
                            // Results that arrive after the view detaches are dropped, so no view
                            // method is called without a view.
                            if (!isViewAttached()) return;

                            isTransactionsLoading = false;
                            // The flag is cleared first so hideLoadingIfIdle counts this request
                            // as finished; the dialog closes here only if the summary request is
                            // not still running.
                            hideLoadingIfIdle();

                            // The list is created once and then cleared and refilled, never
                            // replaced.
                            if (transactions == null)
                                transactions = new ArrayList<>();
                            transactions.clear();
                            transactions.addAll(feeTransactionModel.getTransactionList());
                            getMvpView().updateTransactions();
                        },
                        throwable -> {
                            if (!isViewAttached()) return;

                            isTransactionsLoading = false;
                            hideLoadingIfIdle();
                            // onRetry reads these same Bundle keys back under
                            // Get_Transactions_API, so a renamed key must change in both places.
                            Bundle data = new Bundle();
                            data.putString("param_transaction_type", transactionType);
                            data.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                            handleError(((RetrofitException) throwable), data, "Get_Transactions_API");
                        }));
    }

    @Override
    public boolean isDateBeforeToday(String transactionDate, String dayMonthYearFormat) {
        Calendar statusCalendar = DateUtils.parseToCalendar(transactionDate, dayMonthYearFormat);
        // HOUR, HOUR_OF_DAY and milliseconds are all zeroed, so a same-day date compares equal to
        // today.
        statusCalendar.set(Calendar.HOUR, 0);
        statusCalendar.set(Calendar.MINUTE, 0);
        statusCalendar.set(Calendar.SECOND, 0);
        statusCalendar.set(Calendar.MILLISECOND, 0);
        statusCalendar.set(Calendar.HOUR_OF_DAY, 0);

        // Get the calendar for today and set time to 0:00:00
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.HOUR, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        // before is strict, so today's date returns false, a date after today returns false, and
        // only earlier days return true.
        return statusCalendar.getTime().before(todayCalendar.getTime());
    }


    /**
     * Example: both fetches start and set both flags; the summary returns first and clears its
     * flag, but isTransactionsLoading is still true, so the dialog stays; when the transactions
     * return, both flags are false and onStopView closes it.
     */
    public final void hideLoadingIfIdle() {
        if (!isTransactionsLoading && !isSummaryLoading) {
            getMvpView().onStopView();
        }
    }

    @Override
    public boolean isPremium() {
        return getDataManager().getLoginAttempts() == 1;
    }

    @Override
    public void fetchSummary(int caretakerTutorId) {
        isSummaryLoading = true;
        getMvpView().showProgressDialog();

        // Maps a caretaker id of -1 to null in the same way as fetchTransactions.
        getCompositeDisposable().add(getDataManager().getStudentFeeSummary(getDataManager().getAuthToken(), student.getStudentId(), caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentSummaryModel -> {
                            if (!isViewAttached()) return;

                            isSummaryLoading = false;
                            hideLoadingIfIdle();

                            getMvpView().showSummary(studentSummaryModel.getStudentPaymentSummary());
                        },
                        throwable -> {
                            if (!isViewAttached()) return;

                            isSummaryLoading = false;
                            hideLoadingIfIdle();
                            Bundle data = new Bundle();

                            // Only the caretaker id is saved, because the retry takes the student
                            // id from the student field again.
                            data.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                            handleError(((RetrofitException) throwable), data, "Get_Summary_API");
                        }));
    }


    @Override
    public void onRetry(Bundle params, String apiTag) {
        // The tags match the three error handlers' handleError calls; an unknown tag matches no
        // case, so nothing is retried.
        switch (apiTag) {
            case "Get_Summary_API":
                fetchSummary(params.getInt("CARETAKER_TUTOR_ID"));
                break;
            case "Get_Transactions_API":
                fetchTransactions(params.getString("param_transaction_type"), params.getInt("CARETAKER_TUTOR_ID"));
                break;
            case "Send_Reminder_API":
                // The transaction comes back from the Parcelable that sendReminder's error handler
                // stored.
                sendReminder((FeeTransaction) params.getParcelable("param_fee_transaction"), params.getInt("CARETAKER_TUTOR_ID"));
                break;
        }
    }

    @Override
    public void sendReminder(FeeTransaction transaction, int caretakerTutorId) {
        // No loading flag is set here: both outcomes call onStopView directly and do not go
        // through hideLoadingIfIdle.
        getMvpView().showProgressDialog();
        // The reminder names one transaction by its userFeeId and its id, and a caretaker id of -1
        // becomes null as in the fetches.
        getCompositeDisposable().add(getDataManager().sendFeeReminder(getDataManager().getAuthToken(),
                transaction.getUserFeeId(), transaction.getId(), caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(aBoolean -> {
                            if (!isViewAttached()) return;

                            getMvpView().showMessage("Reminder sent successfully !!");
                            getMvpView().onStopView();
                        },
                        throwable -> {
                            if (!isViewAttached()) return;

                            getMvpView().onStopView();
                            Bundle data = new Bundle();
                            data.putParcelable("param_fee_transaction", transaction);
                            data.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                            handleError(((RetrofitException) throwable), data, "Send_Reminder_API");
                        }));
    }
}
