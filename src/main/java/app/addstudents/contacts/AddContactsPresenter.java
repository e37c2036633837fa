/*
 * Presenter that turns picked phone contacts into JSON request bodies and posts them for batch
 * students, batch co-owners, fee caretakers, enquiry caretakers or a single student parent. Each
 * add method shows a progress dialog, runs the call on the io scheduler and handles the result on
 * the ui scheduler, keeping the subscription in the shared CompositeDisposable. The two caretaker
 * calls hand results to separate consumer classes, while the others use inline lambdas. On failure
 * the input goes into a Bundle with a tag passed to handleError, and onRetry later switches on
 * that tag to repeat the same call.
 */
package app.addstudents.contacts;

import android.os.Bundle;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

/**
 * Generic over the view type, so any view implementing AddContactsMvpView can be driven by it.
 */
public class AddContactsPresenter<V extends AddContactsMvpView> extends BasePresenter<V> implements AddContactsPresenterContract<V> {

  @Inject
  public AddContactsPresenter(AppComponent dataManager,
                              SchedulerProvider schedulerProvider,
                              CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }


  /**
   * Uses addFacultyContacts with the same body format as addCaretakers; its consumers end with
   * onEnquiryCaretakersAdded instead of onCaretakersAdded.
   */
  @Override
  public void addEnquiryCaretakers(final ArrayList<ContactModel> caretakers) {

    // Each result path that finds the view still attached calls onStopView afterwards.
    getMvpView().showProgressDialog();
    // The request body is built on the calling thread before subscribing, and it reads the view's
    // country code, so the view must be attached when this runs.
    getCompositeDisposable().add(getDataManager()
            .addFacultyContacts(getDataManager().getAuthToken(), buildContactsRequest(caretakers))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(new EnquiryCaretakerSuccessConsumer(this), new EnquiryCaretakerErrorConsumer(this, caretakers))

    );
  }

  /**
   * Builds {"studentContacts":[{name, mobile}, ...]}, keeping only contacts whose number ends up
   * exactly 12 characters long; the rest are skipped silently, so the array can be shorter than
   * the input or empty.
   */
  public final JsonObject buildStudentContactsRequest(ArrayList<ContactModel> selectedContacts) {
    JsonObject addContactRequest = new JsonObject();
    JsonArray studentContacts = new JsonArray();

    Iterator<ContactModel> itr = selectedContacts.iterator();
    while (itr.hasNext()) {
      ContactModel contact = itr.next();

      JsonObject studentContact = new JsonObject();
      // Keeps only ASCII letters, digits and spaces, e.g. "Anu (Tutor)" becomes "Anu Tutor".
      studentContact.addProperty("name", contact.getName().replaceAll("[^a-zA-Z0-9 ]", "").trim());
      // Digits only, e.g. "+91 98765-43210" becomes "919876543210".
      String mobile = contact.getMobile().replaceAll("[^0-9]", "").trim();
      // Under 10 digits the contact is dropped before anything is added to the array.
      if (mobile.length() < 10) continue;
      // Exactly 10 digits gets 91 in front, e.g. 9876543210 becomes 919876543210; 11 or more
      // digits pass unchanged.
      mobile = (mobile.length() == 10) ? "91" + mobile : mobile;
      // The country code is looked up again from the host activity for every contact.
      String countryCode = DateUtils.getCountryCode(getMvpView().getBaseActivity());
      mobile = DateUtils.formatMobile(mobile, countryCode);
      // Whatever formatMobile returns must be 12 characters, so other lengths survive only if
      // formatMobile brings them to 12.
      if (mobile.length() != 12) continue;
      studentContact.addProperty("mobile", mobile);
      studentContacts.add(studentContact);
    }
    addContactRequest.add("studentContacts", studentContacts);
    return addContactRequest;
  }

