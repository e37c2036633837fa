/*
 * Runs the compose screen in one of two modes, chosen in onCreate from the launching intent: an
 * SMS to one or several enquiries, or a broadcast to students picked on
 * SelectStudentFromBatchesActivity. Recipients and the single attachment live in lists shared with
 * the two adapters, which are notified after each change. onSendClicked checks the input and hands
 * the work to the presenter or, for a broadcast with an attachment, first to FileUploader. The
 * presenter answers through the ComposeMessageView methods, which either finish the screen on
 * success or reset the sending state.
 */
package co.valmera.app.ui.tutor.composemessage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.GetBatchesModel;
import co.valmera.app.data.model.chat.Message;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.tutor.composemessage.selectstudents.SelectStudentFromBatchesActivity;

import app.deeplink2.AppConstants;
import app.deeplink2.FileUploader;
import app.tutor.messaging.BroadcastUploadCallback;
import app.tutor.messaging.ComposeMessagePresenter;
import app.tutor.messaging.ComposeMessageView;
import app.tutor.messaging.MessageLengthWatcher;
import app.tutor.messaging.SelectedItemRemovedListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A tutor writes a message: a broadcast (text and an attachment) to students picked from their
 * batches, or an SMS to an enquirer (PARAM_ENQUIRY_ID, PARAM_ENQUIRY_MOBILE) or to several
 * (PARAM_ENQUIRY_IDS). The ring counts the SMS parts the text takes.
 */
public class CreateMessageActivity extends BaseActivity implements ComposeMessageView {

    /**
     * Request codes that tell apart the two results handled in onActivityResult.
     */
    private static final int REQUEST_STUDENTS = 101;
    private static final int REQUEST_ATTACHMENT = 102;
    /**
     * Type values set on Message: text only, or text with an attachment url.
     */
    private static final int MESSAGE_TYPE_TEXT = 1;
    private static final int MESSAGE_TYPE_ATTACHMENT = 2;

    public ComposeMessagePresenter<ComposeMessageView> presenter;
    public TextView tv_heading;
    public View ll_recipients;
    public TextView selected_text;
    public RecyclerView rv_selected_items;
    public RecyclerView rv_attachments;
    public DonutProgress donut_progress;
    public EditText et_message;
    public Button btn_send;

    private Unbinder unbinder;
    /**
     * Shared by reference with selectedItemsAdapter; replaced as a whole when the student picker
     * returns.
     */
    private final ArrayList<Selectable> selectedItems = new ArrayList<>();
    /**
     * Holds at most one attachment, because a new pick clears it first; shared with
     * attachmentsAdapter.
     */
    private final ArrayList<Attachment> attachments = new ArrayList<>();
    /**
     * Filled by showBatchList and handed to the student picker; empty until the presenter answers.
     */
    private final ArrayList<BatchList> batches = new ArrayList<>();
    private SelectedItemsAdapter selectedItemsAdapter;
    private AttachmentsAdapter attachmentsAdapter;
    private ProgressDialog sendingDialog;
    /**
     * -1 when the intent has no PARAM_ENQUIRY_ID, meaning this is not a single-enquiry SMS.
     */
    private int enquiryId;
    private int[] enquiryIds;

    public static ArrayList<Selectable> getSelectedItems(CreateMessageActivity activity) {
        return activity.selectedItems;
    }

    public static SelectedItemsAdapter getSelectedItemsAdapter(CreateMessageActivity activity) {
        return activity.selectedItemsAdapter;
    }

    /**
     * The message of the broadcast: the text typed, with the attachment uploaded at url.
     */
    public static Message buildAttachmentMessage(CreateMessageActivity activity, String url) {
        // Starts from the text message so the typed text is kept, then switches the type to
        // attachment.
        Message message = activity.buildTextMessage();
        message.setMessageType(MESSAGE_TYPE_ATTACHMENT);
        message.setAttachmentUrl(url);
        return message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_message);
        unbinder = ButterKnife.bind(this);
        // Views are bound before injection, and the presenter is attached before any presenter
        // call below, such as fetchBatches.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        enquiryId = getIntent().getIntExtra("PARAM_ENQUIRY_ID", -1);
        enquiryIds = getIntent().getIntArrayExtra("PARAM_ENQUIRY_IDS");

