/*
 * Presenter for editing a student's parent: the view sets the user and form values, then asks for
 * a profile update or a parent removal, and results come back as view callbacks. Both requests
 * show a progress dialog, run on the io scheduler, deliver on the ui scheduler, join the shared
 * composite disposable and stop the progress view on either outcome. setUser must come before an
 * update or the dialog's delete, and setName, setMobile and setBatchCode before an update, since
 * the body is built from those fields when the call is made. Failures go to handleError with a tag
 * for onRetry.
 */
package app.tutor.editstudentparent;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class EditStudentParentPresenter<V extends EditStudentParentMvpView> extends BasePresenter<V> implements EditStudentParentMvpPresenter<V> {

    /**
     * Read for its id and type in the update body and for its parent id by the delete dialog, so
     * it must be set first.
     */
    public UserBaseModel user;
    public String name;
    public String mobile;
    public String batchCode;

    @Inject
    public EditStudentParentPresenter(AppComponent appComponent, SchedulerProvider provider, CompositeDisposable disposable) {
        super(appComponent, provider, disposable);
    }

    @Override
    public UserBaseModel getUser() {
        return user;
    }

    @Override
    public void updateProfile() {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().updateProfile(getDataManager().getAuthToken(), buildProfileRequest())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(jsonObject -> {
                    // A reply that arrives after the view detached is dropped, so no view callback
                    // runs on a gone screen.
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    getMvpView().showMessage("Profile Updated Successfully");
                    // Shows the name and mobile held by the presenter, not values from the server
                    // reply.
                    getMvpView().showProfile(name, mobile);
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    // No bundle is needed because a retry rebuilds the body from the presenter's
                    // current fields.
                    handleError((RetrofitException) throwable, null, "Edit_Profile_API");

                }));
    }

    @Override
    public void setUser(UserBaseModel user) {
        this.user = user;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void deleteParent(int studentId, int parentId) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().removeTutorParent(getDataManager().getAuthToken(), studentId, parentId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(jsonObject -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    getMvpView().showMessage("Parent Deleted Successfully");
                    getMvpView().onParentDeleted();
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    // The ids go into the bundle under upper-case keys, but onRetry handles only
                    // the edit tag, so a delete is not retried from here.
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_STUDENT_ID", studentId);
                    bundle.putInt("PARAM_PARENT_ID", parentId);
                    handleError((RetrofitException) throwable, bundle, "Delete_Parent_API");
                }));
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void setBatchCode(String batchCode){
        this.batchCode=batchCode;
    }

    @Override
    public void onRetry(Bundle response, String tag) {
            // A null tag would throw here, and any tag other than the edit one ends with no call.
            if (tag.equals("Edit_Profile_API")) {
                updateProfile();
            }
    }

    /**
     * Name is always written, as JSON null if unset, while mobile and batchCode are added only
     * when non-empty. Example: name A, an empty mobile and batchCode B1 give name, userId, type
     * and batchCode but no mobile.
     */
    public final JsonObject buildProfileRequest() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name);
        if (!TextUtils.isEmpty(mobile)) {
            jsonObject.addProperty("mobile", mobile);
        }
        jsonObject.addProperty("userId", getUser().getId());
        jsonObject.addProperty("type", getUser().getType());

        if (!TextUtils.isEmpty(getBatchCode())) {
            jsonObject.addProperty("batchCode", getBatchCode());
        }
        return jsonObject;
    }

    public String getBatchCode(){return this.batchCode;}

}
