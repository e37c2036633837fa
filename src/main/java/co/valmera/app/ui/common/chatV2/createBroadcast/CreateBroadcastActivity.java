/*
 * Builds one broadcast to the users passed in "PARAM_SELECTED_LIST": the user types text, picks
 * one file or records a voice note, and taps send. A text-only send goes straight to the
 * presenter. With an attachment, FileUploader uploads the file first and AttachmentUploadCallback,
 * which is handed this activity, takes over, while buildAttachmentMessage turns an uploaded URL
 * into the message. Each click and touch listener is given this activity and calls its public
 * methods. The injected presenter is attached in onCreate, detached in onDestroy, and reports back
 * through hideProgress, onBroadcastSent and showRetry.
 */
package co.valmera.app.ui.common.chatV2.createBroadcast;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.chat.Message;
import co.valmera.app.data.model.chatV2.ChatUser;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.tutor.composemessage.AttachmentsAdapter;

import app.broadcast.create.listeners.AttachClickListener;
import app.broadcast.create.listeners.AttachmentRemovedListener;
import app.broadcast.create.listeners.AttachmentUploadCallback;
import app.broadcast.create.listeners.BroadcastSenderView;
import app.broadcast.create.listeners.ConfirmDismissClickListener;
import app.broadcast.create.listeners.CreateBroadcastView;
import app.broadcast.create.listeners.DismissDialogClickListener;
import app.broadcast.create.listeners.RecordTouchListener;
import app.broadcast.create.listeners.ResetDialogClickListener;
import app.broadcast.create.listeners.RetryClickListener;
import app.broadcast.create.listeners.SendClickListener;
import app.broadcast.create.listeners.ShowDialogClickListener;
import app.deeplink2.AppConstants;
import app.deeplink2.FileUploader;
import app.deeplink2.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A broadcast: one message (a text, or a file or voice note uploaded first) to the users picked
 * ("PARAM_SELECTED_LIST"), each of whom gets it in the broadcast conversation.
 */
public class CreateBroadcastActivity extends BaseActivity implements CreateBroadcastView {

    /**
     * Request code for the system file picker; onActivityResult acts only on this code.
     */
    private static final int REQUEST_ATTACHMENT = 12;

