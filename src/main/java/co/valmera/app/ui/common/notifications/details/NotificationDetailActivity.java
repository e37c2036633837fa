/*
 * Shows one notification passed in the intent and lets the user delete it, or edit it when the
 * type extra is "SCHEDULED". Deletion goes through a confirm dialog whose onConfirm calls the
 * presenter, which answers with onNotificationDeleted or showNotAllowedError. Editing opens
 * CreateNotificationsActivity for a result. When either path succeeds, this screen finishes with
 * RESULT_OK, so the caller can tell that its list changed.
 */
package co.valmera.app.ui.common.notifications.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.notifications.NotificationResponseModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity;

import app.analytics.ScreenAnalytics;
import app.deeplink2.DateUtils;
import app.deeplink2.ImageLoader;
import app.notifications.delete.DeleteNotificationPresenter;
import app.notifications.delete.DeleteNotificationView;
import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.ConfirmDialogListener;

import java.util.HashMap;

/**
 * A notification the tutor sent or scheduled: its text, picture, date and recipients. It can be
 * deleted, and a scheduled one edited; the list reloads when either is done.
 */
public class NotificationDetailActivity extends BaseActivity implements DeleteNotificationView, ConfirmDialogListener {

    /**
     * Request code of the edit screen; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    private static final int REQUEST_EDIT = 102;

    public DeleteNotificationPresenter<DeleteNotificationView> presenter;

    private NotificationResponseModel.NotificationData notification;
    /**
     * The type extra as passed; only "SCHEDULED" is compared, to choose the date label and whether
     * edit shows, and the value also goes out with the analytics events.
     */
    private String type;
    /**
     * Kept so that onConfirm and onCancel can dismiss the dialog that onDeleteClicked showed last.
     */
    private ConfirmDialog deleteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        type = getIntent().getStringExtra("PARAM_TYPE");
        // The notification must be in the extras, since every view below reads from it. Its date
        // is converted from one date format string to the other and labelled "scheduled for" when
        // type is "SCHEDULED", and "sent on" for any other type.
        notification = getIntent().getParcelableExtra("PARAM_NOTIFICATION_DATA");

        ((TextView) findViewById(R.id.tv_title)).setText(notification.getType());
        ((TextView) findViewById(R.id.tv_message)).setText(notification.getMessage());
        ((TextView) findViewById(R.id.tv_date)).setText(getString("SCHEDULED".equals(type) ? R.string.notification_scheduled_for : R.string.notification_sent_on,
                DateUtils.formatDate(notification.getNotificationDate(), getString(R.string.date_format_Z_gmt), getString(R.string.date_format_hour_minute_month_name))));
        ((TextView) findViewById(R.id.tv_recipients)).setText(notification.getRecipients());
        ImageView image = findViewById(R.id.iv_image);
        // An empty or missing image URL hides the picture, but the loader still runs with the
        // placeholder.
        image.setVisibility(TextUtils.isEmpty(notification.getImageUrl()) ? View.GONE : View.VISIBLE);
        ImageLoader.load(image, notification.getImageUrl(), R.drawable.notification_placeholder);
        View edit = findViewById(R.id.tv_edit);
        // Only scheduled notifications can be edited.
        edit.setVisibility("SCHEDULED".equals(type) ? View.VISIBLE : View.GONE);
        edit.setOnClickListener(view -> onEditClicked());
        findViewById(R.id.tv_delete).setOnClickListener(view -> onDeleteClicked());
        findViewById(R.id.tv_back).setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Builds a fresh map for each analytics event, holding the type and id of this notification.
     */
    private HashMap<String, Object> eventProperties() {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("notificationType", type);
        properties.put("notificationId", notification.getId());
        return properties;
    }

    public void onEditClicked() {
        ScreenAnalytics.INSTANCE.notificationEdit(this, eventProperties());
        // The same notification goes to the create screen for editing, and REQUEST_EDIT ties its
        // result back here.
        startActivityForResult(new Intent(this, CreateNotificationsActivity.class)
                .putExtra("PARAM_NOTIFICATION_DATA", notification), REQUEST_EDIT);
    }

    public void onDeleteClicked() {
        // Each tap makes a new dialog and replaces deleteDialog; this screen listens to it.
        deleteDialog = ConfirmDialog.newInstance(getString(R.string.cancel), getString(R.string.delete),
                getString(R.string.delete_notification), getString(R.string.delete_notification_message));
        deleteDialog.setListener(this);
        deleteDialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    @Override
    public void onConfirm() {
        // The delete request goes out only after the user confirms.
        deleteDialog.dismiss();
        ScreenAnalytics.INSTANCE.notificationDelete(this, eventProperties());
        presenter.deleteNotification(notification.getId());
    }

    @Override
    public void onCancel() {
        deleteDialog.dismiss();
    }

    @Override
    public void onNotificationDeleted() {
        showToast(getString(R.string.notification_deleted));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showNotAllowedError() {
        onError(R.string.notification_delete_not_allowed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An edit that ended with RESULT_OK finishes this screen with RESULT_OK too; a cancelled
        // edit keeps this screen open.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
