/*
 * Contract between the fee record screen and its presenter. It has one network fetch of fee
 * structures, plus getters and setters for screen state the presenter keeps: date, fee structure,
 * students, search query and tutor id.
 */
package app.feerecord;

import app.base.MvpPresenter;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.payments.structure.FeeStructure;

import java.util.ArrayList;
import java.util.Calendar;

public interface FeeRecordPresenter<V extends FeeRecordView> extends MvpPresenter<V> {
    /**
     * In FeeRecordPresenterImpl, a caretakerTutorId of -1 sends no tutor id with the request.
     */
    void fetchFeeStructures(int caretakerTutorId);

    ArrayList<FeeStructure> getFeeStructures();

    Calendar getSelectedDate();

    FeeStructure getSelectedFeeStructure();

    ArrayList<StudentBaseModel> getSelectedStudents();

    ArrayList<StudentBaseModel> getStudents();

    String getSearchQuery();

    int getTutorId();

    void setFeeStructures(ArrayList<FeeStructure> feeStructures);

    void setSearchQuery(String searchQuery);

    void setSelectedDate(Calendar selectedDate);

    void setSelectedFeeStructure(FeeStructure feeStructure);

    void setSelectedStudents(ArrayList<StudentBaseModel> selectedStudents);

    void setStudents(ArrayList<StudentBaseModel> students);

    void setTutorId(int tutorId);
}
