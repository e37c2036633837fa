/*
 * Creates a course or subject on the server from a typed name and a parent id, then hands the
 * first returned item back to the view. Each call shows progress, builds a small JSON body, runs
 * the request on the io scheduler and delivers the result on the ui scheduler. The subscription is
 * held in the shared composite disposable. A failure stores the name and id in a bundle under a
 * tag, which handleError receives and onRetry later reads to repeat the same call.
 */
package app.ui.batch.selectitem.mvp;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SelectItemPresenter<V extends AddItemView> extends BasePresenter<V> implements SelectItemPresenterContract<V> {

    @Inject
    public SelectItemPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void addCourse(String name, int categoryId) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().createTutorCourses(getDataManager().getAuthToken(), buildCoursePayload(name, categoryId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(courseResponse -> {
                    // Both callbacks return early once the view has detached, so a late response
                    // never touches a closed view.
                    if (!isViewAttached())
                        return;

                    getMvpView().onStopView();
                    // Only the first element of the returned list is passed on as the added item.
                    getMvpView().showAddedItem(courseResponse.getList().get(0));
                    getMvpView().onCourseAdded();
                }, throwable -> {
                    if (!isViewAttached())
                        return;

                    // PARAM_NAME and PARAM_ID are the keys onRetry reads back, so they must match
                    // there.
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_NAME", name);
                    bundle.putInt("PARAM_ID", categoryId);
                    // The tag Add_Course_API is what onRetry compares to pick addCourse again.
                    handleError((RetrofitException) throwable, bundle, "Add_Course_API");

                    getMvpView().onStopView();
                }));
    }

    @Override
    public void addSubject(String name, int courseId) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().createSubject(getDataManager().getAuthToken(), buildSubjectPayload(name, courseId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(subjectResponse -> {
                    if (!isViewAttached())
                        return;

                    getMvpView().onStopView();
                    getMvpView().showAddedItem(subjectResponse.getList().get(0));
                    getMvpView().onSubjectAdded();
                }, throwable -> {
                    if (!isViewAttached())
                        return;

                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_NAME", name);
                    bundle.putInt("PARAM_ID", courseId);
                    handleError((RetrofitException) throwable, bundle, "Add_Subject_API");

                    getMvpView().onStopView();
                }));
    }

    /**
     * Builds the course request body, e.g. name "Physics" with categoryId 4 gives
     * {"name":"Physics","categoryId":4}.
     */
    public final JsonObject buildCoursePayload(String name, int categoryId) {
        JsonObject courseRequest = new JsonObject();
        courseRequest.addProperty("name", name);
        courseRequest.addProperty("categoryId", categoryId);
        return courseRequest;
    }

    /**
     * Same shape as the course body but keyed courseId, e.g. {"name":"Algebra","courseId":9}.
     */
    public final JsonObject buildSubjectPayload(String name, int courseId) {
        JsonObject subjectRequest = new JsonObject();
        subjectRequest.addProperty("name", name);
        subjectRequest.addProperty("courseId", courseId);
        return subjectRequest;
    }

    // Repeats the failed request identified by the tag
    @Override
    public void onRetry(Bundle bundle, String tag) {
        // Tags not listed here are ignored, so a new request type needs its own branch to be
        // retried.
        if(tag.equals("Add_Course_API")) {
            addCourse(bundle.getString("PARAM_NAME"), bundle.getInt("PARAM_ID"));
        } else if(tag.equals("Add_Subject_API")) {
            addSubject(bundle.getString("PARAM_NAME"), bundle.getInt("PARAM_ID"));
        }
    }
}
