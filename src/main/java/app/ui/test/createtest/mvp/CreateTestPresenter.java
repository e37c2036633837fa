/*
 * Assigns a test to a batch on the server and reports the outcome to the view. assignTest turns
 * the test model into a JSON request through buildAssignParams and runs it on the io scheduler. On
 * success it sets the server's batch test id on a clone of the model and notifies the view twice.
 * A failure stores the model as a parcelable under a tag, which onRetry reads to resubmit it. The
 * two getters return values read from the data manager.
 */
package app.ui.test.createtest.mvp;

import android.os.Bundle;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class CreateTestPresenter<V extends CreateTestView> extends BasePresenter<V> implements CreateTestPresenterContract<V> {

    @Inject
    public CreateTestPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Turns each integer into its string form, so [3, 7] becomes ["3","7"]; a null list throws,
     * and buildAssignParams catches that.
     */
    public final JsonArray toJsonArray(ArrayList<Integer> list) {
        JsonArray jsonArray = new JsonArray();
        for (Integer integer : list) {
            jsonArray.add(String.valueOf(integer));
        }
        return jsonArray;
    }

    @Override
    public int getTestType() {
        return getDataManager().getUserType();
    }

    @Override
    public void assignTest(TestBaseModel testModel) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().createTest(getDataManager().getAuthToken(), buildAssignParams(testModel))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(createTestResponse -> {
                    if (!isViewAttached())
                        return;

                    getMvpView().onStopView();
                    // The server's batch test id is set on the object returned by
                    // testModel.clone(), and that object goes to both view callbacks.
                    TestBaseModel assignTestData = (TestBaseModel) testModel.clone();
                    assignTestData.setBatchTestId(createTestResponse.getCreateTest().getBatchTestId());
                    getMvpView().showTestCreated(assignTestData);
                    getMvpView().showTestAssigned(assignTestData);
                }, throwable -> {
                    if (!isViewAttached())
                        return;

                    Bundle bundle = new Bundle();
                    // The whole model goes into the bundle under param_test, the key onRetry
                    // reads, so a retry resends the same parameters.
                    bundle.putParcelable("param_test", testModel);
                    handleError((RetrofitException) throwable, bundle, "Assign_Test_API");
                    getMvpView().onStopView();
                }));
    }

    public final JsonObject buildAssignParams(TestBaseModel testModel) {
        JsonObject assignTestRequest = new JsonObject();
        // testType is the lowercased name of the Online constant when the type value matches
        // Online, and of the Offline constant for any other value.
        assignTestRequest.addProperty("testType", testModel.getTestType() == AppConstants.TestType.Online.getValue() ?
                AppConstants.TestType.Online.toString().toLowerCase() : AppConstants.TestType.Offline.toString().toLowerCase());
        // Only online tests carry testId, which is taken from the model's batch test id.
        if (testModel.getTestType() == AppConstants.TestType.Online.getValue()) {
            assignTestRequest.addProperty("testId", testModel.getBatchTestId());
        }
        assignTestRequest.addProperty("batchCode", testModel.getBatchCode());
        // An offline test adds its name. Otherwise, a CLP_CMS online test type adds the start
        // time, the attempt count and the result visibility time.
        if (testModel.getTestType() == AppConstants.TestType.Offline.getValue()) {
            assignTestRequest.addProperty("testName", testModel.getTestName());
        } else if (testModel.getOnlineTestType() == AppConstants.OnlineTestType.CLP_CMS.getValue()) {
            assignTestRequest.addProperty("startTestTime", testModel.getStartTime());
            assignTestRequest.addProperty("numberOfAttempts", testModel.getNumberOfAttempts());
            assignTestRequest.addProperty("resultVisibilityTime", testModel.getResultTime());
        }
        assignTestRequest.addProperty("isResultVisible", testModel.getResultCheck());
        assignTestRequest.addProperty("isAllSelected", testModel.getIsAllSelected());
        // If reading or converting an id list fails, the exception is printed and that array is
        // left out of the request.
        try {
            assignTestRequest.add("selectedIdArray", toJsonArray(testModel.getSelectedIds()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            assignTestRequest.add("unselectedIdArray", toJsonArray(testModel.getUnselectedIds()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // testTime is the end time for online tests and the start time for any other type.
        assignTestRequest.addProperty("testTime", testModel.getTestType() == AppConstants.TestType.Online.getValue() ? testModel.getEndTime()
                : testModel.getStartTime());
        // sendSMS is sent as 1 or 0, while isResultViaSms is sent as the model returns it.
        assignTestRequest.addProperty("sendSMS", testModel.getSendSMS() ? 1 : 0);
        assignTestRequest.addProperty("isResultViaSms", testModel.getResultSMS());
        return assignTestRequest;
    }

    @Override
    public String getBatchCode() {
        return getDataManager().getCurrentTimezone();
    }

    // Repeats the failed request identified by the tag
    @Override
    public void onRetry(Bundle bundle, String tag) {
        // Only the Assign_Test_API tag triggers a resubmit; other tags are ignored.
        if (tag.equals("Assign_Test_API")) {
            assignTest(bundle.getParcelable("param_test"));
        }
    }
}
