/*
 * Shows six rows, one per grade, where the tutor types each grade's lowest percentage; typing in a
 * row fills the highest percentage of the row below. Loaded settings fill the fields through
 * showGradingSettings. Save gathers all six into a JSON object for the presenter, and the
 * presenter's success call closes the screen.
 */
package co.valmera.app.ui.common.customgrading;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.gradingSetting.GradingSetting;
import co.valmera.app.ui.base.BaseActivity;

import app.grading.settings.EmptyGradeWatcher;
import app.grading.settings.GradingPresenterContract;
import app.grading.settings.GradingTextWatcher;
import app.grading.settings.GradingView;
import app.grading.settings.SaveClickListener;

import com.google.gson.JsonObject;

/**
 * A tutor's grading of test results: the lowest percentage of each grade from A to F. Each
 * grade's highest percentage is one below the lowest of the grade above; F starts at 0.
 */
public class CustomGradingActivity extends BaseActivity implements GradingView {

    /**
     * Parallel to GRADE_ROWS: index 0 is A, the top grade, and index 5 is F.
     */
    private static final String[] GRADES = {"A", "B", "C", "D", "E", "F"};
    private static final int[] GRADE_ROWS = {R.id.layout_grade_a, R.id.layout_grade_b, R.id.layout_grade_c,
            R.id.layout_grade_d, R.id.layout_grade_e, R.id.layout_grade_f};

    public GradingPresenterContract<GradingView> presenter;
    public View[] gradeRows = new View[GRADES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_grading);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        for (int grade = 0; grade < GRADES.length; grade++) {
            gradeRows[grade] = findViewById(GRADE_ROWS[grade]);
            ((TextView) gradeRows[grade].findViewById(R.id.tv_grade)).setText(GRADES[grade]);
            // The watchers are attached before fetchGrades runs, so loaded values fire them just
            // as typed ones do.
            minView(grade).addTextChangedListener(new GradingTextWatcher(this, grade));
        }
        // A's highest is fixed at 100, since no row above sets it.
        maxView(0).setText("100");
        minView(GRADES.length - 1).addTextChangedListener(new EmptyGradeWatcher(this));
        findViewById(R.id.btn_save).setOnClickListener(new SaveClickListener(this));
        presenter.fetchGrades();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    public EditText minView(int grade) {
        // The rows share one layout, so the same ids are looked up inside the given row.
        return gradeRows[grade].findViewById(R.id.et_min);
    }

    public TextView maxView(int grade) {
        return gradeRows[grade].findViewById(R.id.tv_max);
    }

    @Override
    public void showGradingSettings(GradingSetting settings) {
        for (int grade = 0; grade < GRADES.length; grade++) {
            Integer min = settings.get(GRADES[grade]);
            // A grade missing from the settings leaves its field empty.
            minView(grade).setText(min != null ? String.valueOf(min) : "");
        }
    }

    /**
     * The grade below the changed one ends one below its new lowest percentage.
     */
    public static void onGradeTextChanged(CustomGradingActivity activity, String text, int gradeType) {
        // F, the last row, has no row below to update. Example: typing 80 as B's lowest (index 1)
        // sets C's highest (index 2) to 79. Clearing B's field clears C's highest.
        if (gradeType + 1 < GRADES.length) {
            activity.maxView(gradeType + 1).setText(text.isEmpty() ? "" : String.valueOf(Integer.parseInt(text) - 1));
        }
    }

    public static void onSaveClicked(CustomGradingActivity activity) {
        JsonObject settings = new JsonObject();
        for (int grade = 0; grade < GRADES.length; grade++) {
            String min = activity.minView(grade).getText().toString();
            // The first empty grade, counting down from A, stops the save with a message that
            // names it; nothing is sent.
            if (min.isEmpty()) {
                activity.showMessage(activity.getString(R.string.err_grade_empty, GRADES[grade]));
                return;
            }
            // Keys are the grade letters and values are whole percentages, such as A: 90.
            settings.addProperty(GRADES[grade], Integer.parseInt(min));
        }
        activity.presenter.updateGrades(settings);
    }

    @Override
    public void onGradesUpdated() {
        // The screen closes only after the presenter reports success.
        showToast(getString(R.string.grades_updated));
        finish();
    }
}
