/*
 * Presenter for the batch overview screen: it caches the batch being shown, formats its data for
 * display, and runs four requests (tutor batch details, student batch details, posting and
 * deleting the study material link). Each request shows progress, subscribes on the io scheduler,
 * delivers on the ui scheduler and joins the shared CompositeDisposable. Results are dropped once
 * the view detaches, and failures reach handleError with a tag and a Bundle that onRetry reads
 * back to repeat the same call.
 */
package app.ui.tutor.batchdetails.overview.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.overview.BatchDetailsModel;
import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.data.model.notices.history.NoticeHistory;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.nedstark.icsa.R;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants.WeekDay;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import javax.inject.Inject;

public class OverviewPresenterImpl<V extends OverviewView> extends  BasePresenter<V> implements OverviewPresenter<V>{

    @Inject
    public OverviewPresenterImpl(AppComponent dataManager, SchedulerProvider scheduler, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, scheduler, compositeDisposable);
    }

    @Override
    public void setBatchDetails(BatchDetailsModel.BatchDetails batchDetails) {
        this.batchDetails = batchDetails;
    }

    /**
     * Set through setBatchDetails; the success paths of postStudyMaterial and deleteStudyMaterial
     * write the new link into it, so it must be set before either request completes.
     */
    public BatchDetailsModel.BatchDetails batchDetails;

    @Override
    public ArrayList<Day> toDayList(ArrayList<Timing> timings) {
        // Starts from Day.getDaysList(false) and selects every day whose number matches a timing,
        // copying that timing's start and end; days without a timing stay unselected, and if two
        // timings share a day the later one's times win.
        ArrayList<Day> dayList = Day.getDaysList(false);
        for (Timing timing : timings) {
            for (Day day : dayList) {
                if (timing.getDay() == day.getDayNumber()) {
                    day.setDayStartTime(timing.getStart());
                    day.setDayEndTime(timing.getEnd());
                    day.setSelected(true);
                }
            }
        }
        return dayList;
    }

    @Override
    public BatchDetailsModel.BatchDetails getBatchDetails() {
        return batchDetails;
    }

    @Override
    public String getStudentNames(ArrayList<StudentBaseModel> students, int total) {

        String result;
        // total is the full student count and may exceed students.size(); the list needs at least
        // min(total, 3) entries. A single student keeps the whole name, while the other branches
        // use only the first word of each trimmed name.
        if(total == 1) {
            result = students.get(0).getName();
        } else if(total == 2) {
            result = students.get(0).getName().trim().split(" ")[0] + " and " + students.get(1).getName().trim().split(" ")[0];
        } else if(total == 3) {
            result = students.get(0).getName().trim().split(" ")[0] + ", " +
                    students.get(1).getName().trim().split(" ")[0] + " and " + students.get(2).getName().trim().split(" ")[0];
        } else {
            // For four or more, the first three first names are listed and the rest counted, e.g.
            // total 5 with "Ann K", "Bo L", "Cy M" gives "Ann, Bo, Cy and 2 others".
            result = students.get(0).getName().trim().split(" ")[0] + ", " +
                    students.get(1).getName().trim().split(" ")[0] + ", " +
                    students.get(2).getName().trim().split(" ")[0] + " and " + (total - 3) + " others";
        }

        return result;
    }

    @Override
    public String getNoticeInfo(NoticeHistory notice) {
        // Produces "by <tutor name> on <date>", the notice time being reparsed with one
        // string-resource pattern and rewritten with another; reading those patterns needs an
        // attached view.
        String rv = "by " + notice.getTutorName();
        rv += " on ";
        String fromDateFormat = getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt);
        String toDateFormat = getMvpView().getBaseActivity().getString(R.string.date_format_month_full);

        rv += DateUtils.formatDate(notice.getTime(), fromDateFormat, toDateFormat);

        return rv;
    }

    @Override
    public boolean isSelectedBatch(int id) {
        // True only when id equals the batch id held by the data manager.
        return id == getDataManager().getBatchId();
    }

    @Override
    public void fetchBatchDetails(String courseId) {
        getMvpView().showProgressDialog();
        // Joining the shared CompositeDisposable lets this subscription be disposed along with the
        // presenter's other requests.
        getCompositeDisposable().add(
                getDataManager().getBatchDetails(getDataManager().getAuthToken(), courseId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(batchGeneralDataResponse -> {
                            // A response that arrives after the view has detached is dropped, so
                            // neither onStopView nor showBatchDetails runs.
                            if (!isViewAttached()) return;
                            getMvpView().onStopView();
                            getMvpView().showBatchDetails(batchGeneralDataResponse.getBatchDetails());
                        }, throwable -> {
                            if (!isViewAttached()) return;
                            // The Bundle key and the handleError tag both equal the matching case
                            // label in onRetry, which reads the course id back from this key.
                            final Bundle bundle = new Bundle();
                            bundle.putString("Get_Batch_Details_API", courseId);
                            handleError((RetrofitException) throwable, bundle, "Get_Batch_Details_API");
                            getMvpView().onStopView();
                        })
        );
    }

    @Override
    public void postStudyMaterial(String courseId, String url) {

        getMvpView().showProgressDialog();
        getCompositeDisposable().add(
                getDataManager().uploadStudyMaterial(getDataManager().getAuthToken(), courseId, createStudyMaterialJson(url))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(baseResponseModel -> {
                            if (!isViewAttached()) return;
                            getMvpView().onStopView();
                            // The cached batch is updated before the view is told, so
                            // onStudyMaterialUpdated sees the new link.
                            getBatchDetails().setBatchStudyMaterialUrl(url);
                            getMvpView().onStudyMaterialUpdated();

                        }, throwable -> {
                            if (!isViewAttached()) return;

                            // Both the code and the link are saved so that a retry posts exactly
                            // the same values.
                            final Bundle bundle = new Bundle();
                            bundle.putString("param_batch_code", courseId);
                            bundle.putString("PARAM_STUDY_MATERIAL_URL", url);

                            handleError((RetrofitException) throwable, bundle, "Post_Study_Material_API");

                            getMvpView().onStopView();
                        })
        );
    }

    @Override
    public void deleteStudyMaterial(String courseId) {

        // Deletion reuses the upload call with a body whose link is empty.
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(
                getDataManager().uploadStudyMaterial(getDataManager().getAuthToken(), courseId, createEmptyStudyMaterialJson())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().showMessage("Delete Success");

                    getBatchDetails().setBatchStudyMaterialUrl("");
                    getMvpView().onStudyMaterialUpdated();

                }, throwable -> {
                    if (!isViewAttached()) return;
                    // Here progress stops before handleError runs, the reverse of the other error
                    // paths.
                    getMvpView().onStopView();

                    final Bundle bundle = new Bundle();
                    bundle.putString("param_batch_code", courseId);

                    handleError((RetrofitException) throwable, bundle, "DELETE_STUDY_MATERIAL_API");

                })
        );
    }

    @Override
    public void fetchStudentBatchDetails(String courseId) {

        getMvpView().showProgressDialog();
        getCompositeDisposable().add(
                getDataManager().getBatchDetailsForStudent(
                        getDataManager().getAuthToken(), courseId,
                        // a parent's viewed child; -1 (a student) means no student id is sent
                        getDataManager().getCartCount() == -1 ? null : getDataManager().getCartCount()
                )
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(studentBatchDataResponse -> {
                            if (!isViewAttached()) return;
                            getMvpView().onStopView();
                            getMvpView().showBatchDetailsUpdate(studentBatchDataResponse.getBatchDetails());

                        }, throwable -> {
                            if (!isViewAttached()) return;

                            final Bundle bundle = new Bundle();
                            bundle.putString("Get_Student_Batch_Details_API", courseId);

                            handleError((RetrofitException) throwable, bundle, "Get_Student_Batch_Details_API");

                            getMvpView().onStopView();
                        })
        );
    }

    @Override
    public String formatTimings(ArrayList<Timing> list) {

        // One line per timing, "<first three letters of the day>, <start> - <end>", joined by "\n"
        // with none after the last; an empty list gives "".
        String result = "";

        for (int i = 0; i < list.size(); i++) {

            Timing timing = list.get(i);

            // The day number indexes WeekDay.values(), so it must be a valid ordinal, and the day
            // string needs at least three characters for substring(0, 3).
            String day = WeekDay.values()[timing.getDay()].getDayString();

            // Both patterns are read from the activity on every pass, which needs an attached
            // view.
            String fromDateFormat = getMvpView().getBaseActivity().getString(R.string.time_format_date_chat);
            String toDateFormat = getMvpView().getBaseActivity().getString(R.string.chat_date_format);

            if (i == list.size() - 1) {

                result += (day.substring(0, 3) + ", " + DateUtils.formatDate(timing.getStart(), fromDateFormat, toDateFormat) + " - " + DateUtils.formatDate(timing.getEnd(), fromDateFormat, toDateFormat));

            } else {

                result += (day.substring(0, 3) + ", " + DateUtils.formatDate(timing.getStart(), fromDateFormat, toDateFormat) + " - " + DateUtils.formatDate(timing.getEnd(), fromDateFormat, toDateFormat) + "\n");
            }

        }

        return result;


    }

    @Override
    public String formatAttendance(int present, int absent) {
        // For example, (12, 3) gives "12 Present, 3 Absent".
        return present + " Present, " + absent + " Absent";
    }

    public final JsonObject createEmptyStudyMaterialJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("batchStudyMaterialUrl", "");
        return jsonObject;
    }

    public final JsonObject createStudyMaterialJson(String url) {
        JsonObject jsonObject = new JsonObject();
        // A null or empty url is sent as "", so the property is never null.
        jsonObject.addProperty("batchStudyMaterialUrl", TextUtils.isEmpty(url) ? "" : url);
        return jsonObject;
    }

    @Override
    public void onRetry(final Bundle bundle, String tag) {

        // Each tag and the Bundle keys read here match what the request's error path stored, so a
        // retry repeats that request with the same arguments; any other tag does nothing.
        switch (tag) {

            case "Get_Batch_Details_API":
                fetchBatchDetails(bundle.getString("Get_Batch_Details_API"));
                break;
            case "Get_Student_Batch_Details_API":
                fetchStudentBatchDetails(bundle.getString("Get_Student_Batch_Details_API"));
                break;
            case "Post_Study_Material_API":
                postStudyMaterial(bundle.getString("param_batch_code"), bundle.getString("PARAM_STUDY_MATERIAL_URL"));
                break;
            case "DELETE_STUDY_MATERIAL_API":
                deleteStudyMaterial(bundle.getString("param_batch_code"));
                break;

        }
    }
}
