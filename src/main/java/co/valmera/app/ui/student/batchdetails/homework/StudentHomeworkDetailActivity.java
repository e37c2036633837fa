/*
 * Shows one homework and takes a student's answer. onCreate binds the views, injects and attaches
 * the presenter, and asks it for the homework given by the intent's id and batch code.
 * showHomeworkDetail stores the homework and sets every view. presenter.isNotificationEnabled()
 * chooses between the student layout (answer status, input or edit link) and the tutor one
 * (submitted count). Submitting sends the trimmed answer, and onHomeworkSubmitted reloads the
 * homework so the views show what was saved.
 */
package co.valmera.app.ui.student.batchdetails.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.homework.HomeworkDetail;
import co.valmera.app.ui.base.BaseActivity;

import app.deeplink2.DateUtils;
import app.homeworkdetail.di.HomeworkDetailPresenter;
import app.homeworkdetail.di.HomeworkDetailView;

import javax.inject.Inject;

/**
 * A homework of a batch: what to do (shortened until "read more") and the date to hand it in by;
 * a student writes their answer and hands it in, and may edit it later. A tutor sees how many
 * students handed it in.
 */
public class StudentHomeworkDetailActivity extends BaseActivity implements HomeworkDetailView {

    private static final String PARAM_HOMEWORK_ID = "param_homework_id";
    private static final String PARAM_BATCH_CODE = "param_batch_code";
    /**
     * The number of lines shown while shortened; onReadMoreClicked also uses this value to tell
     * the two states apart.
     */
    private static final int SHORT_LINES = 3;

    @Inject
    public HomeworkDetailPresenter<HomeworkDetailView> presenter;

    public TextView tv_title;
    public TextView tv_due_date;
    public TextView tv_description;
    public TextView tv_read_more;
    public TextView tv_status;
    public TextView tv_answer;
    public TextView tv_edit_answers;
    public EditText et_answer;
    public Button btn_submit;
    public TextView tv_submit;

    private Unbinder unbinder;
    private HomeworkDetail homework;

    public static Intent getIntent(Context context, int homeworkId, String batchCode) {
        // Builds the intent with both extras that loadHomework and onSubmitClicked read.
        return new Intent(context, StudentHomeworkDetailActivity.class).putExtra(PARAM_HOMEWORK_ID, homeworkId).putExtra(PARAM_BATCH_CODE, batchCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_detail);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        loadHomework();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    private void loadHomework() {
        // A missing id reads as 0, and a missing batch code reads as null.
        presenter.loadHomeworkDetail(getIntent().getIntExtra(PARAM_HOMEWORK_ID, 0), getIntent().getStringExtra(PARAM_BATCH_CODE));
    }

    @Override
    public void showHomeworkDetail(HomeworkDetail homeworkDetail) {
        // Kept for the edit and submit handlers, which read its answer and id, so they need a load
        // to have finished first.
        homework = homeworkDetail;
        tv_title.setText(homework.getTitle());
        tv_due_date.setText(getString(R.string.submit_by, DateUtils.formatDate(homework.getSubmissionDate(), "dd MMM yyyy")));
        tv_description.setText(homework.getDescription());
        // Every load starts shortened, so a reload after submitting collapses an expanded
        // description.
        tv_description.setMaxLines(SHORT_LINES);
        tv_read_more.setText(R.string.read_more);
        // Read more shows for any non-empty description, even one that fits in three lines.
        tv_read_more.setVisibility(TextUtils.isEmpty(homework.getDescription()) ? View.GONE : View.VISIBLE);
        // only a student hands homework in
        boolean student = presenter.isNotificationEnabled();
        tv_status.setText(student ? getString(homework.getAnswer() != null ? R.string.submitted : R.string.not_submitted)
                : getString(R.string.submitted_count, homework.getSubmittedCount()));
        tv_answer.setText(homework.getAnswer());
        // The input shows only to a student with no answer yet; a null answer means not handed in.
        showAnswerInput(student && homework.getAnswer() == null);
        tv_answer.setVisibility(homework.getAnswer() != null ? View.VISIBLE : View.GONE);
        // A student who has answered sees the answer and an edit link instead of the input.
        tv_edit_answers.setVisibility(student && homework.getAnswer() != null ? View.VISIBLE : View.GONE);
    }

    private void showAnswerInput(boolean show) {
        et_answer.setVisibility(show ? View.VISIBLE : View.GONE);
        btn_submit.setVisibility(show ? View.VISIBLE : View.GONE);
        tv_submit.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void onReadMoreClicked() {
        // Exactly 3 means shortened, and anything else (Integer.MAX_VALUE) means expanded; each
        // click flips between the two.
        boolean shortened = tv_description.getMaxLines() == SHORT_LINES;
        tv_description.setMaxLines(shortened ? Integer.MAX_VALUE : SHORT_LINES);
        tv_read_more.setText(shortened ? R.string.read_less : R.string.read_more);
    }

    public void onEditAnswersClicked() {
        // Fills the input with the current answer so editing starts from it; submit then sends the
        // edited text.
        et_answer.setText(homework.getAnswer());
        tv_answer.setVisibility(View.GONE);
        tv_edit_answers.setVisibility(View.GONE);
        showAnswerInput(true);
    }

    public void onSubmitClicked() {
        String answer = et_answer.getText().toString().trim();
        // An answer of only whitespace trims to empty and is refused with a prompt, so nothing is
        // sent.
        if (answer.isEmpty()) {
            showMessage(getString(R.string.write_answer));
            return;
        }
        hideKeyboard();
        presenter.submitHomework(homework.getHomeworkId(), getIntent().getStringExtra(PARAM_BATCH_CODE), answer);
    }

    @Override
    public void onHomeworkSubmitted() {
        // Reloads from the presenter instead of patching views, so status, answer and edit link
        // all come from the saved homework.
        loadHomework();
    }
}
