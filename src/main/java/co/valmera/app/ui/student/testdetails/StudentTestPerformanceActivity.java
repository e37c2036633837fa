/*
 * Takes a test from the intent, hands it to the presenter, shows its date and asks the presenter
 * for the student's stats. The presenter replies with showStudentStats or showNoStats. The attempt
 * button asks the presenter for the test's link, and showTestLink opens it in the web test screen.
 * showResult is static and finds its views by id, so any result screen whose layout has those ids
 * can reuse it.
 */
package co.valmera.app.ui.student.testdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.tests.student.StudentTestStatsv2;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.student.testdetails.givetest.WebTestActivity;

import app.deeplink2.AppConstants;
import app.deeplink2.DateUtils;
import app.test.sections.ui.TestSectionsAdapter;
import app.testdetails.editmarks.TestDetailsMvpPresenter;
import app.testdetails.editmarks.TestDetailsMvpView;

import java.util.Locale;

import javax.inject.Inject;

/**
 * A student's (or a parent's child's) result in a test of their batch: marks, rank, accuracy, time
 * taken and each section's marks; an online test still open can be taken again.
 */
public class StudentTestPerformanceActivity extends BaseActivity implements TestDetailsMvpView {

    private static final String PARAM_TEST = "param_test";
    private static final String PARAM_ONGOING = "param_ongoing";

    @Inject
    public TestDetailsMvpPresenter<TestDetailsMvpView> presenter;

    public TextView tv_test_date;
    public TextView tv_marks;
    public TextView tv_rank;
    public TextView tv_accuracy;
    public TextView tv_time_taken;
    public TextView tv_no_stats;
    public RecyclerView rv_sections;
    public View btn_attempt;

    /**
     * ongoing matters only for online tests, where it decides whether the attempt button shows.
     */
    public static Intent getIntent(Context context, TestBaseModel test, boolean ongoing) {
        return new Intent(context, StudentTestPerformanceActivity.class).putExtra(PARAM_TEST, test).putExtra(PARAM_ONGOING, ongoing);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_test_stats);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        TestBaseModel test = getIntent().getParcelableExtra(PARAM_TEST);
        // Set first, since the attempt click later reads the model back with getTestModel.
        presenter.setTestModel(test);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(test.getTestName());
        tv_test_date = findViewById(R.id.tv_test_date);
        tv_marks = findViewById(R.id.tv_marks);
        tv_rank = findViewById(R.id.tv_rank);
        tv_accuracy = findViewById(R.id.tv_accuracy);
        tv_time_taken = findViewById(R.id.tv_time_taken);
        tv_no_stats = findViewById(R.id.tv_no_stats);
        rv_sections = findViewById(R.id.rv_sections);
        rv_sections.setLayoutManager(new LinearLayoutManager(this));
        btn_attempt = findViewById(R.id.btn_attempt);
        boolean online = test.getTestType() == AppConstants.TestType.Online.getValue();
        // An online test is dated by its end time, any other test by its start time.
        tv_test_date.setText(presenter.convertLocalDate(online ? test.getEndTime() : test.getStartTime()));
        // Both conditions are needed: an online test, and ongoing set in the intent. The extra
        // counts as false when it is absent.
        btn_attempt.setVisibility(online && getIntent().getBooleanExtra(PARAM_ONGOING, false) ? View.VISIBLE : View.GONE);
        btn_attempt.setOnClickListener(view -> presenter.getTestLink(presenter.getTestModel()));
        presenter.fetchStudentStats(test.getBatchTestId(), test.getBatchCode());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void showStudentStats(StudentTestStatsv2 stats) {
        // Hides the no-stats note in case showNoStats ran earlier.
        tv_no_stats.setVisibility(View.GONE);
        // Whole marks print without decimals, so 45.0 shows "45" and 45.5 shows "45.5". A rank of
        // -1 leaves the rank blank, accuracy is rounded (87.6 to 88), and any null figure leaves
        // its label empty.
        showResult(this, stats);
        // The sections list gets an empty callback, so nothing runs through it on this screen.
        rv_sections.setAdapter(new TestSectionsAdapter(this, stats.getSections(), false, true, () -> {
        }));
    }

    /**
     * A student's marks, rank, accuracy and time taken, as the result screens show them.
     */
    public static void showResult(BaseActivity screen, StudentTestStatsv2 stats) {
        ((TextView) screen.findViewById(R.id.tv_marks)).setText(stats.getScoredMarks() == null ? screen.getString(R.string.no_marks_yet)
                : screen.getString(R.string.marks_of, String.format(Locale.ENGLISH, stats.getScoredMarks() % 1 == 0 ? "%.0f" : "%.1f", stats.getScoredMarks()), stats.getMaxMarks()));
        ((TextView) screen.findViewById(R.id.tv_rank)).setText(stats.getRank() == -1 ? "" : screen.getString(R.string.rank_of, stats.getRank(), stats.getTotalStudents()));
        ((TextView) screen.findViewById(R.id.tv_accuracy)).setText(stats.getAccuracy() == null ? "" : screen.getString(R.string.accuracy, Math.round(stats.getAccuracy())));
        ((TextView) screen.findViewById(R.id.tv_time_taken)).setText(stats.getTimeTaken() == null ? "" : DateUtils.formatDuration(stats.getTimeTaken(), screen));
    }

    @Override
    public void showNoStats() {
        // Only shows the note; any figures set earlier stay as they are.
        tv_no_stats.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTestLink(TestLinkModel.TestLink body, TestBaseModel testModel) {
        // The URL comes from the presenter's reply, and the title from the test model passed back
        // with it.
        startActivity(WebTestActivity.getIntent(this, body.getUrl(), testModel.getTestName()));
    }
}