  /**
   * Same filtering and normalisation as buildStudentContactsRequest, but keyed tutorContacts; used
   * by addFaculty.
   */
  public final JsonObject buildTutorContactsRequest(ArrayList<ContactModel> selectedContacts) {
    JsonObject addContactRequest = new JsonObject();
    JsonArray tutorContacts = new JsonArray();

    Iterator<ContactModel> itr = selectedContacts.iterator();
    while (itr.hasNext()) {
      ContactModel contact = itr.next();

      JsonObject tutorContact = new JsonObject();
      tutorContact.addProperty("name", contact.getName().replaceAll("[^a-zA-Z0-9 ]", "").trim());
      String mobile = contact.getMobile().replaceAll("[^0-9]", "").trim();
      if (mobile.length() < 10) continue;
      mobile = (mobile.length() == 10) ? "91" + mobile : mobile;
      String countryCode = DateUtils.getCountryCode(getMvpView().getBaseActivity());
      mobile = DateUtils.formatMobile(mobile, countryCode);
      if (mobile.length() != 12) continue;
      tutorContact.addProperty("mobile", mobile);
      tutorContacts.add(tutorContact);
    }
    addContactRequest.add("tutorContacts", tutorContacts);
    return addContactRequest;
  }

  /**
   * Unlike the two builders above, drops no contact and nests the number as contact:{countryCode,
   * mobile}, taking the code from the view's getCountryCode; used by both caretaker methods.
   */
  public final JsonObject buildContactsRequest(ArrayList<ContactModel> selectedContacts) {
    JsonObject addContactRequest = new JsonObject();
    JsonArray tutorContacts = new JsonArray();

    Iterator<ContactModel> itr = selectedContacts.iterator();
    while (itr.hasNext()) {
      ContactModel contact = itr.next();

      JsonObject tutorContact = new JsonObject();
      tutorContact.addProperty("name", contact.getName().replaceAll("[^a-zA-Z0-9 ]", "").trim());
      JsonObject phoneObj = new JsonObject();
      phoneObj.addProperty("countryCode", getMvpView().getCountryCode());
      String mobile = contact.getMobile().replaceAll("[^0-9]", "").trim().replace("+91", "");
      // Strip a leading "91" prefix and trunk zero from longer numbers
      if (mobile.length() > 10) {
        // The 91 check runs before the zero check: 919876543210 and 09876543210 both become
        // 9876543210, but 0919876543210 only loses the 0 and stays 919876543210.
        if (mobile.startsWith("91")) {
          mobile = mobile.substring(2);
        }
        if (mobile.startsWith("0")) {
          mobile = mobile.substring(1);
        }
      }
      // Numbers of 10 digits or fewer, even empty ones, are sent as they are.
      phoneObj.addProperty("mobile", mobile);
      tutorContact.add("contact", phoneObj);
      tutorContacts.add(tutorContact);
    }
    addContactRequest.add("tutorContacts", tutorContacts);
    return addContactRequest;
  }

  /**
   * Posts to addFeeCaretakers; success goes to CaretakerContactsSuccessConsumer, failure to
   * CaretakerContactsErrorConsumer with the list kept for retry.
   */
  @Override
  public void addCaretakers(ArrayList<ContactModel> caretakers) {
    getMvpView().showProgressDialog();
    getCompositeDisposable().add(getDataManager()
        .addFeeCaretakers(getDataManager().getAuthToken(), buildContactsRequest(caretakers))
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(new CaretakerContactsSuccessConsumer(this), new CaretakerContactsErrorConsumer(this, caretakers))

    );
  }

