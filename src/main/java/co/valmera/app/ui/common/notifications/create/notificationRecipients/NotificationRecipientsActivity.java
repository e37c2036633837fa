/*
 * Lets the user pick a notification's recipients: at most one user type, plus any number of
 * batches and courses. Batches and courses are each kept in a map keyed by the recipient's value.
 * The screen starts from the selection passed in, asks the presenter to load the options, and
 * ticks the loaded rows that are already chosen. The listener classes call the static helpers and
 * onRecipientSelected, and RecipientDetailsActivity can replace the batch or course selection
 * through onActivityResult.
 */
package co.valmera.app.ui.common.notifications.create.notificationRecipients;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.notifications.NotificationRecipientsModel;
import co.valmera.app.data.model.notifications.RecipientModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity;

import app.ui.notifications.recipients.BatchClickListener;
import app.ui.notifications.recipients.ConfirmClickListener;
import app.ui.notifications.recipients.CourseClickListener;
import app.ui.notifications.recipients.NotificationRecipientsMvpPresenter;
import app.ui.notifications.recipients.NotificationRecipientsMvpView;
import app.ui.notifications.recipients.RecipientAdapter;
import app.ui.notifications.recipients.RecipientCheckListener;
import app.ui.notifications.recipients.RecipientSelectListener;
import app.ui.notifications.recipients.RecipientToggleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Whom a notification goes to: the kind of users (students, parents or both), and the batches and
 * courses whose users get it. The first six of each show here; "View all" lists them all. The
 * choice goes back as "param_recipients".
 */
public class NotificationRecipientsActivity extends BaseActivity implements NotificationRecipientsMvpView {

    /**
     * These codes tell onActivityResult which kind the full list screen returned.
     */
    private static final int REQUEST_BATCHES = 201;
    private static final int REQUEST_COURSES = 202;

    public NotificationRecipientsMvpPresenter<NotificationRecipientsMvpView> presenter;

    /**
     * LinkedHashMap keeps the order in which recipients were added, and that becomes the order
     * returned and passed to the full list. Keys are recipient values, so the same batch is never
     * held twice.
     */
    private final HashMap<String, RecipientModel> selectedBatches = new LinkedHashMap<>();
    private final HashMap<String, RecipientModel> unselectedBatches = new HashMap<>();
    private final HashMap<String, RecipientModel> selectedCourses = new LinkedHashMap<>();
    private final HashMap<String, RecipientModel> unselectedCourses = new HashMap<>();
    /**
     * Null while no user type is chosen.
     */
    private RecipientModel selectedUserType;
    private RecipientAdapter batchesAdapter;
    private RecipientAdapter coursesAdapter;

    public HashMap<String, RecipientModel> getSelectedBatches() {
        return selectedBatches;
    }

    public HashMap<String, RecipientModel> getUnselectedBatches() {
        return unselectedBatches;
    }

    public HashMap<String, RecipientModel> getSelectedCourses() {
        return selectedCourses;
    }

    public HashMap<String, RecipientModel> getUnselectedCourses() {
        return unselectedCourses;
    }

    /**
     * Opens the whole list of batches ("batch") or courses ("course"), with those chosen.
     */
    public static void viewAllRecipients(NotificationRecipientsActivity activity, String key) {
        // Any key other than "batch" is treated as courses. Only the chosen recipients are passed,
        // copied into a new list; the full list screen loads the rest itself.
        boolean batches = "batch".equals(key);
        activity.startActivityForResult(new Intent(activity, RecipientDetailsActivity.class)
                .putExtra("PARAM_RECIPIENT_TYPE", key)
                .putParcelableArrayListExtra("param_recipients", new ArrayList<>((batches ? activity.selectedBatches : activity.selectedCourses).values())),
                batches ? REQUEST_BATCHES : REQUEST_COURSES);
    }

