/*
 * The marks tab of the test screen. Stats arrive through showStats and are stored. Once the view
 * exists, they fill the editable state: the max marks field, a working list of sections and the
 * student marks. The section checkbox and every section edit go through setMarksEnabled. It shows
 * the section list and locks the total when sections are on, and it allows marks by section only
 * while the shown sections equal the saved ones. Done works in two steps. Changed sections, or
 * dropped sections, are saved first through the activity's presenter, and the refetch that follows
 * brings them back. Only a later Done checks the marks against the maximum and saves them.
 */
package co.valmera.app.ui.tutor.testdetails.editmarks;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.TestSections;
import co.valmera.app.data.model.tests.stats.BatchStats;
import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity;

import app.base.BaseFragment;
import app.test.sections.ui.TestSectionsAdapter;
import app.testdetails.editmarks.EditMarksCheckedListener;
import app.testdetails.editmarks.TestDetailsMvpPresenter;
import app.testdetails.editmarks.TestDetailsMvpView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The marks of a test: its maximum, or its sections (two or more, each with its maximum), and each
 * student's marks (by section once the sections are saved); Done saves them, with an SMS to the
 * students when ticked. Its options delete the test.
 */
public class EditTestMarksFragment extends BaseFragment implements TestSectionsAdapter.TestSectionsListener {

    private static final String PARAM_TEST = "param_test";

    /**
     * Here it only holds the test; all saving goes through the activity's presenter.
     */
    @Inject
    public TestDetailsMvpPresenter<TestDetailsMvpView> presenter;

    public EditText et_max_marks;
    public CompoundButton cb_sections;
    public View ll_sections;
    public RecyclerView rv_sections;
    public RecyclerView rv_students;
    public CheckBox cb_send_sms;

    /**
     * The last stats received. They may arrive before the view exists, so initViews applies them
     * later.
     */
    private BatchStats stats;
    /**
     * The working list of sections, handed to the section adapter as this same object. It is
     * cleared and refilled in place so the adapter's reference stays valid.
     */
    private final ArrayList<TestSections> sections = new ArrayList<>();
    private TestSectionsAdapter sectionAdapter;
    private StudentMarksAdapter studentsAdapter;

