/*
 * Implements the test performance presenter on top of the data manager. Each request method reads
 * the auth token, builds a Gson JSON body where one is needed, and adds its subscription to the
 * shared composite disposable. On success, the loading state stops and a view callback fires. On
 * failure, the error is cast to RetrofitException and passed to handleError with a Bundle of the
 * call's arguments and an API name. onRetry then switches on that name to call the same method
 * again. The build*Body helpers read only their arguments and touch no presenter state.
 */
package app.test.sections.ui;

import android.os.Bundle;

import co.valmera.app.data.model.tests.TestSections;
import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Each request shows loading first, runs on io, returns on ui, and drops results once the view is
 * detached. Failures save their inputs in a Bundle under an API name that onRetry uses to
 * rerun them.
 */
public class TestPerformancePresenterImpl<V extends TestPerformanceView> extends BasePresenter<V>
        implements TestPerformancePresenter<V> {

    /**
     * All three dependencies go straight to BasePresenter, and the getters below read them from
     * there.
     */
    @Inject
    public TestPerformancePresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchTestStats(final int batchTestId) {

        // Loading is shown before subscribing; both the success and error paths close it through
        // onStopView, unless the view has already gone, in which case nothing is called on it.
        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager().getBatchTestStats(getDataManager().getAuthToken(), batchTestId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached()) return;

                    // Loading stops before the batch stats from the returned model reach the view.
                    getMvpView().onStopView();

                    getMvpView().showBatchStats(model.getBatchStats());

                }, error -> {
                    if (!isViewAttached()) return;
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
                    // The cast requires every error from the data manager stream to be a
                    // RetrofitException.
                    this.handleError((RetrofitException) error, bundle, "GET_TEST_STATS_API");
                    getMvpView().onStopView();
                    // Unlike the other requests, a stats failure also tells the view to show its
                    // error state after loading stops.
                    getMvpView().showStatsError();

                }));
    }

    @Override
    public void uploadStats(final int batchTestId, final ArrayList<StudentMarks> marksList, final int maxMarks, final boolean isSendingSms) {

        getMvpView().showProgressDialog();

        // The JSON body is built synchronously on the calling thread before subscription, so
        // marksList is read here and not on the io scheduler.
        getCompositeDisposable().add(getDataManager().createTestStats(getDataManager().getAuthToken(), buildStatsBody(batchTestId, marksList, maxMarks, isSendingSms))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    // The view learns whether SMS was requested only after the server accepted the
                    // marks.
                    getMvpView().showSmsStatus(isSendingSms);
                    // onStatsUploaded comes after showSmsStatus, so the view sees the SMS state
                    // first.
                    getMvpView().onStatsUploaded();

                }, error -> {
                    if (!isViewAttached()) return;
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
                    bundle.putInt("param_max_marks", maxMarks);
                    // The keys here must match the ones read back under "UPLOAD_STATS_API" in
                    // onRetry, including the lower-case param_ keys.
                    bundle.putParcelableArrayList("param_student_marks", marksList);
                    bundle.putBoolean("PARAM_SEND_SMS", isSendingSms);
                    this.handleError((RetrofitException) error, bundle, "UPLOAD_STATS_API");
                    getMvpView().onStopView();
                }));
    }

    @Override
    public void deleteTest(final int batchTestId, final String batchCode) {
        getMvpView().showProgressDialog();

        // The batch code travels in a JSON body, while the test id is a separate argument to
        // deleteTest.
        getCompositeDisposable().add(getDataManager().deleteTest(getDataManager().getAuthToken(), batchTestId, buildBatchCodeBody(batchCode))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    // Success reports the deletion first and then asks the view to navigate away,
                    // in that order.
                    getMvpView().onDeleteSucceeded();
                    getMvpView().navigateAfterDelete();
                }, error -> {
                    if (!isViewAttached()) return;
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
                    bundle.putString("PARAM_BATCH_CODE", batchCode);
                    this.handleError((RetrofitException) error, bundle, "DELETE_TEST_API");
                    getMvpView().onStopView();
                }));
    }

    /**
     * Wraps a batch code as a single-property object, for example "B12" gives {"batchCode":"B12"};
     * Gson stores a null code as a JSON null.
     */
    public final JsonObject buildBatchCodeBody(final String batchCode) {
        JsonObject body = new JsonObject();
        body.addProperty("batchCode", batchCode);
        return body;
    }

    /**
     * Builds batchTestId, maxMarks and a sections array of maxMarks and sectionName pairs. For
     * example, id 7, max 100 and one section (40, "A") give
     * {"batchTestId":7,"maxMarks":100,"sections":[{"maxMarks":40,"sectionName":"A"}]}. A null list
     * omits the sections key, while an empty list sends an empty array.
     */
    public final JsonObject buildSectionsBody(int batchTestId, final ArrayList<TestSections> sectionsList, final int maxMarks) {
        JsonObject body = new JsonObject();
        body.addProperty("batchTestId", batchTestId);
        body.addProperty("maxMarks", maxMarks);
        if (sectionsList != null) {
            JsonArray jsonMarksArray = new JsonArray();
            for (TestSections sections : sectionsList) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("maxMarks", sections.getMaxMarks());
                jsonObject.addProperty("sectionName", sections.getSectionName());
                jsonMarksArray.add(jsonObject);
            }
            body.add("sections", jsonMarksArray);
        }
        return body;
    }

    @Override
    public void fetchStudentList(String batchCode, Integer batchTestId) {
        // The batch code and test id go as separate arguments, not in a JSON body.
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getBatchTestStudents(getDataManager().getAuthToken(), batchCode, batchTestId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                }, error -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_BATCH_CODE", batchCode);
                    // putInt unboxes the Integer, so a null batchTestId throws
                    // NullPointerException here in the error path.
                    bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
                    this.handleError((RetrofitException) error, bundle, "STUDENT_LIST_API");
                }));

    }

    @Override
    public void editStats(int batchTestId, ArrayList<StudentMarks> studentMarks, int maxMarks, boolean isSendingSMS) {
        getMvpView().showProgressDialog();
        // The body is the same as for uploadStats, but it is sent to the update endpoint and
        // reported through onStatsEdited.
        getCompositeDisposable().add(getDataManager().updateTestStats(getDataManager().getAuthToken(), buildStatsBody(batchTestId, studentMarks, maxMarks, isSendingSMS))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().showSmsStatus(isSendingSMS);
                    getMvpView().onStatsEdited();
                }, error -> {
                    if (!isViewAttached()) return;
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
                    // Saved under the same lower-case keys as uploadStats, which onRetry reads
                    // back for EDIT_STATS_API.
                    bundle.putInt("param_max_marks", maxMarks);
                    bundle.putBoolean("PARAM_SEND_SMS", isSendingSMS);
                    bundle.putParcelableArrayList("param_student_marks", studentMarks);
                    this.handleError((RetrofitException) error, bundle, "EDIT_STATS_API");
                    getMvpView().onStopView();
                }));

    }

    /**
     * Builds batchTestId, an optional maxMarks, sendSMS and a studentMarks array of studentId and
     * scoredMarks pairs. For example, id 7, maxMarks -1 and no SMS give batchTestId 7 and sendSMS
     * 0, with no maxMarks key.
     */
    public final JsonObject buildStatsBody(int batchTestId, ArrayList<StudentMarks> studentMarks, int maxMarks, boolean isSendingSMS) {
        JsonObject body = new JsonObject();
        body.addProperty("batchTestId", batchTestId);
        // -1 leaves maxMarks out of the request
        if (maxMarks != -1) {
            body.addProperty("maxMarks", maxMarks);
        }
        // sendSMS is sent as the number 1 or 0 rather than as a JSON boolean.
        body.addProperty("sendSMS", isSendingSMS ? 1 : 0);
        JsonArray jsonMarksArray = new JsonArray();
        // studentMarks must be non-null, since there is no null check here; an empty list sends an
        // empty studentMarks array.
        for (StudentMarks studentMark : studentMarks) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("studentId", studentMark.getStudentId());
            jsonObject.addProperty("scoredMarks", studentMark.getMarks());
            jsonMarksArray.add(jsonObject);
        }
        body.add("studentMarks", jsonMarksArray);
        return body;
    }

    @Override
    public boolean isCurrentTest(int batchTestId) {
        // Only equality with the data manager's stored batch id is checked.
        return batchTestId == getDataManager().getBatchId();
    }

    @Override
    public void updateSections(final int batchTestId, final ArrayList<TestSections> sectionsList, final int maxMarks) {

        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager().updateBatchTestStats(getDataManager().getAuthToken(), buildSectionsBody(batchTestId, sectionsList, maxMarks))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().onSectionsUpdated();

                }, error -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
                    // Sections failures use the upper-case PARAM_MAX_MARKS key, unlike the stats
                    // requests; onRetry reads it back under API_UPDATE_SECTIONS.
                    bundle.putParcelableArrayList("PARAM_TEST_SECTIONS", sectionsList);
                    bundle.putInt("PARAM_MAX_MARKS", maxMarks);
                    this.handleError((RetrofitException) error, bundle, "API_UPDATE_SECTIONS");
                }));

    }

    /**
     * Like buildStatsBody, but maxMarks is always present and students carry per-section marks. A
     * student whose marks are null sends only studentId, with no scoredMarks and no sections.
     * sendSMS is written only inside the null check, so a null list yields just batchTestId and
     * maxMarks.
     */
    public final JsonObject buildSectionsMarksBody(final int batchTestId, final int maxMarks, final ArrayList<StudentMarks> studentMarksList, final boolean isSendingSms) {
        JsonObject body = new JsonObject();
        body.addProperty("batchTestId", batchTestId);
        body.addProperty("maxMarks", maxMarks);
        if (studentMarksList != null) {
            JsonArray studentMarksArray = new JsonArray();
            for (StudentMarks studentMarks : studentMarksList) {
                JsonObject studentMarksObj = new JsonObject();
                studentMarksObj.addProperty("studentId", studentMarks.getStudentId());
                if (studentMarks.getMarks() != null) {
                    studentMarksObj.addProperty("scoredMarks", studentMarks.getMarks());
                    // Section marks are nested only for students that have overall marks and at
                    // least one section.
                    if (studentMarks.getSectionsList() != null && studentMarks.getSectionsList().size() > 0) {
                        JsonArray sectionMarksArray = new JsonArray();
                        for (TestSections testSections : studentMarks.getSectionsList()) {
                            JsonObject testSectionsObj = new JsonObject();
                            testSectionsObj.addProperty("sectionId", testSections.getId());
                            testSectionsObj.addProperty("scoredMarks", testSections.getScoredMarks());
                            sectionMarksArray.add(testSectionsObj);
                        }
                        studentMarksObj.add("sections", sectionMarksArray);

                    }
                }
                studentMarksArray.add(studentMarksObj);
            }
            body.add("studentMarks", studentMarksArray);
            body.addProperty("sendSMS", isSendingSms ? 1 : 0);
        }
        return body;
    }

    @Override
    public void updateSectionMarks(int batchTestId, int maxMarks, ArrayList<StudentMarks> studentMarksList, boolean isSendingSms) {
        getMvpView().showProgressDialog();
        // Section marks go to submitBatchTestStats, while plain marks use createTestStats or
        // updateTestStats.
        getCompositeDisposable().add(getDataManager().submitBatchTestStats(getDataManager().getAuthToken(), buildSectionsMarksBody(batchTestId, maxMarks, studentMarksList, isSendingSms))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().onSectionsEdited();

                }, error -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
                    bundle.putInt("PARAM_MAX_MARKS", maxMarks);
                    bundle.putParcelableArrayList("PARAM_STUDENTS", studentMarksList);
                    bundle.putBoolean("PARAM_SEND_SMS", isSendingSms);
                    // A retry reads these keys back under "API_UPDATE_SECTION_MARKS".
                    this.handleError((RetrofitException) error, bundle, "API_UPDATE_SECTION_MARKS");
                }));

    }

    // Re-runs the request named by apiName with the parameters saved on failure
    @Override
    public void onRetry(Bundle params, String apiName) {
        // A switch on a String compares with equals, so a null apiName throws NullPointerException
        // and an unknown name does nothing.
        switch (apiName) {
            case "GET_TEST_STATS_API":
                // Missing keys fall back to the Bundle defaults: 0 for ints, false for booleans,
                // and null for lists and strings.
                fetchTestStats(params.getInt("PARAM_BATCH_TEST_ID"));
                break;

            case "UPLOAD_STATS_API":
                // Each retry calls the public method again, which shows loading and, on another
                // failure, saves a fresh Bundle, so retries can repeat indefinitely.
                uploadStats(params.getInt("PARAM_BATCH_TEST_ID"), params.getParcelableArrayList("param_student_marks"), params.getInt("param_max_marks"), params.getBoolean("PARAM_SEND_SMS"));
                break;
            case "EDIT_STATS_API":
                editStats(params.getInt("PARAM_BATCH_TEST_ID"),
                        params.getParcelableArrayList("param_student_marks"),
                        params.getInt("param_max_marks"),
                        params.getBoolean("PARAM_SEND_SMS")
                );
                break;
            case "DELETE_TEST_API":
                deleteTest(params.getInt("PARAM_BATCH_TEST_ID"), params.getString("PARAM_BATCH_CODE"));
                break;
            case "STUDENT_LIST_API":
                // getInt returns an int that is boxed back to Integer for fetchStudentList.
                fetchStudentList(params.getString("PARAM_BATCH_CODE"), params.getInt("PARAM_BATCH_TEST_ID"));
                break;

            case "API_UPDATE_SECTIONS":
                updateSections(params.getInt("PARAM_BATCH_TEST_ID"), params.getParcelableArrayList("PARAM_TEST_SECTIONS"), params.getInt("PARAM_MAX_MARKS"));
                break;
            case "API_UPDATE_SECTION_MARKS":
                updateSectionMarks(params.getInt("PARAM_BATCH_TEST_ID"), params.getInt("PARAM_MAX_MARKS"), params.getParcelableArrayList("PARAM_STUDENTS"), params.getBoolean("PARAM_SEND_SMS"));
                break;
        }
    }
}
