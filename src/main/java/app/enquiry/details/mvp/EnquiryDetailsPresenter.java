/*
 * Drives the enquiry details screen: it loads batches and an enquiry's activities, changes enquiry
 * and activity statuses, adds activities, deletes the enquiry and turns the enquirer into a
 * student, and formats dates, times and phone numbers for the view. Every request uses the stored
 * auth token and is added to the shared CompositeDisposable. A failed request hands handleError a
 * tag and, except for the batch list, a Bundle of its arguments; onRetry reads that Bundle back
 * under the same tag to replay the call. Caretaker ids use -1 for none and become null only at the
 * request.
 */
package app.enquiry.details.mvp;

import android.os.Bundle;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.enquiry.EnquiryActivity;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.nedstark.icsa.R;

import app.data.repository.AppComponent;
import app.deeplink2.ApiEnums;
import app.deeplink2.AppConstants;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * Presenter for one enquiry's details screen. Every network call follows the same pattern. It
 * first calls showProgressDialog, runs on the io scheduler and delivers on the ui scheduler. Each
 * callback returns early if the view has detached, so results are dropped rather than touching a
 * gone view. Before any other view call, each callback calls onStopView.
 */
public class EnquiryDetailsPresenter<V extends EnquiryDetailsMvpView> extends BasePresenter<V> implements EnquiryDetailsMvpPresenter<V> {


  /**
   * Dagger supplies all three collaborators, and BasePresenter holds them for the getters used
   * below.
   */
  @Inject
  public EnquiryDetailsPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void loadBatchList() {
    getMvpView().showProgressDialog();

    // Asks only for offline batches where the user can manage students. Failure passes a null
    // Bundle, since onRetry's BATCH_LIST_API case reloads with no arguments.
    getCompositeDisposable().add(getDataManager()
        .getTutorBatchList(getDataManager().getAuthToken(), AppConstants.Permission.CAN_MANAGE_STUDENTS.getValue(), ApiEnums.BatchFilter.OFFLINE.getValue())
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(response -> {
          if (!isViewAttached()) return;
          getMvpView().onStopView();
          getMvpView().showBatches(response.getData());

        }, throwable -> {
          if (!isViewAttached()) return;
          getMvpView().onStopView();
          handleError((RetrofitException) throwable, null, "BATCH_LIST_API");
        }));
  }

  @Override
  public String formatCalendarDate(Calendar date) {
    // The pattern is an app string resource read through the view's context, so the view must be
    // attached when this is called.
    return DateUtils.formatDate(date.getTime(), getMvpView().getActivityContext().getString(R.string.valmera_date_format));
  }