    public static EditTestMarksFragment newInstance(TestBaseModel test) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_TEST, test);
        EditTestMarksFragment fragment = new EditTestMarksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_test_marks, container, false);
        // The unbinder is handed to BaseFragment.
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        // The test comes from the arguments that newInstance sets.
        presenter.setTestModel(requireArguments().getParcelable(PARAM_TEST));
        sectionAdapter = new TestSectionsAdapter(requireContext(), sections, true, false, this);
        rv_sections.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_sections.setAdapter(sectionAdapter);
        studentsAdapter = new StudentMarksAdapter(requireContext(), true);
        rv_students.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_students.setAdapter(studentsAdapter);
        setDataLoaded(true);
        // Applies stats that arrived before the view was created.
        if (stats != null) {
            showStats(stats);
        }
    }

    /**
     * The test's marks as saved.
     */
    public void showStats(BatchStats stats) {
        this.stats = stats;
        if (getView() == null) {
            // Without a view, the stats are only stored.
            return;
        }
        // A maximum of -1 shows an empty field; a maximum of 50 shows "50".
        et_max_marks.setText(stats.getMaxMarks() == -1 ? "" : String.valueOf(stats.getMaxMarks()));
        // Rebuilt from the saved sections each time, which discards any unsaved section edits.
        sections.clear();
        for (TestSections section : stats.getSections()) {
            sections.add(new TestSections(section));
        }
        sectionAdapter.notifyDataSetChanged();
        studentsAdapter.setStudents(stats.getStudentMarks());
        // The listener is removed while the box is set from code, so that change does not reach
        // EditMarksCheckedListener; it is attached again right after.
        cb_sections.setOnCheckedChangeListener(null);
        cb_sections.setChecked(!sections.isEmpty());
        cb_sections.setOnCheckedChangeListener(new EditMarksCheckedListener(this));
        // The section list is shown only when saved sections exist.
        setMarksEnabled(this, true, !sections.isEmpty());
    }

    /**
     * Marks by section or as a total; by section they are entered once the sections shown are
     * those saved (unless asked to wait for that).
     */
    public static void setMarksEnabled(EditTestMarksFragment fragment, boolean marksBySection, boolean sectionsEnabled) {
        fragment.ll_sections.setVisibility(sectionsEnabled ? View.VISIBLE : View.GONE);
        // With sections on, the total field is locked because Done sums the section maxima
        // instead.
        fragment.et_max_marks.setEnabled(!sectionsEnabled);
        // For example, with the box ticked and the shown sections equal to the saved ones,
        // students enter marks per section. Renaming a section or changing its maximum turns that
        // off until the sections are saved. The adapters must already exist, which initViews
        // ensures.
        fragment.studentsAdapter.setSectionsEnabled(sectionsEnabled && marksBySection && fragment.sectionsSaved(), fragment.sections);
    }

    /**
     * Whether the sections shown are those saved (the same names and maximum marks).
     */
    private boolean sectionsSaved() {
        // No saved sections, or a different count (for example 2 saved and 3 shown), counts as
        // unsaved.
        if (stats == null || stats.getSections().isEmpty() || stats.getSections().size() != sections.size()) {
            return false;
        }
        for (int i = 0; i < sections.size(); i++) {
            TestSections saved = stats.getSections().get(i);
            // Names and maxima are compared position by position, so reordering the same sections
            // counts as a change. TextUtils.equals treats two null names as equal.
            if (!TextUtils.equals(saved.getSectionName(), sections.get(i).getSectionName()) || saved.getMaxMarks() != sections.get(i).getMaxMarks()) {
                return false;
            }
        }
        return true;
    }

    public static TestSectionsAdapter getSectionAdapter(EditTestMarksFragment fragment) {
        return fragment.sectionAdapter;
    }

    @Override
    public void onSectionsChanged() {
        // Re-checked after every edit, so changing a section's maximum turns off per-section marks
        // until the sections are saved.
        setMarksEnabled(this, true, cb_sections.isChecked());
    }

    public void onAddSectionClicked() {
        sectionAdapter.addSection();
        // The new section makes the shown list differ from the saved one, so per-section marks
        // switch off.
        onSectionsChanged();
    }

    public void onEditMarksOptionClicked() {
        new AlertDialog.Builder(requireContext())
                .setItems(new String[]{getString(R.string.delete_test)}, (dialog, which) -> ((TestPerformanceActivity) requireActivity()).onDeleteClicked())
                .show();
    }

    /**
     * Saves the sections when they changed (their marks come next), else the students' marks.
     */
    public void onEditMarksDoneClicked() {
        if (stats == null) {
            // Before any stats arrive, Done does nothing.
            return;
        }
        TestBaseModel test = presenter.getTestModel();
        TestPerformanceActivity activity = (TestPerformanceActivity) requireActivity();
        int maxMarks = 0;
        if (cb_sections.isChecked()) {
            // At least two sections are required, and the section adapter must accept all of them.
            if (sections.size() < 2 || !sectionAdapter.allSectionsValid()) {
                showToast(getString(R.string.enter_sections));
                return;
            }
            for (TestSections section : sections) {
                // The total is the sum of the section maxima, for example 30 + 20 = 50.
                maxMarks += section.getMaxMarks();
            }
            if (!sectionsSaved()) {
                // Only the sections and their total are saved here. The marks are saved by a later
                // Done, after the refetch from onSectionsUpdated makes sectionsSaved true.
                activity.presenter.updateSections(test.getBatchTestId(), sections, maxMarks);
                return;
            }
        } else {
            if (TextUtils.isEmpty(et_max_marks.getText().toString().trim())) {
                showToast(getString(R.string.enter_max_marks));
                return;
            }
            maxMarks = Integer.parseInt(et_max_marks.getText().toString().trim());
            // Switching from sections to a total first saves an empty section list with the new
            // maximum.
            if (!stats.getSections().isEmpty()) {
                activity.presenter.updateSections(test.getBatchTestId(), new ArrayList<>(), maxMarks);
                return;
            }
        }
        // Becomes true if any student has marks.
        boolean marked = false;
        for (StudentMarks student : studentsAdapter.getStudents()) {
            // Null marks mean not entered and are skipped. For example, with a maximum of 50, a
            // student with 52 blocks the save. Marks by section are also checked against the
            // total.
            if (student.getMarks() != null && student.getMarks() > maxMarks) {
                showToast(getString(R.string.marks_above_max));
                return;
            }
            marked |= student.getMarks() != null;
        }
        // There are three save paths: marks by section; a first upload when the stats have no
        // highest marks; otherwise an edit. On the total paths an SMS is requested only if the box
        // is ticked and someone has marks, while the section path passes the box as it is.
        if (cb_sections.isChecked()) {
            activity.presenter.updateSectionMarks(test.getBatchTestId(), maxMarks, studentsAdapter.getStudents(), cb_send_sms.isChecked());
        } else if (stats.getHighestMarks() == null) {
            activity.presenter.uploadStats(test.getBatchTestId(), studentsAdapter.getStudents(), maxMarks, cb_send_sms.isChecked() && marked);
        } else {
            activity.presenter.editStats(test.getBatchTestId(), studentsAdapter.getStudents(), maxMarks, cb_send_sms.isChecked() && marked);
        }
    }
}
