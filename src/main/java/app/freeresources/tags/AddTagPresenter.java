/*
 * Creates a tag on the server from a name and reports the outcome to the view. Requests run on the
 * io scheduler, and results are handled on the ui scheduler. On success the view gets the new
 * tag's NameId and then showRetry is called. On failure the name is saved in a bundle so onRetry
 * can send it again.
 */
package app.freeresources.tags;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AddTagPresenter<V extends AddTagMvpView> extends BasePresenter<V> implements AddTagMvpPresenter<V> {

    @Inject
    public AddTagPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onRetry(Bundle bundle, String apiTag) {
        // This tag must equal the one passed to handleError in addTag, or a retry does nothing.
        if (apiTag.equals("Add_Category_API")) {
            addTag(bundle.getString("PARAM_NAME"));
        }
    }

    @Override
    public void addTag(final String name) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().createTag(getDataManager().getAuthToken(), buildRequestBody(name))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    // A detached view means the result is ignored and no callbacks run.
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    getMvpView().onTagAdded(model.getTag().getNameId());
                    getMvpView().showRetry();
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_NAME", name);
                    // On failure onStopView comes after handleError, while on success it comes
                    // before onTagAdded.
                    handleError((RetrofitException) throwable, bundle, "Add_Category_API");
                    getMvpView().onStopView();

                }));
    }

    /**
     * Builds a request body holding only the name. For example, "Maths" gives {"name":"Maths"}.
     */
    public final JsonObject buildRequestBody(String name) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name);
        return jsonObject;
    }
}