  @Override
  public void getEnquiryActivities(int enquiryId, int caretakerTutorId) {
    getMvpView().showProgressDialog();
    // -1 is the no-caretaker marker and becomes null, so the data manager gets no caretaker; any
    // other value, e.g. 42, is boxed and sent as is.
    Integer caretakerId = caretakerTutorId == -1 ? null : caretakerTutorId;
    getCompositeDisposable().add(getDataManager()
        .getEnquiryActivities(getDataManager().getAuthToken(), enquiryId, caretakerId)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(response -> {
          if (!isViewAttached()) return;
          getMvpView().onStopView();
          getMvpView().showEnquiryActivities(response);
        }, throwable -> {
          if (!isViewAttached()) return;
          getMvpView().onStopView();

          // These keys and the tag must match the reads in onRetry, or a retry gets default
          // ints (0).
          Bundle bundle = new Bundle();
          bundle.putInt("param_enquiry_id", enquiryId);
          // The raw int, -1 included, is saved instead of caretakerId because a Bundle int cannot
          // hold null; onRetry passes it back here and the conversion runs again.
          bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId);

          handleError(((RetrofitException) throwable), bundle, "Get_Enquiry_Activities_API");
        }));
  }

  @Override
  public void deleteEnquiry(int enquiryId, int caretakerTutorId) {
    getMvpView().showProgressDialog();
    Integer caretakerId = caretakerTutorId == -1 ? null : caretakerTutorId;
    getCompositeDisposable().add(getDataManager()
        .deleteEnquiry(getDataManager().getAuthToken(), enquiryId, caretakerId)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(response -> {
          if (!isViewAttached()) return;

          getMvpView().onStopView();
          // Success shows a fixed message, tells the view the enquiry is gone and then closes the
          // screen, in that order; nothing is reloaded.
          getMvpView().showMessage("Enquiry Deleted successfully !!");
          getMvpView().onEnquiryDeleted();
          getMvpView().closeEnquiryDetails();
        }, throwable -> {
          if (!isViewAttached()) return;
          getMvpView().onStopView();

          Bundle bundle = new Bundle();
          bundle.putInt("param_enquiry_id", enquiryId);
          bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId);

          handleError(((RetrofitException) throwable), bundle, "Delete_Enquiry_API");
        }));
  }

  @Override
  public String formatTime(String timeString, String fromUnitFormat) {
    // Output pattern hh:mm a is a 12-hour clock with an AM/PM marker, so 14:05 read with HH:mm
    // becomes 02:05 PM; parsing rules are DateUtils'.
    return DateUtils.convertDateFormat(timeString, fromUnitFormat, "hh:mm a");
  }

  @Override
  public boolean isPremium() {
    // Decided only by getLoginAttempts() being exactly 1; 0, 2 or any other count gives false.
    return getDataManager().getLoginAttempts() == 1;
  }

  @Override
  public String formatDisplayDate(String dateString, String fromUnitFormat) {
    // Output pattern dd MMM yyyy gives a two-digit day, a short month name and a four-digit year,
    // separated by spaces.
    return DateUtils.convertDateFormat(dateString, fromUnitFormat, "dd MMM yyyy");
  }

  /**
   * Normalises a typed phone number to a 12-character string or returns null. Spaces and hyphens
   * go first, e.g. 12345 67890 becomes 1234567890 (10 characters), which gets 91 in front to make
   * 911234567890 before formatMobile applies the device country code. Lengths count every
   * remaining character, not only digits, so a plus sign or letter counts too.
   */
  public final String formatMobileNumber(String mobile) {
    String cleanedMobile = mobile.replaceAll(" ", "");
    cleanedMobile = cleanedMobile.replaceAll("-", "").trim();

    if(cleanedMobile.length() < 10) return null;

    // Only a bare 10-character number is prefixed; 11 or more characters keep whatever prefix they
    // carry.
    if (cleanedMobile.length() == 10) {
      cleanedMobile = "91" + cleanedMobile;
    }
    cleanedMobile = DateUtils.formatMobile(cleanedMobile, DateUtils.getCountryCode(getMvpView().getActivityContext()));
    // Whatever formatMobile returns must be exactly 12 characters, so a 13-character input it
    // leaves unchanged gives null.
    if (cleanedMobile.length() == 12) {
      return cleanedMobile;
    } else {
      return null;
    }
  }

  public final JsonObject buildStatusJson(String status) {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("status", status);
    return jsonObject;
  }

  @Override
  public int getCaretakerTutorId() {
    // Only tutors have a caretaker id, their own tutor id. Every other role gets -1.
    int userRole = getDataManager().getUserType();
    if (userRole == AppConstants.UserRole.TUTOR.getValue()) {
      return getDataManager().getTutorId();
    } else {
      return -1;
    }
  }

  @Override
  public void updateEnquiryStatus(int enquiryId, EnquiryStatus status, int caretakerTutorId) {
    getMvpView().showProgressDialog();
    Integer caretakerId = caretakerTutorId == -1 ? null : caretakerTutorId;
    getCompositeDisposable().add(getDataManager()
        .updateEnquiry(getDataManager().getAuthToken(), enquiryId, buildEnquiryStatusJson(status), caretakerId)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(response -> {
          if (!isViewAttached()) return;
          getMvpView().onStopView();

          // The view is updated from the status that was sent, not from the response, so the
          // screen shows the requested status once the call succeeds.
          getMvpView().showEnquiryStatus(status);

        }, throwable -> {
          if (!isViewAttached()) return;
          getMvpView().onStopView();

          Bundle bundle = new Bundle();
          bundle.putInt("param_enquiry_id", enquiryId);
          // status is saved as a Parcelable so the Update_Enquiry_Status_API retry rebuilds the
          // same EnquiryStatus.
          bundle.putParcelable("param_enquiry_status", status);
          bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId);

          handleError(((RetrofitException) throwable), bundle, "Update_Enquiry_Status_API");
        }));
  }

  /**
   * Builds enquiryId, batchCodeColl (the batch codes in list order), name and mobile. The phone
   * number is checked last, so a rejected number returns null after the batch loop with nothing
   * sent. An empty list gives an empty array; a null list throws NullPointerException in the loop.
   */
  public final JsonObject buildAddStudentJson(String name, String phoneNumber, ArrayList<BatchBaseModel> data, int enquiryId) {
    JsonObject jsonObject = new JsonObject();

    JsonArray jsonBatchCodes = new JsonArray();
    for (BatchBaseModel batchBaseModel : data) {
      jsonBatchCodes.add(batchBaseModel.getBatchCode());
    }

    jsonObject.addProperty("enquiryId", enquiryId);
    jsonObject.add("batchCodeColl", jsonBatchCodes);
    jsonObject.addProperty("name", name);
    String mobile = formatMobileNumber(phoneNumber);
    if (mobile == null) {
      return null;
    }
    jsonObject.addProperty("mobile", mobile);
    return jsonObject;
  }

  public final JsonObject buildEnquiryStatusJson(EnquiryStatus status) {
    JsonObject jsonObject = new JsonObject();
    // getValue() is sent rather than the object, so the request carries the status's value form.
    jsonObject.addProperty("status", status.getValue());
    return jsonObject;
  }

  /**
   * Replays a failed call from the Bundle saved under the same tag; an unknown tag does nothing
   * and a null tag throws in the string switch. Missing int keys read as 0 and missing strings or
   * parcelables as null, so each key must match its handleError site.
   */
  @Override
  public void onRetry(Bundle bundle, String requestTag) {

    switch (requestTag) {
      case "Get_Enquiry_Activities_API":
        // enquiryId and caretakerTutorId are declared in this first case and reused below, since
        // all cases share one switch scope.
        int enquiryId = bundle.getInt("param_enquiry_id");
        int caretakerTutorId = bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID");

        getEnquiryActivities(enquiryId, caretakerTutorId);
        break;
      case "Update_Enquiry_Status_API":
        enquiryId = bundle.getInt("param_enquiry_id");
        EnquiryStatus status = bundle.getParcelable("param_enquiry_status");
        caretakerTutorId = bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID");

        updateEnquiryStatus(enquiryId, status, caretakerTutorId);
        break;
      case "Update_Activity_API":
        enquiryId = bundle.getInt("param_enquiry_id");
        int activityId = bundle.getInt("param_activity_id");
        String activityStatus = bundle.getString("param_activity_status");

        caretakerTutorId = bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID");

        updateActivityStatus(enquiryId, activityId, activityStatus, caretakerTutorId);
        break;
      case "Delete_Enquiry_API":
        enquiryId = bundle.getInt("param_enquiry_id");
        caretakerTutorId = bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID");

        deleteEnquiry(enquiryId, caretakerTutorId);
        break;
      case "Add_Activity_API":
        enquiryId = bundle.getInt("param_enquiry_id");
        EnquiryActivity data = bundle.getParcelable("param_enquiry_activity");
        caretakerTutorId = bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID");

        addActivity(enquiryId, data, caretakerTutorId);
        break;
      case "BATCH_LIST_API":
        loadBatchList();
        break;
      case "API_ADD_STUDENT":
        String name = bundle.getString("PARAM_NAME");
        String phoneNumber = bundle.getString("PARAM_MOBILE");
        ArrayList<BatchBaseModel> batches = bundle.getParcelableArrayList("PARAM_BATCHES");
        enquiryId = bundle.getInt("param_enquiry_id");

        // addStudent validates the raw number again, so a retry can still stop at
        // showBatchSelectionError with no request.
        addStudent(name, phoneNumber, batches, enquiryId);
        break;
    }
  }

  @Override
  public void updateActivityStatus(int enquiryId, int activityId, String status, int caretakerTutorId) {
    getMvpView().showProgressDialog();
    Integer caretakerId = caretakerTutorId == -1 ? null : caretakerTutorId;
    getCompositeDisposable().add(getDataManager()
        .updateEnquiryActivity(getDataManager().getAuthToken(), enquiryId, activityId, buildStatusJson(status), caretakerId)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(response -> {
          if (!isViewAttached()) return;

          getMvpView().onStopView();
          // Success reloads the whole activity list instead of patching one row; the reload opens
          // its own progress dialog, which is why this one is stopped first.
          getEnquiryActivities(enquiryId, caretakerTutorId);

        }, throwable -> {
          if (!isViewAttached()) return;
          getMvpView().onStopView();

          Bundle bundle = new Bundle();
          bundle.putInt("param_enquiry_id", enquiryId);
          bundle.putInt("param_activity_id", activityId);
          bundle.putString("param_activity_status", status);
          bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId);

          handleError((RetrofitException) throwable, bundle, "Update_Activity_API");
        }));
  }

  @Override
  public void addActivity(int enquiryId, EnquiryActivity data, int caretakerTutorId) {
    getMvpView().showProgressDialog();
    Integer caretakerId = caretakerTutorId == -1 ? null : caretakerTutorId;
    getCompositeDisposable().add(getDataManager()
        .createEnquiryActivity(getDataManager().getAuthToken(), enquiryId, buildActivityJson(data), caretakerId)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(response -> {
          if (!isViewAttached()) return;

          getMvpView().onStopView();
          getEnquiryActivities(enquiryId, caretakerTutorId);

          // onActivityAdded runs right after the reload is started, before its result arrives.
          getMvpView().onActivityAdded();
        }, throwable -> {
          if (!isViewAttached()) return;
          getMvpView().onStopView();

          Bundle bundle = new Bundle();
          bundle.putInt("param_enquiry_id", enquiryId);
          bundle.putParcelable("param_enquiry_activity", data);
          bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId);

          handleError((RetrofitException) throwable, bundle, "Add_Activity_API");
        }));

  }

  /**
   * Only the type and getEndTime(), sent under "time", go into the request; other EnquiryActivity
   * fields are left out.
   */
  public final JsonObject buildActivityJson(EnquiryActivity data) {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("type", data.getType());
    jsonObject.addProperty("time", data.getEndTime());
    return jsonObject;
  }

  /**
   * Copies year, month and day onto a fresh now, then sets HOUR_OF_DAY and MINUTE, so seconds and
   * milliseconds keep the current clock. Because this instance is made before currentTime, picking
   * the present minute normally counts as past: at 10:30:20, hour 10 and minute 30 give 10:30:20
   * minus a few milliseconds, which is before now.
   */
  @Override
  public boolean isTimeInPast(Calendar selectedDate, int hour, int minute) {
    Calendar selectedDateTime = Calendar.getInstance();

    selectedDateTime.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
    selectedDateTime.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH));
    selectedDateTime.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH));
    selectedDateTime.set(Calendar.HOUR_OF_DAY, hour);
    selectedDateTime.set(Calendar.MINUTE, minute);

    Calendar currentTime = Calendar.getInstance();
    return selectedDateTime.getTime().before(currentTime.getTime());
  }

  @Override
  public void addStudent(String name,
                         String phoneNumber,
                         ArrayList<BatchBaseModel> batches,
                         int enquiryId) {
    getMvpView().showProgressDialog();

    // Null means the phone number was rejected. The error is shown without any network call, and
    // onStopView balances the earlier showProgressDialog.
    JsonObject jsonObject = buildAddStudentJson(name, phoneNumber, batches, enquiryId);
    if (jsonObject == null) {
      getMvpView().onStopView();
      getMvpView().showBatchSelectionError();
      return;
    }

    getCompositeDisposable().add(getDataManager()
        .addStudentToMultipleBatches(getDataManager().getAuthToken(), jsonObject)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(response -> {
          if (!isViewAttached()) return;
          getMvpView().onStopView();
          getMvpView().onStudentAdded();
        }, throwable -> {
          if (!isViewAttached()) return;
          getMvpView().onStopView();

          Bundle bundle = new Bundle();
          bundle.putString("PARAM_NAME", name);
          // The raw phone string and the batch list are saved, not the JSON, so a retry rebuilds
          // and revalidates the request.
          bundle.putString("PARAM_MOBILE", phoneNumber);
          bundle.putInt("param_enquiry_id", enquiryId);
          bundle.putParcelableArrayList("PARAM_BATCHES", batches);

          handleError(((RetrofitException) throwable), bundle, "API_ADD_STUDENT");
        }));
  }
}
