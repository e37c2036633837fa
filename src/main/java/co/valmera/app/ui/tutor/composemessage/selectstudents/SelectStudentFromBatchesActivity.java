/*
 * Lets the tutor choose students batch by batch and returns the full choice to the compose screen.
 * The choice lives in selectedStudentMap, keyed by student id; selectedItems is a copy of its
 * values that feeds the chip list and is rebuilt by refreshSelectedItems. Picking a batch from the
 * dialog shows its students, with ticks taken from the map, and Done returns the map's values as
 * "param_selected_students". The batches come only from the intent; none are fetched here.
 */
package co.valmera.app.ui.tutor.composemessage.selectstudents;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter;
import co.valmera.app.ui.tutor.composemessage.SelectedItemsAdapter;

import app.base.MvpView;
import tutor.selectstudents.SelectStudentsCallback;
import tutor.selectstudents.SelectStudentsPresenter;
import tutor.selectstudents.SelectedItemRemovalListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The tutor picks the students of a message: a batch at a time (from the batches the compose
 * screen hands over, "param_batches"), its students ticked; the chosen ones show as chips and go
 * back to the compose screen ("param_selected_students").
 */
public class SelectStudentFromBatchesActivity extends BaseActivity {

    public SelectStudentsPresenter<MvpView> presenter;
    public TextView tv_batch_name;
    public View ll_recipients;
    public RecyclerView rv_students;
    public RecyclerView rv_selected_items;

    private Unbinder unbinder;
    private ArrayList<BatchList> batches;
    private SelectMultiItemAdapter studentsAdapter;
    /**
     * Keyed by student id, so a student ticked in two batches is held once; insertion order sets
     * the order of the chips and of the returned list.
     */
    private final LinkedHashMap<Integer, StudentBaseModel> selectedStudentMap = new LinkedHashMap<>();
    /**
     * Shown by selectedItemsAdapter and written only by refreshSelectedItems, so it mirrors the
     * map.
     */
    private final ArrayList<Selectable> selectedItems = new ArrayList<>();
    private SelectedItemsAdapter selectedItemsAdapter;

    public static SelectMultiItemAdapter getStudentsAdapter(SelectStudentFromBatchesActivity activity) {
        return activity.studentsAdapter;
    }

    public static LinkedHashMap<Integer, StudentBaseModel> getSelectedStudentMap(SelectStudentFromBatchesActivity activity) {
        return activity.selectedStudentMap;
    }

    public static ArrayList<Selectable> getSelectedItems(SelectStudentFromBatchesActivity activity) {
        return activity.selectedItems;
    }

    public static SelectedItemsAdapter getSelectedItemsAdapter(SelectStudentFromBatchesActivity activity) {
        return activity.selectedItemsAdapter;
    }

    /**
     * The chips follow the chosen students.
     */
    public static void refreshSelectedItems(SelectStudentFromBatchesActivity activity) {
        // Rebuilt from scratch rather than edited: a map of {12: A, 40: B} gives the chips A, B in
        // that order.
        activity.selectedItems.clear();
        activity.selectedItems.addAll(activity.selectedStudentMap.values());
        activity.selectedItemsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_student_from_batches);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // Null when the extra is missing; onSelectBatchClicked checks for that.
        batches = getIntent().getParcelableArrayListExtra("param_batches");
        ArrayList<StudentBaseModel> selected = getIntent().getParcelableArrayListExtra("param_selected_students");
        // Students already chosen on the compose screen seed the map, so they stay chosen unless
        // removed.
        if (selected != null) {
            for (StudentBaseModel student : selected) {
                selectedStudentMap.put(student.getStudentId(), student);
            }
        }
        selectedItemsAdapter = new SelectedItemsAdapter(this, selectedItems, new SelectedItemRemovalListener(this));
        rv_selected_items.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_selected_items.setAdapter(selectedItemsAdapter);
        rv_students.setLayoutManager(new LinearLayoutManager(this));
        refreshSelectedItems(this);
        // Set once here from the initial selection; nothing in this class changes it afterwards.
        ll_recipients.setVisibility(selectedItems.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_done).setOnClickListener(view -> onDoneClicked());
        findViewById(R.id.tv_back).setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    public void onSelectBatchClicked() {
        if (batches == null || batches.isEmpty()) {
            onError(R.string.no_batches_to_message);
            return;
        }
        String[] names = new String[batches.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = batches.get(i).getName();
        }
        // which is the tapped index in names, built in the same order as batches, so it selects
        // the matching batch.
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_batch)
                .setItems(names, (dialog, which) -> showStudents(batches.get(which)))
                .show();
    }

    /**
     * The batch's students, those chosen already ticked.
     */
    private void showStudents(BatchList batch) {
        tv_batch_name.setText(batch.getName());
        ArrayList<Selectable> students = new ArrayList<>();
        for (StudentBaseModel student : batch.getStudents()) {
            // Ticks are set on the student objects from the map each time a batch is shown, so a
            // student chosen in another batch appears ticked here too.
            student.setIsSelected(selectedStudentMap.containsKey(student.getStudentId()));
            students.add(student);
        }
        // A new adapter for each batch replaces the previous batch's list.
        studentsAdapter = new SelectMultiItemAdapter(this, students);
        rv_students.setAdapter(studentsAdapter);
        new SelectStudentsCallback(this).onActionDone();
    }

    private void onDoneClicked() {
        // A new list of the map's values, in the order the students were first added.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("param_selected_students", new ArrayList<>(selectedStudentMap.values())));
        finish();
    }
}
