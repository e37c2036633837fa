/*
 * Builds and sends a push notification from one screen, or edits a scheduled one when the intent
 * carries "PARAM_NOTIFICATION_DATA". The listener classes call back into the public methods here,
 * and those methods keep the draft in fields: the schedule calendar, the landing deeplink, the
 * chosen recipients and the image path. Recipients come back from NotificationRecipientsActivity
 * and the picture from the system picker, both through onActivityResult. On send, a local picture
 * is uploaded first. Then a JSON body is built and posted on an IO thread, and the screen closes
 * with RESULT_OK once the server accepts it.
 */
package co.valmera.app.ui.common.notifications.create;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.common.deeplink.DeeplinkModel;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.model.notifications.NotificationResponseModel;
import co.valmera.app.data.model.notifications.RecipientModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.DateUtils;
import app.deeplink2.FileUploader;
import app.deeplink2.ImageLoader;
import app.payment.callback.UploadCallback;
import app.ui.capsule.CapsuleAdapter;
import app.ui.notifications.create.listeners.AddImageIconClickListener;
import app.ui.notifications.create.listeners.AddImageTextClickListener;
import app.ui.notifications.create.listeners.ClearImageAttachClickListener;
import app.ui.notifications.create.listeners.ClearImageClickListener;
import app.ui.notifications.create.listeners.CreateNotificationsView;
import app.ui.notifications.create.listeners.DatePickerClickListener;
import app.ui.notifications.create.listeners.DateSetListener;
import app.ui.notifications.create.listeners.LandingClickListener;
import app.ui.notifications.create.listeners.MessageTextWatcher;
import app.ui.notifications.create.listeners.NotificationPreviewClickListener;
import app.ui.notifications.create.listeners.RecipientSelectClickListener;
import app.ui.notifications.create.listeners.RecipientSelectedClickListener;
import app.ui.notifications.create.listeners.ScheduleCheckedChangeListener;
import app.ui.notifications.create.listeners.ScheduleTimeContract;
import app.ui.notifications.create.listeners.SendClickListener;
import app.ui.notifications.create.listeners.TimePickerListener;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A tutor writes a notification: its text, a picture, whom it goes to, the screen it opens, and
 * when it is sent (now or at a time chosen). A scheduled one is edited here too.
 */
public class CreateNotificationsActivity extends BaseActivity implements CreateNotificationsView, CapsuleAdapter.OnCapsuleDeleteListener {

    /**
     * Request codes tell the returning results apart in onActivityResult and
     * onRequestPermissionsResult, so they only need to differ from each other.
     */
    private static final int REQUEST_LANDING = 101;
    private static final int REQUEST_RECIPIENTS = 102;
    private static final int REQUEST_IMAGE = 103;
    private static final int REQUEST_PERMISSIONS = 346;

    /**
     * Filled by getActivityComponent().inject(this) in onCreate. Here it is only asked whether a
     * schedule time is already past.
     */
    public ScheduleTimeContract<CreateNotificationsView> presenter;

