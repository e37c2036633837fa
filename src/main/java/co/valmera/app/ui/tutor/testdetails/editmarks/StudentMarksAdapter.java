/*
 * Holds each student's marks for a test and shows them in a list, either read-only or as editable
 * fields. In edit mode without sections, the total field writes straight into the StudentMarks
 * object. With sections, the total field is disabled and a nested MarksAdapter edits per-section
 * marks; its callback recomputes the total. A binding flag on each holder stops programmatic text
 * changes from being written back, so the StudentMarks list is the one source the caller reads
 * through getStudents.
 */
package co.valmera.app.ui.tutor.testdetails.editmarks;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.tests.TestSections;
import co.valmera.app.data.model.tests.stats.StudentMarks;

import app.test.sections.ui.MarksAdapter;

import java.util.ArrayList;

/**
 * The students of a test with their marks: shown, or entered (the total, or each section's when
 * the test has sections).
 */
public class StudentMarksAdapter extends RecyclerView.Adapter<StudentMarksAdapter.StudentMarksViewHolder> {

    private final Context context;
    private final boolean editable;
    /**
     * Kept by reference, not copied, so callers that sort or read getStudents see and change the
     * same objects the rows show.
     */
    private ArrayList<StudentMarks> students = new ArrayList<>();
    private boolean sectionsEnabled;

    public StudentMarksAdapter(Context context, boolean editable) {
        this.context = context;
        this.editable = editable;
    }

    public void setStudents(ArrayList<StudentMarks> students) {
        // The caller's list itself is stored; later changes to it appear only after a notify call.
        this.students = students;
        notifyDataSetChanged();
    }

    public ArrayList<StudentMarks> getStudents() {
        return students;
    }

    /**
     * Marks by section (each student's sections, as the test's saved sections list them), or the
     * total alone.
     */
    public void setSectionsEnabled(boolean sectionsEnabled, ArrayList<TestSections> sections) {
        // Turning sections off leaves each student's sections list as it was; only the rows are
        // redrawn.
        this.sectionsEnabled = sectionsEnabled;
        if (sectionsEnabled) {
            for (StudentMarks student : students) {
                // Each student's list is rebuilt from the test's sections. Sections no longer in
                // the test disappear, and a student's scored marks carry over only where the ids
                // match.
                ArrayList<TestSections> marks = new ArrayList<>();
                for (TestSections section : sections) {
                    marks.add(copyOf(section, student));
                }
                student.setSectionsList(marks);
            }
        }
        notifyDataSetChanged();
    }

    private static TestSections copyOf(TestSections section, StudentMarks student) {
        // Starts from a copy of the test's section and takes the scored marks from the student's
        // entry with the same id; if several entries match, the last one wins.
        TestSections mark = new TestSections(section);
        for (TestSections scored : student.getSectionsList()) {
            if (scored.getId() == section.getId()) {
                mark.setScoredMarks(scored.getScoredMarks());
            }
        }
        return mark;
    }

    @Override
    public StudentMarksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentMarksViewHolder(LayoutInflater.from(context).inflate(R.layout.item_student_marks, parent, false));
    }

    @Override
    public void onBindViewHolder(StudentMarksViewHolder holder, int position) {
        StudentMarks student = students.get(position);
        holder.tv_name.setText(student.getName());
        holder.binding = true;
        // Null marks show as an empty field when editing and as "-" when read-only. binding is
        // true around setText so afterTextChanged ignores this change.
        holder.et_marks.setText(student.getMarks() == null ? (editable ? "" : "-") : formatMarks(student.getMarks()));
        holder.binding = false;
        // With sections on, the total is computed rather than typed, so its field is disabled.
        holder.et_marks.setEnabled(editable && !sectionsEnabled);
        holder.rv_section_marks.setVisibility(editable && sectionsEnabled ? View.VISIBLE : View.GONE);
        if (editable && sectionsEnabled) {
            // Each bind creates a new MarksAdapter over the student's own section objects. Its
            // callback sums the non-null scored marks: 12.5 and 7.5 with one blank give 20, shown
            // as "20". If every section is blank, the total becomes null and the field empty.
            holder.rv_section_marks.setAdapter(new MarksAdapter(context, student.getSectionsList(), () -> {
                double total = 0;
                boolean any = false;
                for (TestSections section : student.getSectionsList()) {
                    if (section.getScoredMarks() != null) {
                        total += section.getScoredMarks();
                        any = true;
                    }
                }
                student.setMarks(any ? total : null);
                holder.binding = true;
                holder.et_marks.setText(any ? formatMarks(total) : "");
                holder.binding = false;
            }));
        }
    }

    static String formatMarks(double marks) {
        // Whole values lose the decimal part, so 20.0 gives "20", while 12.5 stays "12.5".
        return marks % 1 == 0 ? String.valueOf((long) marks) : String.valueOf(marks);
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    public class StudentMarksViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        public final TextView tv_name;
        public final EditText et_marks;
        public final RecyclerView rv_section_marks;
        /**
         * True while the adapter itself sets the text, so the watcher skips that change.
         */
        boolean binding;

        StudentMarksViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            et_marks = itemView.findViewById(R.id.et_marks);
            rv_section_marks = itemView.findViewById(R.id.rv_section_marks);
            rv_section_marks.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            et_marks.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable text) {
            // Skips changes made during binding, changes from rows no longer in the adapter, and
            // changes in a disabled field, which covers the read-only and section-driven cases.
            if (binding || getAdapterPosition() == RecyclerView.NO_POSITION || !et_marks.isEnabled()) {
                return;
            }
            StudentMarks student = students.get(getAdapterPosition());
            // An empty field or a lone "." counts as no marks; any other text is parsed, so "45."
            // becomes 45.0.
            Double marks = TextUtils.isEmpty(text) || ".".equals(text.toString()) ? null : Double.valueOf(text.toString());
            student.setMarks(marks);
        }
    }
}