  /**
   * Adds contacts to the batch returned by getBatchId.
   */
  @Override
  public void addStudents(final ArrayList<ContactModel> students) {

    getMvpView().showProgressDialog();
    getCompositeDisposable().add(getDataManager()
        .addBatchStudents(getDataManager().getAuthToken(), getMvpView().getBatchId(), buildStudentContactsRequest(students))
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(response -> {
          // The response can arrive after the view detaches; returning here skips every view call.
          if (!isViewAttached()) {
            return;
          }
          getMvpView().onStopView();
          // A null error block is treated as all contacts accepted.
          if (response.getAddStudentError() == null) {
            getMvpView().showMessage("Student(s) added successfully !!");
            getMvpView().showInvalidContacts(null);
            getMvpView().onAddComplete();
          } else {
            ArrayList<StudentBaseModel> invalidStudentContacts = new ArrayList<>();
            // Duplicates come first in the merged list, then invalid contacts; null or empty lists
            // add nothing.
            if (response.getAddStudentError().getDuplicateStudents() != null && response.getAddStudentError().getDuplicateStudents().size() > 0) {
              invalidStudentContacts.addAll(response.getAddStudentError().getDuplicateStudents());
            }
            if (response.getAddStudentError().getInvalidContacts() != null && response.getAddStudentError().getInvalidContacts().size() > 0) {
              invalidStudentContacts.addAll(response.getAddStudentError().getInvalidContacts());
            }
            // E.g. 2 duplicates and 1 invalid give "3 contacts could not be added !!" and those 3
            // entries go to showInvalidContacts; an error block with no entries ends like a
            // success but shows no message.
            if (invalidStudentContacts.size() > 0) {
              getMvpView().showMessage(invalidStudentContacts.size() + " contacts could not be added !!");
              getMvpView().showInvalidContacts(invalidStudentContacts);
              getMvpView().onAddComplete();
            } else {
              getMvpView().showInvalidContacts(null);
              getMvpView().onAddComplete();
            }
          }
        }, throwable -> {
          if (!isViewAttached()) {
            return;
          }
          getMvpView().onStopView();

          // The original list is stored under param_contact with the tag
          // Add_Students_Contacts_API, which onRetry matches to call addStudents again.
          Bundle bundle = new Bundle();
          bundle.putParcelableArrayList("param_contact", students);
          handleError((RetrofitException) throwable, bundle, "Add_Students_Contacts_API");
        })
    );
  }

