/*
 * Presenter contract for the enquiry screens: load tutors, add or edit an enquiry with a caretaker
 * id, assign several enquiries from one JSON body, and report the caretaker id.
 */
package app.tutor.enquiry.create;

import co.valmera.app.data.model.enquiry.Enquiry;

import app.base.MvpPresenter;

import com.google.gson.JsonObject;

public interface EnquiryCreateContract<V extends AssignLeadMvpView> extends MvpPresenter<V> {
    void loadTutors();

    void addEnquiry(Enquiry enquiry, int caretakerTutorId);

    void editEnquiry(int enquiryId, Enquiry enquiry, int caretakerTutorId);

    int getCaretakerId();

    void assignEnquiries(JsonObject jsonObject);
}
