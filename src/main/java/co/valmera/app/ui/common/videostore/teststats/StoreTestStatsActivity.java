/*
 * Shows the user's stats for one test of a course. onCreate attaches the injected presenter,
 * titles the action bar from the intent and shows the attempts left. It then asks the presenter to
 * load the stats by course, batch test and content id. The presenter answers through
 * showTestStats, which hands the stats to StudentTestPerformanceActivity.showResult and lists the
 * sections.
 */
package co.valmera.app.ui.common.videostore.teststats;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.tests.student.StudentTestStatsv2;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity;

import app.teststats.ui.SolutionUrlClickListener;
import app.test.sections.ui.TestSectionsAdapter;
import app.teststats.ui.TestStatsPresenter;
import app.teststats.ui.TestStatsView;

/**
 * The user's result in a test of a course: marks, rank, accuracy, time taken, each section's
 * marks and the attempts left; the solutions open on the tests' web page.
 */
public class StoreTestStatsActivity extends BaseActivity implements TestStatsView {

    public TestStatsPresenter<TestStatsView> presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_test_stats);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(getIntent().getStringExtra("PARAM_TEST_NAME"));
        ((TextView) findViewById(R.id.tv_attempts_left)).setText(getString(R.string.attempts_left, getIntent().getIntExtra("PARAM_NO_OF_ATTEMPTS", 0)));
        // Missing ids default to 0 and a missing batch test id to null, and they go to the
        // presenter as they are.
        presenter.loadTestStats(getIntent().getIntExtra("PARAM_COURSE_ID", 0), getIntent().getStringExtra("PARAM_BATCH_TEST_ID"),
                getIntent().getIntExtra("PARAM_CONTENT_ID", 0));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showTestStats(StudentTestStatsv2 testStats) {
        StudentTestPerformanceActivity.showResult(this, testStats);
        RecyclerView sections = findViewById(R.id.rv_sections);
        sections.setLayoutManager(new LinearLayoutManager(this));
        // The callback is empty, so whatever the adapter reports through it is ignored on this
        // screen.
        sections.setAdapter(new TestSectionsAdapter(this, testStats.getSections(), false, true, () -> {
        }));
        View solutions = findViewById(R.id.btn_solutions);
        // TextUtils.isEmpty covers both null and empty, so the button hides when there is no
        // solution URL. Its listener is set either way.
        solutions.setVisibility(TextUtils.isEmpty(testStats.getSolutionUrl()) ? View.GONE : View.VISIBLE);
        solutions.setOnClickListener(new SolutionUrlClickListener(this, testStats));
    }
}
