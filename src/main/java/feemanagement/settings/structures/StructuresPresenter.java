package feemanagement.settings.structures;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import com.tuition.app.deeplink2.rx.SchedulerProvider;

import j.c.b.a_2;

import javax.inject.Inject;

/**
 * Loads and deletes fee structures, keeping request arguments in a bundle so failures can be
 * retried.
 */
public class StructuresPresenter<V extends StructuresMvpView> extends BasePresenter<V> implements StructuresMvpPresenter<V> {

    @Inject
    public StructuresPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, a_2 compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void deleteStructure(int id, int caretakerTutorId) {
        getView().showLoading();

        getCompositeDisposable().b(getDataManager().deleteFeeStructure(
                getDataManager().getAccessToken(),
                id,
                (caretakerTutorId == -1 ? null : caretakerTutorId)
        ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(baseResponseModel -> {

            if (!isViewAttached()) return;
            getView().hideLoading();
            // The view gets the deleted id and removes that entry, then the progress dialog from
            // the confirm step is hidden.
            getView().onStructureDeleted(id);
            getView().hideProgressDialog();

        }, throwable -> {
            if (!isViewAttached()) return;

            // The progress dialog is not hidden here, so on failure it stays up while the error is
            // handled.
            getView().hideLoading();
            Bundle bundle = new Bundle();
            bundle.putInt("PARAM_STRUCTURE_ID", id);
            bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
            handleError((RetrofitException) throwable, bundle, "API_DELETE_STRUCTURE");
        }));
    }

    @Override
    public void fetchStructures(int caretakerTutorId) {
        getView().showLoading();

        // The two nulls leave the fee structure filters unset.
        getCompositeDisposable().b(getDataManager().getFeeStructures(
                getDataManager().getAccessToken(),
                null,
                null,
                (caretakerTutorId == -1 ? null : caretakerTutorId)
        ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(feeStructureModel -> {

            if (!isViewAttached()) return;
            getView().hideLoading();
            getView().showStructures(feeStructureModel);

        }, throwable -> {
            if (!isViewAttached()) return;

            getView().hideLoading();
            // The view is told about the failure before error handling, so it can show an empty or
            // failed state.
            getView().onStructuresLoadFailed();

            Bundle bundle = new Bundle();
            bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
            handleError((RetrofitException) throwable, bundle, "API_GET_STRUCTURES");
        }));
    }

    @Override
    public void retryApiCall(Bundle bundle, String tag) {
        // The keys read here must match the ones written before handleError; a missing key reads
        // as 0, not -1.
        if (tag.equals("API_GET_STRUCTURES")) {
            fetchStructures(bundle.getInt("CARETAKER_TUTOR_ID"));
        } else if (tag.equals("API_DELETE_STRUCTURE")) {
            deleteStructure(bundle.getInt("PARAM_STRUCTURE_ID"), bundle.getInt("CARETAKER_TUTOR_ID"));
        }
    }
}
