/*
 * Shows one load of join requests: setStudents replaces the whole list and redraws it. Each row
 * receives this adapter, so its buttons read students and listener directly. Accept and reject go
 * to the listener given at construction, which AddStudentsActivity supplies as itself.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.StudentBaseModel;

import java.util.ArrayList;

/**
 * The students asking to join a batch, each with accept and turn-down buttons.
 */
public class StudentsAdapter extends RecyclerView.Adapter<StudentsAdapter$StudentRequestsViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Package-private so the row holder can read it. The adapter copies each incoming list into it
     * instead of keeping the caller's list.
     */
    final ArrayList<StudentBaseModel> students = new ArrayList<>();
    final BatchStudentsAdapter.OnRequestActionListener listener;

    public StudentsAdapter(Context context, BatchStudentsAdapter.OnRequestActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setStudents(ArrayList<StudentBaseModel> requests) {
        // Clear, then addAll, so calling again with the same requests replaces the rows instead of
        // doubling them.
        students.clear();
        students.addAll(requests);
        notifyDataSetChanged();
    }

    @Override
    public StudentsAdapter$StudentRequestsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentsAdapter$StudentRequestsViewHolder(this, inflater.inflate(R.layout.item_student_request, parent, false));
    }

    @Override
    public void onBindViewHolder(StudentsAdapter$StudentRequestsViewHolder holder, int position) {
        holder.tv_name.setText(students.get(position).getName());
        holder.tv_mobile.setText(students.get(position).getMobile());
    }

    @Override
    public int getItemCount() {
        return students.size();
    }
}
