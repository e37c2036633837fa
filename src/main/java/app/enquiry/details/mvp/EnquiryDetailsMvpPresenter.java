/*
 * Declares what the enquiry details screen can ask of its presenter: loading batches and
 * activities, changing enquiry and activity status, adding activities and students, deleting, and
 * date, time and access helpers.
 */
package app.enquiry.details.mvp;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.enquiry.EnquiryActivity;
import co.valmera.app.data.model.enquiry.EnquiryStatus;

import app.base.MvpPresenter;

import java.util.ArrayList;
import java.util.Calendar;

public interface EnquiryDetailsMvpPresenter<V extends EnquiryDetailsMvpView> extends MvpPresenter<V> {

  void loadBatchList();

  /**
   * Across these calls, EnquiryDetailsPresenter treats a caretakerTutorId of -1 as no caretaker
   * and sends null instead.
   */
  void updateActivityStatus(int enquiryId, int activityId, String status, int caretakerTutorId);

  void addActivity(int enquiryId, EnquiryActivity data, int caretakerTutorId);

  void updateEnquiryStatus(int enquiryId, EnquiryStatus data, int caretakerTutorId);

  void addStudent(String name,
                  String phoneNumber,
                  ArrayList<BatchBaseModel> batches,
                  int enquiryId);

  /**
   * In EnquiryDetailsPresenter hour is a 24-hour value, and seconds come from the current clock.
   */
  boolean isTimeInPast(Calendar selectedDate, int hour, int minute);

  String formatCalendarDate(Calendar selectedDate);

  void getEnquiryActivities(int enquiryId, int caretakerTutorId);

  void deleteEnquiry(int enquiryId, int caretakerTutorId);

  String formatTime(String time, String inputFormat);

  String formatDisplayDate(String selectedDate, String inputFormat);

  int getCaretakerTutorId();

  /**
   * Whether the tutor has the premium plan (turning an enquirer into a student needs it).
   */
  boolean isPremium();
}
