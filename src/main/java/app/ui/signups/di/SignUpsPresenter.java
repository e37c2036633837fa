/*
 * Drives the sign-ups screen. Each operation shows a progress dialog, sends one request through
 * the data manager on the io scheduler, and handles the result on the ui scheduler, skipping the
 * view once it has detached. Sign-ups are paged 20 at a time; pageOffset, hasMore and loading hold
 * the paging state that the scroll listener checks before it asks for more. On failure,
 * handleError receives a Bundle of the call's arguments and a tag, and onRetry maps that tag back
 * to the same call with those arguments. Request bodies are built as Gson JsonObjects by the build
 * methods.
 */
package app.ui.signups.di;

import android.os.Bundle;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.ApiEnums;
import app.deeplink2.AppConstants;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SignUpsPresenter<V extends SignUpsMvpView> extends BasePresenter<V> implements SignUpsMvpPresenter<V> {

    public boolean isFirstLoad = false;



    public boolean isSearchActive = false;
    public String searchQuery = null;
    /**
     * Sent as the page size with every request that has no search query. It is also the threshold
     * for hasMore: a page with fewer than 20 users ends paging.
     */
    private final int pageSize = 20;
    /**
     * Offset of the next page to request. It advances by pageSize only after a full page arrives
     * and returns to 0 in resetPagination.
     */
    public int pageOffset = 0;
    /**
     * Read by the scroll listener through isHasMore; while it is false, scrolling requests no
     * further pages.
     */
    public boolean hasMore = true;
    /**
     * True from the start of loadSignUps until its callback clears it, so scroll events do not
     * fire overlapping page requests.
     */
    public boolean loading = false;

    @Inject
    public SignUpsPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Returns paging to the first page. loadSignUps calls it for a cleared list before building
     * the request, so the request reads offset 0.
     */
    public final void resetPagination() {
        pageOffset = 0;
        setHasMore(true);
    }

    /**
     * Builds {"studentContacts":[{name,mobile},...]} with one entry for each contact, in input
     * order. Names keep only ASCII letters, digits and spaces, so "Ann-Marie O'Neil!" becomes
     * "AnnMarie ONeil". Mobiles keep only digits.
     */
    public final JsonObject buildContactsRequest(ArrayList<ContactModel> contactModels) {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (ContactModel num : contactModels
        ) {
            JsonObject jsonObj = new JsonObject();

            String name = num.getName().replaceAll("[^a-zA-Z0-9 ]", "").trim();
            jsonObj.addProperty("name", name);

            String mobNum = num.getMobile().replaceAll("[^0-9]", "").trim();
            // The digits are formatted with the country code taken from the view's activity, so
            // the view must be attached when this runs.
            mobNum = DateUtils.formatMobile(mobNum, DateUtils.getCountryCode(getMvpView().getActivity()));
            // A 12-character formatted number is sent as is. Any other length discards the
            // formatted value and sends the plain digits instead, so no contact is dropped from
            // the body.
            if (mobNum.length() == 12) {
                jsonObj.addProperty("mobile", mobNum);
                jsonArray.add(jsonObj);
            } else {
                mobNum = num.getMobile().replaceAll("[^0-9]", "").trim();
                jsonObj.addProperty("mobile", mobNum);
                jsonArray.add(jsonObj);
            }
        }
        jsonObject.add("studentContacts", jsonArray);
        return jsonObject;
    }

    @Override
    public void loadBatches() {

        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager()
                .getTutorBatchList(getDataManager().getAuthToken(), AppConstants.Permission.CAN_MANAGE_STUDENTS.getValue(), ApiEnums.BatchFilter.OFFLINE.getValue())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(batchResponse -> {
                    // Results that arrive after the view has detached are dropped without touching
                    // the view.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    getMvpView().showBatches(batchResponse.getData());

                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // The bundle can be null because the retry for this tag calls loadBatches,
                    // which takes no arguments.
                    handleError(((RetrofitException) throwable), null, "BATCH_LIST_API");

                }));

    }

    @Override
    public void loadSignUps(boolean clearList, int startOffset, String searchQuery) {

        getMvpView().showProgressDialog();
        // Marked as loading before the request, so the scroll listener cannot start a second page
        // while this one is in flight.
        setLoading(true);
        if (clearList)
            resetPagination();

        getCompositeDisposable().add(getDataManager()
                .getSignUps(getDataManager().getAuthToken(), startOffset == 1 ? 1 : null, searchQuery == null ? pageSize : null, searchQuery == null ? pageOffset : null, searchQuery, 1)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(signUpsModel -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    // Worked example with a page size of 20: a page of 20 users moves pageOffset
                    // from 0 to 20 and keeps hasMore true. A page of 7 leaves pageOffset unchanged
                    // and sets hasMore false, which stops further scroll loads.
                    if (signUpsModel.getSignUps().getUsersList().size() < pageSize) {
                        setHasMore(false);
                    } else {
                        setHasMore(true);
                        pageOffset = pageOffset + pageSize;
                    }

                    setLoading(false);
                    getMvpView().onStopView();
                    // Search mode follows whether this particular request carried a query.
                    getMvpView().setSearchMode(searchQuery != null);
                    getMvpView().showSignUps(clearList, signUpsModel);

                }, throwable -> {
                    // Loading is cleared before the attached check, so later page requests are not
                    // blocked after a failure even if the view has gone.
                    setLoading(false);
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // The bundle stores clearList and the query so a retry repeats the same load.
                    // onRetry passes startOffset 0, so the retry sends null for that field.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("PARAM_TO_CLEAR", clearList);
                    bundle.putString("PARAM_SEARCH_QUERY", searchQuery);

                    handleError(((RetrofitException) throwable), bundle, "API_SIGN_UPS");

                }));

    }

    @Override
    public void setLoading(boolean b) {
        this.loading = b;
    }

    /**
     * Strips spaces and dashes, applies DateUtils.formatMobile with the activity's country code,
     * and returns the result unless it is empty. An empty result yields null, which
     * buildAddStudentRequest treats as an invalid number.
     */
    public final String formatMobile(String mobileNumber) {
        mobileNumber = mobileNumber.replaceAll(" ", "").replaceAll("-", "").trim();
        mobileNumber = DateUtils.formatMobile(mobileNumber, DateUtils.getCountryCode(getMvpView().getActivity()));

        if (mobileNumber.length() == 12) {
            return mobileNumber;
        } else {
            if (mobileNumber.length() > 0) {
                return mobileNumber;
            } else
                return null;
        }
    }

    @Override
    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * Builds {"batchCodeColl":[codes in list order],"name":...,"mobile":...}. It returns null when
     * the phone formats to nothing, and addStudent then shows the invalid-mobile error instead of
     * sending anything.
     */
    public final JsonObject buildAddStudentRequest(String name, String phone, ArrayList<BatchBaseModel> batches) {

        JsonObject jsonObject = new JsonObject();

        JsonArray batchCodeArray = new JsonArray();
        for (BatchBaseModel batchModel : batches) {
            batchCodeArray.add(batchModel.getBatchCode());
        }
        jsonObject.add("batchCodeColl", batchCodeArray);
        jsonObject.addProperty("name", name);

        phone = formatMobile(phone);
        if (phone == null)
            return null;

        jsonObject.addProperty("mobile", phone);

        return jsonObject;
    }

    @Override
    public void onRetry(Bundle bundle, String tag) {

        switch (tag) {
            case "BATCH_LIST_API":
                loadBatches();
                break;

            case "API_SIGN_UPS":
                loadSignUps(bundle.getBoolean("PARAM_TO_CLEAR"), 0, bundle.getString("PARAM_SEARCH_QUERY"));
                break;

            case "API_ADD_MULITPLE_STUDENT_IN_SINGLE_BATCH":
                addStudentsToSingleBatch(bundle.getInt("PARAM_NEW_STUDENTS"), bundle.getIntegerArrayList("PARAM_SELECTED_IDS"), bundle.getInt("PARAM_SELECTED_BATCH_IDS"));
                break;

            case "API_ADD_MULITPLE_STUDENT_IN_MULTIPLE_BATCH":
                addStudentsToMultipleBatches(bundle.getInt("PARAM_NEW_STUDENTS"), bundle.getBoolean("PARAM_IS_ALL_SELECTED"), bundle.getIntegerArrayList("PARAM_SELECTED_IDS"), bundle.getIntegerArrayList("PARAM_UNSELECTED_IDS"), bundle.getIntegerArrayList("PARAM_SELECTED_BATCH_IDS"));
                break;
            case "API_ADD_STUDENT":
                addStudent(bundle.getString("PARAM_NAME"), bundle.getString("PARAM_MOBILE"), bundle.getParcelableArrayList("PARAM_BATCHES"));
                break;
            case "Add_Students_Contacts_API":
                addContacts(bundle.getParcelableArrayList("param_contact"), bundle.getString("PARAM_BATCH_CODE"));
                break;
        }

    }


    @Override
    public void addStudentsToSingleBatch(int newStudents, ArrayList<Integer> selected, int selectedId) {

        getMvpView().showProgressDialog();

        JsonObject jsonObject = buildSingleBatchRequest(newStudents, selected, selectedId);

        // On success the view gets the message, then onStudentsAdded, in that order.
        getCompositeDisposable().add(getDataManager().sendAppDownloadLinks(getDataManager().getAuthToken(), jsonObject)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(defaultResponse -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().onStopView();
                    getMvpView().showMessage(defaultResponse.getMessage());
                    getMvpView().onStudentsAdded();

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_NEW_STUDENTS", newStudents);
                    bundle.putIntegerArrayList("PARAM_SELECTED_IDS", selected);
                    bundle.putInt("PARAM_SELECTED_BATCH_IDS", selectedId);

                    handleError(((RetrofitException) throwable), bundle, "API_ADD_MULITPLE_STUDENT_IN_SINGLE_BATCH");

                }));

    }

    @Override
    public void addStudentsToMultipleBatches(int newStudents, boolean isAllSelected, ArrayList<Integer> selected, ArrayList<Integer> unSelected, ArrayList<Integer> batchIds) {

        getMvpView().showProgressDialog();

        JsonObject jsonObject = buildMultipleBatchesRequest(newStudents, isAllSelected, selected, unSelected, batchIds);

        getCompositeDisposable().add(getDataManager().sendAppDownloadLinks(getDataManager().getAuthToken(), jsonObject)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(defaultResponse -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().onStopView();
                    getMvpView().showMessage(defaultResponse.getMessage());
                    getMvpView().onStudentsAdded();

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_NEW_STUDENTS", newStudents);
                    bundle.putBoolean("PARAM_IS_ALL_SELECTED", isAllSelected);
                    bundle.putIntegerArrayList("PARAM_SELECTED_IDS", selected);
                    bundle.putIntegerArrayList("PARAM_UNSELECTED_IDS", unSelected);
                    bundle.putIntegerArrayList("PARAM_SELECTED_BATCH_IDS", batchIds);

                    handleError(((RetrofitException) throwable), bundle, "API_ADD_MULITPLE_STUDENT_IN_MULTIPLE_BATCH");

                }));

    }

    /**
     * Builds the body before any request is made. If the mobile cannot be formatted, nothing is
     * sent, the progress dialog closes and the invalid-mobile error is shown; otherwise the body
     * is posted to addStudentToMultipleBatches.
     */
    public void addStudent(String name, String phone, ArrayList<BatchBaseModel> batches) {

        getMvpView().showProgressDialog();

        JsonObject jsonObject = buildAddStudentRequest(name, phone, batches);
        if (jsonObject != null) {
            getCompositeDisposable().add(getDataManager().addStudentToMultipleBatches(getDataManager().getAuthToken(), jsonObject)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(defaultResponse -> {

                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().onStopView();
                        getMvpView().showMessage(defaultResponse.getMessage());
                        getMvpView().onStudentsAdded();
    
                    }, throwable -> {

                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().onStopView();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_NAME", name);
                        // The bundle keeps the phone exactly as it was passed in, so a retry runs
                        // it through formatMobile again.
                        bundle.putString("PARAM_MOBILE", phone);
                        bundle.putParcelableArrayList("PARAM_BATCHES", batches);

                        handleError(((RetrofitException) throwable), bundle, "API_ADD_STUDENT");

                    }));
        } else {
            getMvpView().onStopView();
            getMvpView().showInvalidMobileError();
        }

    }

    /**
     * Builds a body with newStudents, isAllSelected and three integer arrays. A null list becomes
     * an empty array, so every key is always present; for example, (2, true, null, [5], [9]) gives
     * {"newStudents":2,"isAllSelected":true,"selected":[],"unSelected":[5],"batchIds":[9]}.
     */
    public final JsonObject buildMultipleBatchesRequest(int newStudents, boolean isAllSelected, List<Integer> selected, List<Integer> unSelected, List<Integer> batchIds) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("newStudents", newStudents);
        jsonObject.addProperty("isAllSelected", isAllSelected);

        if (selected != null) {
            JsonArray jsonArray = new JsonArray();
            for (Integer i : selected) {
                jsonArray.add(i);
            }
            jsonObject.add("selected", jsonArray);
        } else {
            jsonObject.add("selected", new JsonArray());
        }

        if (unSelected != null) {
            JsonArray jsonArray = new JsonArray();
            for (Integer i : unSelected) {
                jsonArray.add(i);
            }
            jsonObject.add("unSelected", jsonArray);
        } else {
            jsonObject.add("unSelected", new JsonArray());
        }

        if (batchIds != null) {
            JsonArray jsonArray = new JsonArray();
            for (Integer i : batchIds) {
                jsonArray.add(i);
            }
            jsonObject.add("batchIds", jsonArray);
        } else {
            jsonObject.add("batchIds", new JsonArray());
        }

        return jsonObject;
    }

    /**
     * Same shape as the multiple-batches body, with isAllSelected fixed to false, an empty
     * unSelected array, and batchIds holding only selectedId; for example, selectedId 9 gives
     * "batchIds":[9].
     */
    public final JsonObject buildSingleBatchRequest(int newStudents, List<Integer> selected, int selectedId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("newStudents", newStudents);
        jsonObject.addProperty("isAllSelected", false);

        if (selected != null) {
            JsonArray jsonArray = new JsonArray();
            for (Integer i : selected) {
                jsonArray.add(i);
            }
            jsonObject.add("selected", jsonArray);
        } else {
            jsonObject.add("selected", new JsonArray());
        }

        jsonObject.add("unSelected", new JsonArray());

        JsonArray jsonArray = new JsonArray();
        jsonArray.add(selectedId);

        jsonObject.add("batchIds", jsonArray);

        return jsonObject;
    }

    /**
     * Posts the contact body to addBatchStudents for one batch code. A success response with no
     * error model counts as a full success.
     */
    public void addContacts(ArrayList<ContactModel> contactModels, String batchCode) {

        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager()
                .addBatchStudents(getDataManager().getAuthToken(), batchCode, buildContactsRequest(contactModels))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(addStudentErrorModel -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();

                    if (addStudentErrorModel.getAddStudentError() == null) {
                        getMvpView().showMessage("Student(s) added successfully !!");
                        getMvpView().onContactsAdded();
                    } else {
                        // Duplicate and invalid contacts are pooled and counted, so 2 duplicates
                        // and 1 invalid contact gives "3 students could not be added !!". An error
                        // object whose lists are both empty or null still reports success, and
                        // onContactsAdded runs on every success path.
                        ArrayList<Object> errors = new ArrayList<>();
                        if (addStudentErrorModel.getAddStudentError().getDuplicateStudents() != null
                                && addStudentErrorModel.getAddStudentError().getDuplicateStudents().size() > 0) {
                            errors.addAll(addStudentErrorModel.getAddStudentError().getDuplicateStudents());
                        }
                        if (addStudentErrorModel.getAddStudentError().getInvalidContacts() != null
                                && addStudentErrorModel.getAddStudentError().getInvalidContacts().size() > 0) {
                            errors.addAll(addStudentErrorModel.getAddStudentError().getInvalidContacts());
                        }
                        if (errors.size() > 0) {
                            getMvpView().showMessage(errors.size() + " students could not be added !!");
                        } else {
                            getMvpView().showMessage("Student(s) added successfully !!");
                        }
                        getMvpView().onContactsAdded();

                    }
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_BATCH_CODE", batchCode);
                    // The lowercase key "param_contact" must match the key onRetry reads for this
                    // tag.
                    bundle.putParcelableArrayList("param_contact", contactModels);
                    handleError(((RetrofitException) throwable), bundle, "Add_Students_Contacts_API");
                }));
    }
}
