/*
 * Presenter for a batch's homework list that pages results from the data component and adds new
 * homeworks. Paging state lives in offset, pageSize, hasMore and loadingMore. loadHomeworks asks
 * for pageSize items starting at offset, with the current search text, and the size of the result
 * decides whether another page exists. Requests run on the io scheduler, are observed on the ui
 * scheduler and are held in the composite disposable. Failures go to handleError with a tag that
 * onRetry uses to repeat the call.
 */
package app.homework.presenter;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.homework.Homework;
import co.valmera.app.data.model.homework.HomeworkItem;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class HomeworkPresenterImpl<V extends HomeworkView> extends BasePresenter<V> implements HomeworkPresenter<V> {

    /**
     * Count of items already fetched; it grows only when a full page arrives.
     */
    public int offset = 0;
    public int pageSize = 10;
    /**
     * Starts true so the first load is allowed; it is cleared once a short page comes back.
     */
    public boolean hasMore = true;
    public String batchCode;
    public boolean loadingMore = false;
    /**
     * Null means no search filter is applied.
     */
    public String searchText;
    public BatchCoownerSettings coownerSettings;

    @Inject
    public HomeworkPresenterImpl(AppComponent appComponent, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(appComponent, schedulerProvider, compositeDisposable);
    }

    @Override
    public void resetPagination() {
        // Returns paging to the first page of 10, with no load marked as in progress.
        offset = 0;
        pageSize = 10;
        hasMore = true;
        loadingMore = false;
    }

    @Override
    public BatchCoownerSettings getCoownerSettings() {
        return coownerSettings;
    }

    @Override
    public void loadHomeworks() {
        getMvpView().showProgressDialog();
        // The last argument is null when getCartCount() returns -1, and that count otherwise.
        getCompositeDisposable().add(getDataManager().getHomeworks(getDataManager().getAuthToken(), getBatchCode(), null, pageSize, offset, searchText, getDataManager().getCartCount() == -1 ? null : getDataManager().getCartCount())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(homeworkResponse -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    setLoadingMore(false);
                    // A page shorter than pageSize ends paging, while a full page advances offset.
                    // With pageSize 10, a first page of 10 items moves offset from 0 to 10. A next
                    // page of 4 then sets hasMore to false and leaves offset at 10.
                    if (homeworkResponse.getHomeWorksModel().getHomeworks().size() < pageSize) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                        offset += (homeworkResponse.getHomeWorksModel().getHomeworks().size());
                    }
                    getMvpView().onStopView();
                    getMvpView().showHomeworks(homeworkResponse.getHomeWorksModel().getHomeworks());
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    setLoadingMore(false);
                    getMvpView().onStopView();
                    // No bundle is stored, because a retry reuses the presenter's current offset,
                    // page size and search text.
                    handleError((RetrofitException) throwable, null, "Get_Homeworks_API");
                }));
    }

    @Override
    public boolean isOwner(int userId) {
        return userId == getDataManager().getUserId();
    }

    @Override
    public void setLoadingMore(boolean isLoading) {
        this.loadingMore = isLoading;
    }

    @Override
    public void setSearchText(String text) {
        searchText = text;
    }

    @Override
    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    @Override
    public boolean isPremium() {
        return getDataManager().getLoginAttempts() == 1;
    }

    @Override
    public String getBatchCode() {
        return batchCode;
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public void onRetry(Bundle data, String requestTag) {
        if (requestTag.equals("Get_Homeworks_API")) {
            loadHomeworks();
        } else if (requestTag.equals("Add_Homework_API")) {
            addHomework(data.getString("PARAM_TITLE"), data.getLong("PARAM_SUBMISSION_DATE"));
        }
    }

    /**
     * Example: with previous null and items due in January, January and February, the result is a
     * January header, both January items, a February header and the February item. When previous
     * is given, the first incoming item gets a header only if its month differs from previous's,
     * so later pages continue without repeating a header. An empty list gives an empty result.
     */
    @Override
    public ArrayList<HomeworkItem> addDateHeaders(HomeworkItem previous, ArrayList<HomeworkItem> incomingList) {
        ArrayList<HomeworkItem> resultList = new ArrayList<>();

        // A header item is inserted wherever the month of the submission date changes
        HomeworkItem current;
        Homework last;
        for (int i = 0; i < incomingList.size(); i++) {
            current = incomingList.get(i);
            if (previous == null && i == 0) {
                resultList.add(new HomeworkItem(incomingList.get(i).getSubmissionDate(), true));
                resultList.add(incomingList.get(i));
            } else {
                if (i == 0) {
                    last = previous;
                } else {
                    last = incomingList.get(i - 1);
                }
                // The key "MMM yyyy" includes the year, so the same month in different years still
                // gets its own header.
                if (!formatDate(current.getSubmissionDate(), "MMM yyyy").equals(formatDate(last.getSubmissionDate(), "MMM yyyy"))) {
                    resultList.add(new HomeworkItem(current.getSubmissionDate(), true));
                }
                resultList.add(current);
            }
        }
        return resultList;
    }

    @Override
    public String formatDate(long timeStamp, String outputFormat) {
        return DateUtils.formatDate(timeStamp, outputFormat);
    }

    @Override
    public void setCoownerSettings(BatchCoownerSettings coownerSettings) {
        this.coownerSettings = coownerSettings;
    }

    @Override
    public void addHomework(String title, long submissionDate) {
        getMvpView().showProgressDialog();
        JsonObject homework = new JsonObject();
        // batchCode comes from the presenter's field, so setBatchCode must run before this call.
        homework.addProperty("batchCode", batchCode);
        homework.addProperty("title", title);
        homework.addProperty("submissionDate", submissionDate);
        // The Call is only built here; it is executed inside fromCallable, on the io scheduler.
        Call<BaseResponseModel> call = getDataManager().createHomework(getDataManager().getAuthToken(), homework);
        getCompositeDisposable().add(Observable.fromCallable(() -> {
                    Response<BaseResponseModel> response = call.execute();
                    if (!response.isSuccessful()) {
                        // A non-2xx response becomes an HTTP RetrofitException carrying the
                        // request URL, so it reaches the error handler instead of the success
                        // path.
                        throw RetrofitException.httpError(response.raw().request().url().toString(), response, null);
                    }
                    return response.body();
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    getMvpView().showMessage(response.getMessage());
                    getMvpView().onHomeworkAdded();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_TITLE", title);
                    bundle.putLong("PARAM_SUBMISSION_DATE", submissionDate);
                    // Every throwable becomes a RetrofitException: one that already is passes
                    // through, an IOException is wrapped as a network error, and anything else as
                    // an unexpected error. A retry calls addHomework again, which builds a new
                    // Call, since a Retrofit Call can be executed only once.
                    handleError(throwable instanceof RetrofitException ? (RetrofitException) throwable
                            : throwable instanceof IOException ? RetrofitException.networkError((IOException) throwable)
                            : RetrofitException.unexpectedError(throwable), bundle, "Add_Homework_API");
                }));
    }
}