    /**
     * True when an existing notification came in the intent. The recipients section is then
     * hidden, and sending changes that notification by its id instead of creating a new one.
     */
    private boolean isEdit;
    private NotificationResponseModel.NotificationData notification;
    /**
     * The chosen send time. It is null in create mode until a date is picked, and always set in
     * edit mode. It only takes effect while the schedule switch is on as well (see isScheduled).
     */
    private Calendar scheduleCalendar;
    private DeeplinkModel landingModel;
    /**
     * Kept in the order shown in the capsule list, so a capsule position is also an index here.
     * The recipient screen's result replaces it as a whole.
     */
    private ArrayList<RecipientModel> selectedRecipients = new ArrayList<>();
    private CapsuleAdapter recipientsAdapter;
    /**
     * Empty means no picture. A value starting with "http" is an address that is already hosted.
     * Anything else is a local file path that must be uploaded before posting.
     */
    private String imagePath = "";
    private int msgCount;
    private AppComponent dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_notifications);
        // Injection has to come before attachView, because presenter stays null until inject runs.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // Supplies the API calls and the auth token that post uses.
        dataManager = ((ValmeraApplication) getApplication()).getApplicationComponent().getDataManager();
        notification = getIntent().getParcelableExtra("PARAM_NOTIFICATION_DATA");
        isEdit = notification != null;

        EditText message = (EditText) findCachedViewById(R.id.et_notification_text);
        message.addTextChangedListener(new MessageTextWatcher(this));
        findCachedViewById(R.id.iv_add_image).setOnClickListener(new AddImageIconClickListener(this));
        findCachedViewById(R.id.tv_add_image).setOnClickListener(new AddImageTextClickListener(this));
        findCachedViewById(R.id.iv_clear_image).setOnClickListener(new ClearImageClickListener(this));
        findCachedViewById(R.id.tv_remove_image).setOnClickListener(new ClearImageAttachClickListener(this));
        findCachedViewById(R.id.tv_select_recipients).setOnClickListener(new RecipientSelectClickListener(this));
        findCachedViewById(R.id.tv_edit_recipients).setOnClickListener(new RecipientSelectedClickListener(this));
        findCachedViewById(R.id.tv_landing_screen).setOnClickListener(new LandingClickListener(this));
        findCachedViewById(R.id.tv_preview).setOnClickListener(new NotificationPreviewClickListener(this));
        findCachedViewById(R.id.tv_data_time_schedule).setOnClickListener(new DatePickerClickListener(this));
        findCachedViewById(R.id.b_done).setOnClickListener(new SendClickListener(this));
        findCachedViewById(R.id.tv_back).setOnClickListener(view -> finish());
        recipientsAdapter = new CapsuleAdapter(this, new ArrayList<>(), true, this, getLayoutInflater());
        RecyclerView recipients = (RecyclerView) findCachedViewById(R.id.rv_recipients);
        recipients.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recipients.setAdapter(recipientsAdapter);

        SwitchCompat schedule = (SwitchCompat) findCachedViewById(R.id.sw_schedule);
        if (isEdit) {
            ((TextView) findCachedViewById(R.id.tv_heading)).setText(R.string.edit_notification);
            // Recipients cannot be changed for an existing notification, and post leaves them out
            // of the body when editing.
            findCachedViewById(R.id.ll_recipients).setVisibility(View.GONE);
            message.setText(notification.getMessage());
            if (!TextUtils.isEmpty(notification.getImageUrl())) {
                setImagePath(notification.getImageUrl());
            }
            if (!TextUtils.isEmpty(notification.getDeeplink())) {
                // The stored deeplink is JSON text. It is parsed back into the same DeeplinkModel
                // form that post writes with Gson.
                setLandingModel(new Gson().fromJson(notification.getDeeplink(), DeeplinkModel.class));
            }
            // parseGmt never returns null, so refreshScheduleText below can read the calendar. An
            // unreadable date falls back to the current time.
            scheduleCalendar = parseGmt(notification.getNotificationDate());
            // The switch is set before its listener is attached on the next lines, so restoring
            // the state never reaches ScheduleCheckedChangeListener.
            schedule.setChecked(true);
            refreshScheduleText();
        }
        schedule.setOnCheckedChangeListener(new ScheduleCheckedChangeListener(this));
        // With no recipient chosen yet, this shows the select prompt and hides the capsule row.
        refreshRecipients();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * No cache is kept. Every call is a fresh findViewById search of the view tree.
     */
    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public Calendar getScheduleCalendar() {
        return scheduleCalendar;
    }

    public void setScheduleCalendar(Calendar scheduleCalendar) {
        this.scheduleCalendar = scheduleCalendar;
    }

    public DeeplinkModel getLandingModel() {
        return landingModel;
    }

    public ArrayList<RecipientModel> getSelectedRecipients() {
        return selectedRecipients;
    }

    public CapsuleAdapter getRecipientsAdapter() {
        return recipientsAdapter;
    }

    public void logEvent(String name) {
        AppConstants.logEvent(this, name);
    }

    /**
     * True only if the permission is already granted.
     */
    public boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public CreateNotificationsActivity permissionRequester() {
        return this;
    }

    /**
     * Those of the permissions that the user has not granted yet.
     */
    public String[] request(String[] permissions) {
        // Example: asked for two permissions with only the first granted, it returns just the
        // second. With both granted it returns an empty array.
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(permission)) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    public void requestPermissionsFor(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This rechecks the real grants instead of reading grantResults. The picker opens only
        // when none of the requested permissions is still missing, and other request codes do
        // nothing here.
        if (requestCode == REQUEST_PERMISSIONS && request(permissions).length == 0) {
            openImagePicker();
        }
    }

    public void openImagePicker() {
        // ACTION_GET_CONTENT with an image type lets any picker app answer. The returned content
        // Uri is handled under REQUEST_IMAGE.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
    }

    /**
     * The picture to send: a file of the device, an address of one sent before, or none ("").
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        // An empty path only resets the field and leaves the preview views as they are.
        if (!TextUtils.isEmpty(imagePath)) {
            ImageView image = (ImageView) findCachedViewById(R.id.iv_notification_image);
            // An address starting with "https" also matches, because it begins with "http".
            if (imagePath.startsWith("http")) {
                ImageLoader.load(image, imagePath, R.drawable.notification_placeholder);
            } else {
                ImageLoader.load(image, Uri.fromFile(new File(imagePath)));
            }
            findCachedViewById(R.id.layout_image_atttach).setVisibility(View.VISIBLE);
        }
    }

    public void showDatePicker() {
        // Opens on the chosen date if there is one, otherwise today. DatePickerDialog and Calendar
        // both count months from 0, so the month passes through unchanged.
        Calendar calendar = scheduleCalendar != null ? scheduleCalendar : Calendar.getInstance();
        DateSetListener listener = new DateSetListener(this);
        new DatePickerDialog(this, (picker, year, month, day) -> listener.onDatePicked(year, month, day),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The date is picked: the time of that day comes next.
     */
    public void refreshSchedule() {
        // scheduleCalendar must already be set by this point, because both the label and the time
        // picker read it.
        refreshScheduleText();
        TimePickerListener listener = new TimePickerListener(this);
        // false selects the 12-hour clock with AM/PM.
        new TimePickerDialog(this, (picker, hour, minute) -> listener.onTimePicked(hour, minute),
                scheduleCalendar.get(Calendar.HOUR_OF_DAY), scheduleCalendar.get(Calendar.MINUTE), false).show();
    }

    /**
     * Needs a non-null scheduleCalendar. The label shows the calendar's time in the device zone.
     */
    private void refreshScheduleText() {
        ((TextView) findCachedViewById(R.id.tv_data_time_schedule)).setText(
                DateUtils.formatDate(scheduleCalendar.getTime(), getString(R.string.date_format_hour_minute_month_name)));
    }

    public void openRecipientSelector() {
        // The current selection is passed in so the next screen starts with it ticked. The same
        // key carries the new selection back.
        startActivityForResult(new Intent(this, NotificationRecipientsActivity.class)
                .putParcelableArrayListExtra("param_recipients", selectedRecipients), REQUEST_RECIPIENTS);
    }

    private void setLandingModel(DeeplinkModel landingModel) {
        // Passing null restores the "choose" prompt on the label.
        this.landingModel = landingModel;
        ((TextView) findCachedViewById(R.id.tv_landing_screen)).setText(landingModel != null
                ? getString(R.string.notification_opens, landingModel.getScreen()) : getString(R.string.choose_landing_screen));
    }

    private void refreshRecipients() {
        // Names are built in list order, which keeps capsule positions equal to indexes in
        // selectedRecipients for onDelete.
        ArrayList<String> names = new ArrayList<>();
        for (RecipientModel recipient : selectedRecipients) {
            names.add(recipient.getName());
        }
        recipientsAdapter.updateRecipients(names);
        // Exactly one of these two views shows: the prompt when nothing is chosen, and the chosen
        // row otherwise.
        findCachedViewById(R.id.tv_select_recipients).setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        findCachedViewById(R.id.ll_selected_recipients).setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDelete(int position) {
        // position comes from the capsule list, which mirrors this list's order.
        selectedRecipients.remove(position);
        refreshRecipients();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or screen (no RESULT_OK, or no data) leaves the draft untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_RECIPIENTS) {
            // The returned list replaces the previous selection entirely.
            selectedRecipients = data.getParcelableArrayListExtra("param_recipients");
            refreshRecipients();
        } else if (requestCode == REQUEST_LANDING) {
            setLandingModel((DeeplinkModel) data.getSerializableExtra("param_landing_model"));
        } else if (requestCode == REQUEST_IMAGE && data.getData() != null) {
            try {
                setImagePath(FileUploader.copyToCache(this, data.getData()).getPath());
            } catch (IOException e) {
                onError(R.string.image_not_readable);
            }
        }
    }

    /**
     * Both conditions must hold. With the switch on but no date picked, the notification goes out
     * at once. A date kept while the switch is off is ignored.
     */
    private boolean isScheduled() {
        return ((SwitchCompat) findCachedViewById(R.id.sw_schedule)).isChecked() && scheduleCalendar != null;
    }

    /**
     * Sends the notification (or its changes): a picture of the device is uploaded first.
     */
    public void sendNotification() {
        // The text is trimmed, so a message of spaces alone counts as empty.
        String message = ((EditText) findCachedViewById(R.id.et_notification_text)).getText().toString().trim();
        if (message.isEmpty()) {
            onError(R.string.notification_enter_message);
            return;
        }
        // Only a real schedule is checked. The presenter decides what counts as past.
        if (isScheduled() && presenter.isScheduleTimeInPast(scheduleCalendar)) {
            onError(R.string.notification_time_in_past);
            return;
        }
        // Every path after this point hides the loader again: on an upload error, on a network
        // error, or once the server replies.
        showLoading();
        // There is nothing to upload when there is no picture or it is already hosted. In the
        // no-picture case, "" goes to the server as the image URL.
        if (TextUtils.isEmpty(imagePath) || imagePath.startsWith("http")) {
            post(message, imagePath);
            return;
        }
        FileUploader uploader = new FileUploader(new File(imagePath), AppConstants.UPLOAD_PRESET);
        // On success, the hosted URL from the callback replaces the local path in the body. On
        // failure nothing is posted.
        uploader.setCallback(new UploadCallback() {
            @Override
            public void onUploadSuccess(Attachment attachment) {
                post(message, attachment.getUrl());
            }

            @Override
            public void onUploadError(Exception e) {
                hideLoading();
                onError(R.string.image_not_uploaded);
            }
        });
        uploader.upload();
    }

    private void post(String message, String imageUrl) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("imageUrl", imageUrl);
        // The deeplink travels as JSON text, the same form that onCreate parses back when editing.
        body.addProperty("deeplink", landingModel != null ? new Gson().toJson(landingModel) : null);
        // The time is written in GMT using the shared format resource, which parseGmt reads back.
        // An unscheduled send carries null.
        body.addProperty("scheduledAt", isScheduled() ? DateUtils.formatDateGmt(scheduleCalendar.getTime(), getString(R.string.date_format_Z_gmt)) : null);
        Call<BaseResponseModel> call;
        // Editing updates the notification by id and leaves recipients out. Creating adds them as
        // userType, batches and courses.
        if (isEdit) {
            call = dataManager.setNotificationSetting(dataManager.getAuthToken(), notification.getId(), body);
        } else {
            JsonArray batches = new JsonArray();
            JsonArray courses = new JsonArray();
            // Example: [radio "students", course "c1", batch "b7"] gives userType "students",
            // courses ["c1"] and batches ["b7"]. Any type other than radio or course counts as a
            // batch, and if there are two radio entries the last one wins.
            for (RecipientModel recipient : selectedRecipients) {
                if ("radio".equals(recipient.getType())) {
                    body.addProperty("userType", recipient.getValue());
                } else if ("course".equals(recipient.getType())) {
                    courses.add(recipient.getValue());
                } else {
                    batches.add(recipient.getValue());
                }
            }
            body.add("batches", batches);
            body.add("courses", courses);
            call = dataManager.createNotificationCall(dataManager.getAuthToken(), body);
        }
        // execute() blocks, so it runs on an IO thread, and the reply is handled on the main
        // thread where views may be touched. An HTTP error status still arrives as a Response;
        // only a thrown failure such as an IOException reaches the error branch.
        Observable.fromCallable(call::execute)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNotificationPosted, error -> {
                    hideLoading();
                    onError(R.string.no_internet_error);
                });
    }

    private void onNotificationPosted(Response<BaseResponseModel> response) {
        hideLoading();
        // A non-2xx reply shows the error message built by RetrofitException. The screen stays
        // open so the draft can be sent again.
        if (!response.isSuccessful()) {
            onError(RetrofitException.httpError(response.raw().request().url().toString(), response, null).getErrorMessage());
            return;
        }
        // isScheduled is read again here so the toast says scheduled or sent. Setting RESULT_OK
        // before finish tells the starting screen that something changed.
        showToast(getString(isScheduled() ? R.string.notification_scheduled : R.string.notification_sent));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Reads the GMT text written by post into a calendar in the device zone, so the picker and
     * label show local time.
     */
    private Calendar parseGmt(String date) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat(getString(R.string.date_format_Z_gmt), Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            // an unreadable date leaves the schedule at now
        }
        return calendar;
    }
}
