/*
 * Builds JSON attendance payloads on top of the shared presenter base. One method emits an object
 * for every student, and the other compares two lists position by position and emits only changed
 * students. Each object carries studentId and isPresent as integer properties.
 */
package app.attendance.viewmark;

import co.valmera.app.data.model.attendance.AttendanceItem;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

public class AttendancePresenterImpl <V extends AttendanceView> extends BasePresenter<V> implements AttendancePresenter<V> {

    @Inject
    public AttendancePresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public JsonArray buildChangedPayload(ArrayList<AttendanceItem> oldAttendanceList, ArrayList<AttendanceItem> attendanceList) {
        JsonArray payload = new JsonArray();
        // The lists are paired by index and the loop runs over the old list's length, so the new
        // list must be at least as long and keep students in the same order. For example, old [A
        // absent, B present] and new [A present, B present] yield only A's entry.
        for (int i = 0; i < oldAttendanceList.size(); i++) {
            if (oldAttendanceList.get(i).getIsPresent() != attendanceList.get(i).getIsPresent()) {
                AttendanceItem model = attendanceList.get(i);
                JsonObject studentPayload = new JsonObject();
                studentPayload.addProperty("studentId", Integer.valueOf(model.getStudentId()));
                studentPayload.addProperty("isPresent", Integer.valueOf(model.getIsPresent()));
                payload.add(studentPayload);
            }
        }
        return payload;
    }

    @Override
    public JsonArray buildAttendancePayload(ArrayList<AttendanceItem> studentList) {
        // An empty student list yields an empty JSON array.
        JsonArray payload = new JsonArray();
        for (AttendanceItem model : studentList) {
            JsonObject studentPayload = new JsonObject();
            studentPayload.addProperty("studentId", Integer.valueOf(model.getStudentId()));
            studentPayload.addProperty("isPresent", Integer.valueOf(model.getIsPresent()));
            payload.add(studentPayload);
        }
        return payload;
    }
}
