/*
 * Loads and deletes fee structures for a caretaker tutor id, sending -1 to the data manager as
 * null. Both calls show loading, subscribe on io, observe on ui, and skip the view if it has
 * detached. On failure each saves its arguments in a Bundle under a tag that onRetry dispatches
 * on. The role field only holds an id that callers read back through getRole, as
 * DeleteStructureDialogListener does.
 */
package feemanagement.settings.structures;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class StructuresPresenter<V extends StructuresMvpView> extends BasePresenter<V> implements StructuresMvpPresenter<V> {

    /**
     * Defaults to -1, so until setRole runs, calls made with getRole() send a null caretaker id.
     */
    public int role = -1;

    @Inject
    public StructuresPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Both outcomes end with hideProgressDialog. On success it runs after onStructureDeleted has
     * received the deleted id.
     */
    @Override
    public void deleteStructure(int id, int caretakerTutorId) {
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager().deleteFeeStructure(
                getDataManager().getAuthToken(),
                id,
                (caretakerTutorId == -1 ? null : caretakerTutorId)
        ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(baseResponseModel -> {

            if (!isViewAttached()) return;
            getMvpView().hideLoading();
            getMvpView().onStructureDeleted(id);
            getMvpView().hideProgressDialog();

        }, throwable -> {
            if (!isViewAttached()) return;

            getMvpView().hideLoading();
            getMvpView().hideProgressDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("PARAM_STRUCTURE_ID", id);
            bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
            handleError((RetrofitException) throwable, bundle, "API_DELETE_STRUCTURE");
        }));
    }

    @Override
    public void fetchStructures(int caretakerTutorId) {
        getMvpView().showLoading();

        // The two null arguments are passed unchanged, and only the caretaker id varies, with -1
        // mapped to null.
        getCompositeDisposable().add(getDataManager().getFeeStructures(
                getDataManager().getAuthToken(),
                null,
                null,
                (caretakerTutorId == -1 ? null : caretakerTutorId)
        ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(feeStructureModel -> {

            if (!isViewAttached()) return;
            getMvpView().hideLoading();
            getMvpView().showStructures(feeStructureModel);

        }, throwable -> {
            if (!isViewAttached()) return;

            getMvpView().hideLoading();
            // Signals the failed load to the view before handleError runs, separately from hiding
            // the loading indicator.
            getMvpView().onStructuresLoadFailed();

            Bundle bundle = new Bundle();
            bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
            handleError((RetrofitException) throwable, bundle, "API_GET_STRUCTURES");
        }));
    }

    @Override
    public int getRole() {
        return role;
    }

    @Override
    public void setRole(int role) {
        this.role = role;
    }

    /**
     * The tags match those saved by the two failure handlers. A stored -1 comes back from the
     * bundle and is mapped to null again inside the replayed call.
     */
    @Override
    public void onRetry(Bundle bundle, String tag) {
        if (tag.equals("API_GET_STRUCTURES")) {
            fetchStructures(bundle.getInt("CARETAKER_TUTOR_ID"));
        } else if (tag.equals("API_DELETE_STRUCTURE")) {
            deleteStructure(bundle.getInt("PARAM_STRUCTURE_ID"), bundle.getInt("CARETAKER_TUTOR_ID"));
        }
    }
}
