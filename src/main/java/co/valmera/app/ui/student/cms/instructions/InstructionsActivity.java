/*
 * Walks a student through one test. onCreate reads the test id and access token from the intent
 * and asks the presenter for the instructions, which come back through showTestInstructions.
 * Attempting calls the presenter's startTest, and showQuestions then keeps the student test id and
 * question list, builds one pager page per question and hides the instructions. The next button
 * pages forward and, on the last page, submits that same list, which getQuestions also exposes
 * while each page is made from its index alone. showResult ends the screen.
 */
package co.valmera.app.ui.student.cms.instructions;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.cms.submit.SubmitTestResponse;
import co.valmera.app.data.model.cms.test.Question;
import co.valmera.app.data.model.cms.test.TestGetResponse;
import co.valmera.app.data.model.cms.test.TestInstructions;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.HomePagerAdapter;
import co.valmera.app.ui.student.cms.question.SingleQuesFragment;

import app.instructions.di.InstructionsPresenter;
import app.instructions.di.InstructionsView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * A test of a course in the tests library: its instructions, then (attempted) its questions one
 * a page, handed in with the student's answers; the marks scored show and the course loads its
 * content again. The test's calls carry the access token the course gave for it (PARAM_CMS_ACT).
 */
public class InstructionsActivity extends BaseActivity implements InstructionsView {

    public static final String PARAM_TEST_ID = "PARAM_TEST_ID";
    public static final String PARAM_CMS_ACT = "PARAM_CMS_ACT";

    @Inject
    public InstructionsPresenter<InstructionsView> presenter;

    public View ll_instructions;
    public TextView tv_test_name;
    public TextView tv_test_info;
    public TextView tv_instructions;
    public View ll_questions;
    public ViewPager view_pager;
    public Button btn_next;

    private Unbinder unbinder;
    private String testId;
    private String cmsAccessToken;
    /**
     * Issued when the test starts and needed to submit it; null until showQuestions runs.
     */
    private String studentTestId;
    /**
     * Starts empty so getQuestions and the next button have a list before a test starts;
     * showQuestions replaces it, and that same list is what submitTest receives.
     */
    private ArrayList<Question> questions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The questions are not kept, so a recreated test starts again from its instructions
        // and restores no question page.
        super.onCreate(null);
        setContentView(R.layout.activity_test_instructions);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        // Attached before loadTestInstructions below, since every answer from the presenter
        // arrives through this view's callbacks.
        presenter.attachView(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        testId = getIntent().getStringExtra(PARAM_TEST_ID);
        cmsAccessToken = getIntent().getStringExtra(PARAM_CMS_ACT);
        presenter.loadTestInstructions(cmsAccessToken, testId);
    }

    @Override
    protected void onDestroy() {
        // Detached before unbinding so no late presenter callback reaches views the unbinder has
        // released.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showTestInstructions(TestInstructions testInstructions) {
        setTitle(testInstructions.getTestName());
        tv_test_name.setText(testInstructions.getTestName());
        tv_test_info.setText(getString(R.string.test_instructions_info, testInstructions.getQuestionsCount(),
                testInstructions.getDuration(), testInstructions.getTotalMarks()));
        tv_instructions.setText(testInstructions.getInstructions());
    }

    public void onAttemptTestClicked() {
        presenter.startTest(cmsAccessToken, testId);
    }

    @Override
    public void showQuestions(TestGetResponse.TestData testData) {
        studentTestId = testData.getStudentTestId();
        questions = testData.getQuestions();
        HomePagerAdapter pages = new HomePagerAdapter(getSupportFragmentManager());
        // Tab titles are one-based: the question at index 0 gets the title "1".
        for (int i = 0; i < questions.size(); i++) {
            pages.addTab(String.valueOf(i + 1), SingleQuesFragment.newInstance(i));
        }
        view_pager.setAdapter(pages);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The last page offers submitting: with 4 questions, position 3 shows the submit
                // label and positions 0 to 2 show next.
                btn_next.setText(position == questions.size() - 1 ? R.string.submit_test : R.string.next);
            }
        });
        // The listener only fires on a page change, so the first page's label is set here; with a
        // single question that page is already the last.
        btn_next.setText(questions.size() == 1 ? R.string.submit_test : R.string.next);
        btn_next.setOnClickListener(view -> onNextClicked());
        ll_instructions.setVisibility(View.GONE);
        ll_questions.setVisibility(View.VISIBLE);
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    /**
     * The next question, or, after the last one, the answers handed in.
     */
    public void onNextClicked() {
        // Example with 3 questions: from item 1 the pager moves to item 2, and from item 2 the
        // test is submitted. An empty list gives a limit of -1, so a click submits at once.
        if (view_pager.getCurrentItem() < questions.size() - 1) {
            view_pager.setCurrentItem(view_pager.getCurrentItem() + 1);
        } else {
            presenter.submitTest(cmsAccessToken, testId, studentTestId, questions);
        }
    }

    @Override
    public void showResult(SubmitTestResponse.Result result) {
        // A score printed with a trailing .0 loses it, so 8.0 shows as 8 while 7.5 stays as it is.
        showToast(getString(R.string.test_scored, String.valueOf(result.getScoredMarks()).replaceAll("\\.0$", ""), result.getMaxMarks()));
        // RESULT_OK tells the screen that started this one that a test was handed in.
        setResult(RESULT_OK);
        finish();
    }
}