    /**
     * Set by the inject call in onCreate, which must run before presenter.attachView is used.
     */
    public BroadcastSenderView<CreateBroadcastView> presenter;
    /**
     * Stays an empty list when the intent carries no selection, so the recipient count then reads
     * zero.
     */
    public ArrayList<ChatUser> selectedRecipients = new ArrayList<>();
    /**
     * Holds at most one attachment, because attach clears the list before adding.
     */
    public ArrayList<Attachment> attachments = new ArrayList<>();
    public AttachmentsAdapter attachmentsAdapter;
    public Dialog dialog;
    /**
     * Set true only after recorder.start succeeds, and set false at the start of stopRecording.
     */
    public boolean isRecording;
    private EditText messageText;
    private ProgressDialog progress;
    private MediaRecorder recorder;
    /**
     * The file the current voice note is written to: a new name in the cache directory for each
     * recording, built from the current time in milliseconds.
     */
    private File recording;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_broadcast);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // An unchecked cast of the serialized extra; a missing extra keeps the empty default list.
        ArrayList<ChatUser> picked = (ArrayList<ChatUser>) getIntent().getSerializableExtra("PARAM_SELECTED_LIST");
        if (picked != null) {
            selectedRecipients = picked;
        }
        messageText = findViewById(R.id.et_message);
        messageText.setText(getIntent().getStringExtra("extra_message"));
        ((TextView) findViewById(R.id.tv_recipients)).setText(getResources().getQuantityString(R.plurals.broadcast_recipients,
                selectedRecipients.size(), selectedRecipients.size()));
        attachmentsAdapter = new AttachmentsAdapter(this, attachments, new AttachmentRemovedListener(this));
        RecyclerView list = findViewById(R.id.rv_attachments);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(attachmentsAdapter);
        // The discard dialog is built once and reused; its three buttons discard the broadcast,
        // keep editing, or clear the form.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_discard_broadcast);
        dialog.findViewById(R.id.tv_discard).setOnClickListener(new ConfirmDismissClickListener(this));
        dialog.findViewById(R.id.tv_keep).setOnClickListener(new DismissDialogClickListener(this));
        dialog.findViewById(R.id.tv_clear).setOnClickListener(new ResetDialogClickListener(this));
        findViewById(R.id.tv_cancel_broadcast).setOnClickListener(new ShowDialogClickListener(this));
        findViewById(R.id.tv_attach).setOnClickListener(new AttachClickListener(this));
        findViewById(R.id.tv_record).setOnTouchListener(new RecordTouchListener(this, null));
        findViewById(R.id.btn_send).setOnClickListener(new SendClickListener(this));
        findViewById(R.id.btn_retry).setOnClickListener(new RetryClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Releases a recorder that is still open when the screen closes during a recording.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        presenter.detachView();
        super.onDestroy();
    }

    public void attachFile() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_ATTACHMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled pick and any result that carries no URI.
        if (requestCode == REQUEST_ATTACHMENT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // An IOException while turning the URI into a File shows the generic error and
                // leaves the current attachment in place.
                attach(FileUtils.getFile(this, data.getData()));
            } catch (IOException e) {
                onError(R.string.api_error);
            }
        }
    }

    private void attach(File file) {
        attachments.clear();
        // The extension is the text after the last dot, so "voice_1.m4a" gives "m4a". A name with
        // no dot gives lastIndexOf -1, so the whole name is used, as in "notes" giving "notes".
        attachments.add(new Attachment(file.getPath(), file.getName(), file.getName().substring(file.getName().lastIndexOf('.') + 1)));
        attachmentsAdapter.notifyDataSetChanged();
    }

    /**
     * A text goes as it is; a file is uploaded first (step 1 of 2) and then sent.
     */
    @SuppressWarnings("unchecked")
    public void send() {
        // The text is trimmed, so text made only of spaces counts as empty.
        String text = messageText.getText().toString().trim();
        if (TextUtils.isEmpty(text) && attachments.isEmpty()) {
            showMessage(getString(R.string.broadcast_empty));
            return;
        }
        // The retry button is hidden for each attempt; showRetry brings it back.
        findViewById(R.id.btn_retry).setVisibility(View.GONE);
        if (attachments.isEmpty()) {
            showProgress(getString(R.string.broadcast_sending), text);
            Message message = new Message();
            message.setMessageType(1);
            message.setMessage(text);
            // The double cast passes the same list object under a different generic type; no copy
            // is made and no element is checked.
            presenter.sendBroadcast((ArrayList<Selectable>) (ArrayList<?>) selectedRecipients, message, "");
        } else {
            // Only the first attachment is uploaded, and attach never keeps more than one.
            showProgress("Step 1 of 2", "Uploading attachment...");
            File file = new File(attachments.get(0).getUrl());
            FileUploader uploader = new FileUploader(file, AppConstants.UPLOAD_PRESET);
            uploader.setCallback(new AttachmentUploadCallback(this));
            // The result arrives in AttachmentUploadCallback; the progress dialog stays up until
            // hideProgress is called.
            uploader.upload();
        }
    }

    /**
     * The message of an uploaded file, with the text typed beside it.
     */
    public Message buildAttachmentMessage(String url) {
        // Type 2 marks an attachment, where a text-only send uses 1. The text field is read when
        // this is called, so edits made during the upload are included.
        Message message = new Message();
        message.setMessageType(2);
        message.setAttachmentUrl(url);
        message.setMessage(messageText.getText().toString().trim());
        return message;
    }

    /**
     * Runs the whole send again, so a broadcast with an attachment is uploaded again from the
     * start.
     */
    public void retry() {
        send();
    }

    /**
     * Clears the text and the attachment but leaves the screen open.
     */
    public void reset() {
        messageText.setText("");
        attachments.clear();
        attachmentsAdapter.notifyDataSetChanged();
    }

    public void confirmDismiss() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * MediaRecorder needs this order: source, output format, encoder, output file, prepare, then
     * start. Calling them out of order throws IllegalStateException.
     */
    public void startRecording() {
        try {
            recording = new File(getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recording.getPath());
            recorder.prepare();
            recorder.start();
            isRecording = true;
        } catch (IOException | RuntimeException e) {
            // On any failure the recorder is released and cleared, and isRecording stays false.
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
            onError(R.string.chat_recording_failed);
        }
    }

    public void stopRecording() {
        isRecording = false;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, and
            // then the file is not attached. If no recorder is open, the call throws a
            // NullPointerException, which the same catch turns into the error message.
            recorder.stop();
            attach(recording);
        } catch (RuntimeException e) {
            onError(R.string.chat_recording_failed);
        } finally {
            if (recorder != null) {
                recorder.release();
            }
        }
        recorder = null;
    }

    public void showProgress(String title, String message) {
        // A single non-cancelable dialog is created on first use and then reused, with only its
        // title and message changing.
        if (progress == null) {
            progress = new ProgressDialog(this);
            progress.setCancelable(false);
        }
        progress.setTitle(title);
        progress.setMessage(message);
        progress.show();
    }

    @Override
    public void hideProgress() {
        // Checks for null because hideProgress can be called before any dialog has been shown.
        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    public void onBroadcastSent() {
        showToast(getString(R.string.broadcast_sent));
        // Finishes with RESULT_OK so the calling screen can tell that the broadcast was sent.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showRetry() {
        // Shows the retry button, which send hides again on the next attempt.
        findViewById(R.id.btn_retry).setVisibility(View.VISIBLE);
    }
}
