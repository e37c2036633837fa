/*
 * Shows one notice taken from the intent and lets its owner edit or delete it through dialogs,
 * reporting any change back with RESULT_OK. The presenter decides ownership and formats the
 * posted-by line. The dialogs' listeners receive this activity, and results return through
 * showDescription, onAnnouncementUpdated, onAnnouncementDeleted and finishScreen. The text in
 * tv_description is the current text, and getDescription reads it for both dialogs.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.notices.history.NoticeHistoryItem;
import co.valmera.app.ui.base.BaseActivity;

import app.announcement.preview.AnnouncementOptionsListener;
import app.announcement.preview.AnnouncementPreviewPresenter;
import app.announcement.preview.AnnouncementPreviewView;
import app.announcement.preview.AnnouncementSubmitListener;
import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.SourcePresenter;

import javax.inject.Inject;

/**
 * A notice of a batch (PARAM_BATCH_CODE) or an announcement of a course (PARAM_COURSE_ID): its
 * text and who sent it when; its sender edits or deletes it. A change is handed back with
 * RESULT_OK.
 */
public class AnnouncementPreviewActivity extends BaseActivity implements AnnouncementPreviewView {

    public static final String PARAM_ANNOUNCEMENT = "param_announcement";
    public static final String PARAM_BATCH_CODE = "param_batch_code";
    public static final String PARAM_COURSE_ID = "param_course_id";

    @Inject
    public AnnouncementPreviewPresenter<AnnouncementPreviewView> presenter;

    public TextView tv_description;

    private NoticeHistoryItem announcement;
    private ConfirmDialog deleteDialog;
    private SourcePresenter editDialog;

    public static Intent getIntent(Context context, NoticeHistoryItem announcement, String batchCode) {
        return new Intent(context, AnnouncementPreviewActivity.class)
                .putExtra(PARAM_ANNOUNCEMENT, announcement)
                .putExtra(PARAM_BATCH_CODE, batchCode);
    }

    /**
     * Batch or course is told apart only by whether the batch code extra is present, and getIntent
     * here always puts it.
     */
    public static boolean isBatchAnnouncement(AnnouncementPreviewActivity activity) {
        return activity.getIntent().hasExtra(PARAM_BATCH_CODE);
    }

    public static String getBatchCode(AnnouncementPreviewActivity activity) {
        return activity.getIntent().getStringExtra(PARAM_BATCH_CODE);
    }

    /**
     * Returns 0 when no course id was put in the intent.
     */
    public static int getCourseCode(AnnouncementPreviewActivity activity) {
        return activity.getIntent().getIntExtra(PARAM_COURSE_ID, 0);
    }

    public static NoticeHistoryItem getAnnouncement(AnnouncementPreviewActivity activity) {
        return activity.announcement;
    }

    /**
     * These expose the notice and the open dialogs to code that is handed this activity.
     */
    public static ConfirmDialog getDeleteDialog(AnnouncementPreviewActivity activity) {
        return activity.deleteDialog;
    }

    public static SourcePresenter getEditDialog(AnnouncementPreviewActivity activity) {
        return activity.editDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_preview);
        // Injection comes before attachView and before any presenter call below.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        announcement = getIntent().getParcelableExtra(PARAM_ANNOUNCEMENT);
        tv_description = findViewById(R.id.tv_description);
        tv_description.setText(announcement.getDescription());
        ((TextView) findViewById(R.id.tv_posted_by)).setText(presenter.getPostedByText(announcement.getTime(), announcement.getTutorName()));
        // Edit and delete show only when the presenter says the notice's user id belongs to its
        // owner.
        findViewById(R.id.ll_actions).setVisibility(presenter.isOwner(announcement.getUserId()) ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_edit).setOnClickListener(view -> onEditClicked());
        findViewById(R.id.tv_delete).setOnClickListener(view -> onDeleteClicked());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private void onEditClicked() {
        editDialog = SourcePresenter.newInstance(getString(R.string.edit_notice), getString(R.string.notice_hint),
                getString(android.R.string.cancel), getString(R.string.save));
        // The dialog starts from the text on screen rather than the intent's notice, so a second
        // edit begins from the saved text.
        editDialog.setInputText(getDescription());
        editDialog.setListener(new AnnouncementSubmitListener(this));
        editDialog.show(getSupportFragmentManager(), SourcePresenter.TAG);
    }

    private void onDeleteClicked() {
        deleteDialog = ConfirmDialog.newInstance(getString(android.R.string.cancel), getString(R.string.delete),
                getString(R.string.delete_notice), getDescription());
        deleteDialog.setListener(new AnnouncementOptionsListener(this));
        deleteDialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    @Override
    public String getDescription() {
        return tv_description.getText().toString();
    }

    @Override
    public void finishScreen() {
        // Closing with RESULT_OK makes the notices tab reload.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAnnouncementDeleted() {
        showToast(getString(R.string.notice_deleted));
    }

    @Override
    public void onAnnouncementUpdated() {
        // RESULT_OK is set without finishing, so leaving later still makes the tab reload with the
        // edited text.
        editDialog.reset();
        setResult(RESULT_OK);
    }

    @Override
    public void showDescription(String description) {
        tv_description.setText(description);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
