/*
 * Shows one month's classes of a student. setClasses swaps in the list the fragment receives, and
 * onBindViewHolder formats each date through the presenter and fills in status, topic and rating.
 * replace puts a rated class in place of the one with the same date. The rate control appears only
 * when a RateListener was given, so the same adapter serves screens that rate and screens that
 * only read.
 */
package co.valmera.app.ui.student.attendance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.attendance.StudentAttendance;

import app.attendance.presenter.AttendanceMvpPresenter;

import java.util.ArrayList;

/**
 * A student's classes of a month: the date, present or absent, the topic and their rating; a
 * class they attended and did not rate yet offers a rating when there is a rate listener.
 */
public class StudentAttendanceAdapter extends RecyclerView.Adapter<StudentAttendanceAdapter.ClassViewHolder> {

    /**
     * Called with the tapped row's class; StudentAttendanceFragment passes a method that opens the
     * rating dialog, or null where no rating is offered.
     */
    public interface RateListener {
        void onRate(StudentAttendance attendance);
    }

    private final AttendanceMvpPresenter<?> presenter;
    private final RateListener rateListener;
    private ArrayList<StudentAttendance> classes = new ArrayList<>();

    public StudentAttendanceAdapter(AttendanceMvpPresenter<?> presenter, RateListener rateListener) {
        this.presenter = presenter;
        this.rateListener = rateListener;
    }

    public void setClasses(ArrayList<StudentAttendance> classes) {
        this.classes = classes;
        notifyDataSetChanged();
    }

    /**
     * Shows the class of the same date as given.
     */
    public void replace(StudentAttendance attendance) {
        for (int i = 0; i < classes.size(); i++) {
            // The date is the only match key, so if two classes share a date, both are overwritten
            // with the given one.
            if (classes.get(i).getAttendanceDate().equals(attendance.getAttendanceDate())) {
                classes.set(i, attendance);
            }
        }
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_attendance, parent, false));
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {
        StudentAttendance attendance = classes.get(position);
        holder.tv_date.setText(presenter.formatAttendanceDate(attendance.getAttendanceDate()));
        // isPresent is an int flag: 1 shows present, and any other value shows absent.
        holder.tv_status.setText(attendance.getIsPresent() == 1 ? R.string.present : R.string.absent);
        holder.tv_topic.setText(attendance.getTopicName());
        // A rating of 0 means not rated and leaves the text empty; a rating of 4 fills your_rating
        // with 4.
        holder.tv_rating.setText(attendance.getRating() > 0
                ? holder.itemView.getContext().getString(R.string.your_rating, attendance.getRating()) : "");
        // For example, present (1) with rating 0 and a listener shows the control; a class rated
        // 3, or an absent one, hides it.
        boolean canRate = rateListener != null && attendance.getIsPresent() == 1 && attendance.getRating() == 0;
        holder.tv_rate.setVisibility(canRate ? View.VISIBLE : View.GONE);
        // Set on every bind so a recycled holder always rates this row's class, never a row it
        // showed before.
        holder.tv_rate.setOnClickListener(v -> rateListener.onRate(attendance));
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    public static class ClassViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_date;
        public final TextView tv_status;
        public final TextView tv_topic;
        public final TextView tv_rating;
        public final TextView tv_rate;

        public ClassViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_topic = itemView.findViewById(R.id.tv_topic);
            tv_rating = itemView.findViewById(R.id.tv_rating);
            tv_rate = itemView.findViewById(R.id.tv_rate);
        }
    }
}
