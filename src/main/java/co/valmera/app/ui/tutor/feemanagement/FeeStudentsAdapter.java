/*
 * Lists students by name and appends pages as they load. When selectable, each row shows a box,
 * and a tap flips both the student's own selected flag and the box; otherwise the box is hidden.
 * In either case the tap is reported to the listener with the student. getStudents returns the
 * live list, carrying those flags.
 */
package co.valmera.app.ui.tutor.feemanagement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.StudentBaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Students of the fee screens: the students tab opens one, the student list of a new fee record
 * ticks them.
 */
public class FeeStudentsAdapter extends RecyclerView.Adapter<FeeStudentsAdapter.ViewHolder> {

    public interface Listener {
        void onStudentClicked(StudentBaseModel student);
    }

    private final ArrayList<StudentBaseModel> students = new ArrayList<>();
    private final Listener listener;
    /**
     * Fixed for the adapter's life. It decides both whether rows show a box and whether taps
     * change selection.
     */
    private final boolean selectable;

    public FeeStudentsAdapter(Listener listener, boolean selectable) {
        this.listener = listener;
        this.selectable = selectable;
    }

    public void addStudents(List<StudentBaseModel> page) {
        // Pages are appended as given, without checking for students already in the list.
        students.addAll(page);
        notifyDataSetChanged();
    }

    public void clear() {
        students.clear();
        notifyDataSetChanged();
    }

    public ArrayList<StudentBaseModel> getStudents() {
        return students;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fee_student, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StudentBaseModel student = students.get(position);
        holder.tv_student_name.setText(student.getName());
        holder.cb_select.setVisibility(selectable ? View.VISIBLE : View.GONE);
        // Set even when the box is hidden, so a recycled row never keeps the previous student's
        // checked state.
        holder.cb_select.setChecked(student.isSelected());
        // A new listener is created on each bind and captures this student, so a recycled holder
        // reports the student it shows now.
        holder.itemView.setOnClickListener(v -> {
            if (selectable) {
                // Selection lives on the model, not in the adapter, so it survives scrolling and
                // is read back through getStudents.
                student.setIsSelected(!student.isSelected());
                holder.cb_select.setChecked(student.isSelected());
            }
            // Called after the flag flips, so the listener sees the new state.
            listener.onStudentClicked(student);
        });
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_student_name;
        final CheckBox cb_select;

        ViewHolder(View itemView) {
            super(itemView);
            // Uses plain findViewById instead of binding, so both ids must exist in
            // item_fee_student.
            tv_student_name = itemView.findViewById(R.id.tv_student_name);
            cb_select = itemView.findViewById(R.id.cb_select);
        }
    }
}
