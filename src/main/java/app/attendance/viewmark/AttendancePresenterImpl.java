package app.attendance.viewmark;

import co.valmera.app.data.model.attendance.AttendanceItem;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.rx.SchedulerProvider;

import e.g.c.s;
import e.g.c.x;

import java.util.ArrayList;

import javax.inject.Inject;

import j.c.b.a_2;

public class AttendancePresenterImpl <V extends AttendanceView> extends BasePresenter<V> implements AttendancePresenter<V> {

    @Inject
    public AttendancePresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, a_2 compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public s buildChangedPayload(ArrayList<AttendanceItem> oldAttendanceList, ArrayList<AttendanceItem> attendanceList) {
        s payload = new s();
        for (int i = 0; i < oldAttendanceList.size(); i++) {
            if (oldAttendanceList.get(i).getIsPresent() != attendanceList.get(i).getIsPresent()) {
                // The values sent are taken from the old list, not the new one.
                AttendanceItem model = oldAttendanceList.get(i);
                x studentPayload = new x();
                studentPayload.a("studentId", Integer.valueOf(model.getStudentId()));
                studentPayload.a("isPresent", Integer.valueOf(model.getIsPresent()));
                payload.a(studentPayload);
            }
        }
        return payload;
    }

    @Override
    public s buildAttendancePayload(ArrayList<AttendanceItem> studentList) {
        s payload = new s();
        for (AttendanceItem model : studentList) {
            x studentPayload = new x();
            studentPayload.a("studentId", Integer.valueOf(model.getStudentId()));
            studentPayload.a("isPresent", Integer.valueOf(model.getIsPresent()));
            payload.a(studentPayload);
        }
        return payload;
    }
}