  /**
   * Adds contacts as batch co-owners via addBatchCoOwners, using the tutorContacts body.
   */
  @Override
  public void addFaculty(final ArrayList<ContactModel> faculty) {

    getMvpView().showProgressDialog();
    getCompositeDisposable().add(getDataManager()
            .addBatchCoOwners(getDataManager().getAuthToken(), getMvpView().getBatchId(), buildTutorContactsRequest(faculty))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {
              if (!isViewAttached()) {
                return;
              }

              // These two calls run for every successful response, before the error block is
              // checked.
              getMvpView().showMessage("Faculty added successfully !!");
              getMvpView().showInvalidContacts(null);

              getMvpView().onStopView();
              if (response.getAddFacultyError() == null) {
                getMvpView().showMessage("Faculty added successfully !!");
                getMvpView().showInvalidContacts(null);
                getMvpView().onAddComplete();
              } else {
                ArrayList<StudentBaseModel> invalidStudentContacts = new ArrayList<>();
                if (response.getAddFacultyError().getDuplicateFaculty() != null && response.getAddFacultyError().getDuplicateFaculty().size() > 0) {
                  invalidStudentContacts.addAll(response.getAddFacultyError().getDuplicateFaculty());
                }
                if (response.getAddFacultyError().getInvalidContacts() != null && response.getAddFacultyError().getInvalidContacts().size() > 0) {
                  invalidStudentContacts.addAll(response.getAddFacultyError().getInvalidContacts());
                }
                // Here the merged list only feeds the count in the message; showInvalidContacts
                // receives null on every path.
                if (invalidStudentContacts.size() > 0) {
                  getMvpView().showMessage(invalidStudentContacts.size() + " Faculties could not be added !!");
                  getMvpView().showInvalidContacts(null);
                  getMvpView().onAddComplete();
                } else {
                  getMvpView().showInvalidContacts(null);
                  getMvpView().onAddComplete();
                }
              }
            }, throwable -> {
              if (!isViewAttached()) {
                return;
              }
              getMvpView().onStopView();

              Bundle bundle = new Bundle();
              bundle.putParcelableArrayList("param_contact", faculty);
              handleError((RetrofitException) throwable, bundle, "Add_Faculty_Contacts_API");
            })
    );
  }

  /**
   * Receives the bundle and tag a failed call passed to handleError; each tag re-invokes the
   * method that produced it with the same input, which starts a fresh request.
   */
  @Override
  public void onRetry(Bundle bundle, String tag) {
    // A tag matching no case retries nothing.
    switch (tag) {
      case "Add_Students_Contacts_API":
        addStudents(bundle.getParcelableArrayList("param_contact"));
        break;
      case "Add_Faculty_Contacts_API":
        addFaculty(bundle.getParcelableArrayList("param_contact"));
        break;
      case "ADD_CARETAKER_FROM_CONTACTS_API":
        addCaretakers(bundle.getParcelableArrayList("param_contact"));
        break;
      case "ADD_ENQUIRY_CARETAKER_FROM_CONTACTS_API":
        addEnquiryCaretakers(bundle.getParcelableArrayList("param_contact"));
        break;
      case "Add_Parent_Contacts_API":
        // Reads one parcelable plus the student id, matching what addParent's failure handler
        // stores.
        addParent(bundle.getParcelable("param_contact"), bundle.getInt("param_student_id"));
        break;
    }
  }

  /**
   * Sends one parent for studentId; success ends with onParentAdded rather than onAddComplete.
   */
  @Override
  public void addParent(ContactModel contact, int studentId) {
    getMvpView().showProgressDialog();
    getCompositeDisposable().add(getDataManager()
        .addStudentParents(getDataManager().getAuthToken(), buildParentContactRequest(contact), studentId)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(response -> {
          if (!isViewAttached()) {
            return;
          }
          getMvpView().onStopView();
          getMvpView().showMessage("Parent added successfully !!");
          getMvpView().showInvalidContacts(null);
          getMvpView().onParentAdded();
        }, throwable -> {
          if (!isViewAttached()) {
            return;
          }
          // The contact and student id are saved so onRetry can rebuild the same call.
          Bundle bundle = new Bundle();
          bundle.putParcelable("param_contact", contact);
          bundle.putInt("param_student_id", studentId);
          handleError((RetrofitException) throwable, bundle, "Add_Parent_Contacts_API");
          getMvpView().onStopView();
        })
    );
  }

  /**
   * Builds a flat {name, mobile, countryCode} body for one parent.
   */
  public final JsonObject buildParentContactRequest(ContactModel contact) {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("name", contact.getName().replaceAll("[^a-zA-Z0-9 ]", "").trim());
    String mobile = contact.getMobile().replaceAll("[^0-9]", "").trim();
    // Under 10 digits the body holds only the name, with neither mobile nor countryCode.
    if (mobile.length() < 10) return jsonObject;

    // Reduce to the 10-digit local number
    mobile = DateUtils.formatMobile(mobile, "");
    // A 12-digit result starting 91 loses those two digits, e.g. 919876543210 becomes 9876543210.
    if (mobile.length() == 12 && mobile.startsWith("91")) {
      mobile = mobile.substring(2);
    }
    // An 11-digit value with a leading 0 loses it, e.g. 09876543210 becomes 9876543210; after the
    // 91 strip the value is 10 digits, so at most one of these checks changes it.
    if (mobile.length() == 11 && mobile.startsWith("0")) {
      mobile = mobile.substring(1);
    }

    // Any other length leaves mobile out while countryCode is still added.
    if (mobile.length() == 10) {
      jsonObject.addProperty("mobile", mobile);
    }

    jsonObject.addProperty("countryCode", getMvpView().getCountryCode());

    return jsonObject;
  }
}
