/*
 * Loads study-material folders one page at a time and deletes folders. Requests run on the io
 * scheduler, and results are delivered on the ui scheduler. Paging state lives in pageOffset,
 * hasMore and loading. Each successful load advances the offset and decides whether more pages
 * exist, and resetPage returns the offset to 0. On failure, the call's arguments and an API tag go
 * to handleError, and onRetry reads the same keys back to repeat the call.
 */
package app.freeresources.studymaterial;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class StudyMaterialPresenter<V extends StudyMaterialMvpView> extends BasePresenter<V> implements StudyMaterialMvpPresenter<V> {

    /**
     * pageOffset is the index of the first folder the next load requests. It grows by PAGE_SIZE
     * after each full page.
     */
    public int pageOffset = 0;
    /**
     * hasMore starts true so the first load is allowed. loading is true from the start of
     * loadFolders until a result is handled.
     */
    public boolean hasMore = true, loading = false;
    private final int PAGE_SIZE = 20;

    @Inject
    public StudyMaterialPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Wraps one id in the array the delete call expects. For example, id 42 gives
     * {"folderIdColl":[42]}.
     */
    public final JsonObject buildFolderIdRequest(int id) {
        JsonObject jsonObject = new JsonObject();
        JsonArray array = new JsonArray();
        array.add(id);
        jsonObject.add("folderIdColl", array);
        return jsonObject;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void deleteFolder(final int id) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().deleteFolders(getDataManager().getAuthToken(), buildFolderIdRequest(id))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    // Results are dropped once the view has detached, since there is no view left
                    // to update.
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    getMvpView().onFolderDeleted();
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_DELETE_FOLDER", id);
                    handleError((RetrofitException) throwable, bundle, "API_DELETE_FOLDER");
                }));
    }

    @Override
    public void loadFolders(String tags, String searchTerm, String sortBy) {
        // loading is set before the request is sent, so callers that check isLoading do not start
        // a second page while this one is in flight.
        setLoading(true);
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getFolders(getDataManager().getAuthToken(), tags, searchTerm, sortBy, PAGE_SIZE, pageOffset)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached())
                        return;
                    setLoading(false);
                    // A page shorter than PAGE_SIZE is the last one. For example, at offset 0 a
                    // full page of 20 moves the offset to 20 and keeps hasMore true. If the next
                    // load returns 7, hasMore becomes false and the offset stays at 20.
                    if (model.getFoldersData().getFoldersList().size() < PAGE_SIZE)
                        hasMore = false;
                    else {
                        hasMore = true;
                        pageOffset += PAGE_SIZE;
                    }

                    getMvpView().onStopView();
                    getMvpView().onFoldersLoaded(model.getFoldersData());
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    setLoading(false);
                    getMvpView().onStopView();
                    // The arguments are saved under the keys onRetry reads, so a retry repeats the
                    // same request at the current offset.
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_TAGS", tags);
                    bundle.putString("PARAM_SEARCH", searchTerm);
                    bundle.putString("PARAM_SORT_BY",sortBy);
                    handleError((RetrofitException) throwable, bundle, "API_GET_FOLDERS");
                }));
    }

    @Override
    public boolean hasMorePages() {
        return hasMore;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void resetPage() {
        // Only the offset is reset; hasMore keeps its last value until the next load completes.
        pageOffset = 0;
    }

    @Override
    public void onRetry(Bundle bundle, String apiTag) {
        // Each tag and its bundle keys must match those written by the error handlers. An
        // unrecognised tag does nothing.
        switch(apiTag) {
            case "API_GET_FOLDERS":
                loadFolders(bundle.getString("PARAM_TAGS"), bundle.getString("PARAM_SEARCH"), bundle.getString("PARAM_SORT_BY"));
                break;
            case "API_DELETE_FOLDER":
                deleteFolder(bundle.getInt("PARAM_DELETE_FOLDER"));
                break;
        }
    }
}