    public static void confirmRecipients(NotificationRecipientsActivity activity) {
        // The result holds the user type first, then batches, then courses, each in map order.
        // CreateNotificationsActivity sorts them back out by type.
        ArrayList<RecipientModel> recipients = new ArrayList<>();
        if (activity.selectedUserType != null) {
            recipients.add(activity.selectedUserType);
        }
        recipients.addAll(activity.selectedBatches.values());
        recipients.addAll(activity.selectedCourses.values());
        activity.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("param_recipients", recipients));
        activity.finish();
    }

    /**
     * How many batches and courses are chosen; the choice can be confirmed once one is.
     */
    public static void refreshSelection(NotificationRecipientsActivity activity) {
        ((TextView) activity.findViewById(R.id.tv_selected_count)).setText(activity.getString(R.string.recipients_selected,
                activity.selectedBatches.size(), activity.selectedCourses.size()));
        // A user type alone also enables the button, not only a batch or a course.
        activity.findViewById(R.id.b_confirm).setEnabled(activity.selectedUserType != null
                || !activity.selectedBatches.isEmpty() || !activity.selectedCourses.isEmpty());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_recipients);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The passed list is split by type. A "radio" entry is the user type, and a later one
        // replaces an earlier one. "course" goes to courses, and any other type goes to batches,
        // matching how CreateNotificationsActivity builds its request.
        ArrayList<RecipientModel> chosen = getIntent().getParcelableArrayListExtra("param_recipients");
        if (chosen != null) {
            for (RecipientModel recipient : chosen) {
                if ("radio".equals(recipient.getType())) {
                    selectedUserType = recipient;
                } else {
                    ("course".equals(recipient.getType()) ? selectedCourses : selectedBatches).put(recipient.getValue(), recipient);
                }
            }
        }
        findViewById(R.id.tv_view_all_batches).setOnClickListener(new BatchClickListener(this));
        findViewById(R.id.tv_view_all_courses).setOnClickListener(new CourseClickListener(this));
        findViewById(R.id.b_confirm).setOnClickListener(new ConfirmClickListener(this));
        findViewById(R.id.tv_back).setOnClickListener(view -> finish());
        // Runs now so the count and the button reflect the passed selection before the options
        // arrive.
        refreshSelection(this);
        // The presenter answers through showRecipients.
        presenter.loadRecipients();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showRecipients(NotificationRecipientsModel recipientsModel) {
        NotificationRecipientsModel.NotificationRecipients recipients = recipientsModel.getData();
        for (RecipientModel userType : recipients.getUserTypes()) {
            // Compared by value, because the chosen user type is a parcelled copy and not the
            // loaded object.
            userType.setSelected(selectedUserType != null && selectedUserType.getValue().equals(userType.getValue()));
        }
        showList(R.id.rv_user_types, new RecipientAdapter(this, recipients.getUserTypes(), new RecipientSelectListener(this)));
        // mark also puts the loaded objects into the maps, so the maps and the adapters share the
        // same objects.
        batchesAdapter = new RecipientAdapter(this, mark(recipients.getBatches(), selectedBatches), new RecipientCheckListener(this));
        showList(R.id.rv_batches, batchesAdapter);
        coursesAdapter = new RecipientAdapter(this, mark(recipients.getCourses(), selectedCourses), new RecipientToggleListener(this));
        showList(R.id.rv_courses, coursesAdapter);
        // Example: seven batches show the "View all" link, six hide it.
        findViewById(R.id.tv_view_all_batches).setVisibility(recipients.getBatches().size() > 6 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_view_all_courses).setVisibility(recipients.getCourses().size() > 6 ? View.VISIBLE : View.GONE);
    }

    private void showList(int id, RecipientAdapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * Ticks each loaded recipient whose value is chosen and stores that loaded object under its
     * key, replacing the passed-in copy. Chosen values missing from the loaded list stay in the
     * map and are still returned. Example: selected {"b7": copy} and loaded [b3, b7] leave b3
     * unticked, tick b7, and the map now holds the loaded b7.
     */
    private static ArrayList<RecipientModel> mark(ArrayList<RecipientModel> recipients, HashMap<String, RecipientModel> selected) {
        for (RecipientModel recipient : recipients) {
            recipient.setSelected(selected.containsKey(recipient.getValue()));
            if (recipient.isSelected()) {
                selected.put(recipient.getValue(), recipient);
            }
        }
        return recipients;
    }

    /**
     * The kind of users chosen (only one is).
     */
    public void onRecipientSelected(RecipientModel recipient) {
        // isSelected() is read as the row's current state, so unticking the chosen type clears it.
        selectedUserType = recipient.isSelected() ? recipient : null;
        refreshSelection(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unknown results change nothing.
        if (resultCode != RESULT_OK || data == null || (requestCode != REQUEST_BATCHES && requestCode != REQUEST_COURSES)) {
            return;
        }
        HashMap<String, RecipientModel> selected = requestCode == REQUEST_BATCHES ? selectedBatches : selectedCourses;
        RecipientAdapter adapter = requestCode == REQUEST_BATCHES ? batchesAdapter : coursesAdapter;
        // The full list's answer replaces the whole selection for that kind, so anything unticked
        // there is dropped here too.
        selected.clear();
        for (RecipientModel recipient : data.<RecipientModel>getParcelableArrayListExtra("param_recipients")) {
            selected.put(recipient.getValue(), recipient);
        }
        // The adapter is null if the options have not loaded yet. In that case showRecipients
        // ticks them from the map when they arrive.
        if (adapter != null) {
            mark(adapter.getRecipients(), selected);
            adapter.notifyDataSetChanged();
        }
        refreshSelection(this);
    }
}