        et_message.addTextChangedListener(new MessageLengthWatcher(this));
        selectedItemsAdapter = new SelectedItemsAdapter(this, selectedItems, new SelectedItemRemovedListener(this));
        rv_selected_items.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_selected_items.setAdapter(selectedItemsAdapter);
        // The removal listener edits the shared list and then redraws; passing the presenter lets
        // rows show preview pictures.
        attachmentsAdapter = new AttachmentsAdapter(this, attachments, attachment -> {
            attachments.remove(attachment);
            attachmentsAdapter.notifyDataSetChanged();
        }, presenter);
        rv_attachments.setLayoutManager(new LinearLayoutManager(this));
        rv_attachments.setAdapter(attachmentsAdapter);
        btn_send.setOnClickListener(view -> onSendClicked());
        findViewById(R.id.tv_back).setOnClickListener(view -> finish());
        selected_text.setText(getString(R.string.selected_text, 0));

        // In SMS mode the recipient area and the attach button are hidden and no batches are
        // fetched, so attachments stays empty.
        if (isEnquirySms()) {
            tv_heading.setText(R.string.sms_to_enquiry);
            ll_recipients.setVisibility(View.GONE);
            findViewById(R.id.iv_attach).setVisibility(View.GONE);
        } else {
            presenter.fetchBatches();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    private boolean isEnquirySms() {
        // Either extra selects SMS mode; when both are present, onSendClicked prefers the single
        // enquiry.
        return enquiryId != -1 || enquiryIds != null;
    }

    private Message buildTextMessage() {
        Message message = new Message();
        message.setMessageType(MESSAGE_TYPE_TEXT);
        // Trimmed, so text made only of spaces counts as empty.
        message.setMessage(et_message.getText().toString().trim());
        return message;
    }

    public void onAddRecipientsClicked() {
        // Each item is cast to StudentBaseModel, which holds because the list is only filled from
        // the picker's students.
        ArrayList<StudentBaseModel> students = new ArrayList<>();
        for (Selectable item : selectedItems) {
            students.add((StudentBaseModel) item);
        }
        startActivityForResult(new Intent(this, SelectStudentFromBatchesActivity.class)
                .putParcelableArrayListExtra("param_batches", batches)
                .putParcelableArrayListExtra("param_selected_students", students), REQUEST_STUDENTS);
    }

    public void onAttachClicked() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_ATTACHMENT);
    }

    /**
     * Lets the message box scroll its own text inside the screen's scrolling.
     */
    public boolean onEditMessageTouched(View view, MotionEvent event) {
        // While a finger is down or moving, the parent is told not to intercept, so the box
        // scrolls its own text instead of the screen; ACTION_UP releases it. Returning false
        // leaves the event to the EditText.
        view.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        return false;
    }

    public void onEmptySpaceClicked() {
        et_message.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(et_message, InputMethodManager.SHOW_IMPLICIT);
    }

    public void onSendClicked() {
        String text = et_message.getText().toString().trim();
        // Sending needs text or an attachment. SMS mode cannot add an attachment, so passing this
        // check there means the text is not empty.
        if (text.isEmpty() && attachments.isEmpty()) {
            onError(R.string.enter_message);
            return;
        }
        if (enquiryId != -1) {
            // A missing CARETAKER_TUTOR_ID reaches the presenter as -1.
            presenter.sendEnquirySms(text, getIntent().getStringExtra("PARAM_ENQUIRY_MOBILE"), enquiryId,
                    getIntent().getIntExtra("CARETAKER_TUTOR_ID", -1));
        } else if (enquiryIds != null) {
            // For ids 3 and 7 the body becomes {"enquiryIds":[3,7],"messageText":text}.
            JsonArray ids = new JsonArray();
            for (int id : enquiryIds) {
                ids.add(id);
            }
            JsonObject body = new JsonObject();
            body.add("enquiryIds", ids);
            body.addProperty("messageText", text);
            presenter.sendMessageRequest(body);
        } else if (selectedItems.isEmpty()) {
            // A broadcast needs at least one recipient.
            onError(R.string.add_recipients_first);
        } else if (attachments.isEmpty()) {
            // The send button stays disabled until resetSendingState, so a second tap cannot start
            // another send.
            btn_send.setEnabled(false);
            showProgress(getString(R.string.sending), getString(R.string.sending_broadcast));
            presenter.sendBroadcast(selectedItems, buildTextMessage());
        } else {
            btn_send.setEnabled(false);
            showProgress("Step 1 of 2", "Uploading attachment...");
            // Only the first attachment is uploaded, and it is the only one the list can hold; the
            // upload result goes to BroadcastUploadCallback.
            FileUploader uploader = new FileUploader(new File(attachments.get(0).getUrl()), AppConstants.UPLOAD_PRESET);
            uploader.setCallback(new BroadcastUploadCallback(this));
            uploader.upload();
        }
    }

    public void showProgress(String title, String message) {
        // One dialog is reused across both steps; it cannot be cancelled, so it stays up until
        // resetSendingState dismisses it.
        if (sendingDialog == null) {
            sendingDialog = new ProgressDialog(this);
            sendingDialog.setCancelable(false);
        }
        sendingDialog.setTitle(title);
        sendingDialog.setMessage(message);
        sendingDialog.show();
    }

    @Override
    public void resetSendingState() {
        // Works even if no dialog was ever shown: only a showing dialog is dismissed, and the
        // button is re-enabled in every case.
        if (sendingDialog != null && sendingDialog.isShowing()) {
            sendingDialog.dismiss();
        }
        btn_send.setEnabled(true);
    }

    public void showError(String message) {
        onError(message);
    }

    @Override
    public void onEnquirySent() {
        showToast(getString(R.string.sms_sent));
        finish();
    }

    @Override
    public void showBatchesModel(GetBatchesModel getBatchesModel) {
        showBatchList(getBatchesModel.getData());
    }

    @Override
    public void showBatchList(ArrayList<BatchList> data) {
        batches.clear();
        // A null list leaves batches empty instead of failing.
        if (data != null) {
            batches.addAll(data);
        }
    }

    @Override
    public void onBroadcastSent() {
        showToast(getString(R.string.broadcast_sent));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and empty results are ignored for both requests.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_STUDENTS) {
            ArrayList<StudentBaseModel> students = data.getParcelableArrayListExtra("param_selected_students");
            // The picker returns the whole selection, not just additions, so the old list is
            // replaced.
            selectedItems.clear();
            selectedItems.addAll(students);
            selected_text.setText(getString(R.string.selected_text, selectedItems.size()));
            selectedItemsAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_ATTACHMENT && data.getData() != null) {
            try {
                // The picked content is copied into the cache so it can be uploaded from a file
                // path.
                File file = FileUploader.copyToCache(this, data.getData());
                String name = data.getData().getLastPathSegment();
                // the copy keeps the file's name, which the upload sends on
                File named = new File(file.getParentFile(), new File(name).getName());
                if (name != null && file.renameTo(named)) {
                    file = named;
                }
                // A new pick replaces the previous attachment.
                attachments.clear();
                attachments.add(new Attachment(file.getPath(), file.getName(), null));
                attachmentsAdapter.notifyDataSetChanged();
            } catch (IOException e) {
                // If the copy throws, an error is shown and attachments is left unchanged.
                onError(R.string.file_not_readable);
            }
        }
    }
}
