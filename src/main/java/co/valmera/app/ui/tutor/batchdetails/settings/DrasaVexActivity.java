/*
 * Shows the settings for one batch, passed in PARAM_BATCH along with its days in PARAM_DAYS. It
 * asks the presenter for the batch's co-owners and permission settings and shows them in two
 * lists. A toggle goes through PermissionToggleListener, canChangeSettings gates it on the plan,
 * and a failed save is undone in revertPermission. Editing details, timings or tab order,
 * duplicating the batch and adding faculty each start another screen for a result, and deleting
 * asks through ConfirmDialog first. A RESULT_OK from any of those screens, or a deletion, sets
 * this screen's result to RESULT_OK.
 */
package co.valmera.app.ui.tutor.batchdetails.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.batch.list.BatchCoownerSettingsModel;
import co.valmera.app.data.model.batch.settings.DrasaVexModel;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity;

import app.drasavex.BatchDeleteDialogListener;
import app.drasavex.DrasaVexAdapter;
import app.drasavex.DrasaVexMvpPresenter;
import app.drasavex.DrasaVexView;
import app.drasavex.PermissionToggleListener;
import app.payment.dialog.ConfirmDialog;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * A batch's settings: its faculty (co-owners) and what they may do in it (Pro plan), editing its
 * details, timings and tab order, a new batch from it, and deleting it. Any change comes back as
 * RESULT_OK, so that the batch's screens load it again.
 */
public class DrasaVexActivity extends BaseActivity implements DrasaVexView {

    private static final String PARAM_BATCH = "param_batch";
    private static final String PARAM_DAYS = "param_days";
    /**
     * Adding faculty (REQUEST_FACULTY) reloads the settings; every other change only records the
     * returned batch or days.
     */
    private static final int REQUEST_CHANGE = 1;
    private static final int REQUEST_FACULTY = 2;
    /**
     * The settings' types in the order of BatchCoownerSettings.PERMISSIONS (PermissionToggleListener).
     */
    private static final String[] PERMISSION_TYPES = {"ANNOUNCEMENT", "TEST", "STUDENT", "BATCH", "VIDEO", "ASSIGNMENT", "ATTENDANCE"};

    @Inject
    public DrasaVexMvpPresenter<DrasaVexView> presenter;

    public RecyclerView rv_coowners;
    public RecyclerView rv_permissions;

    private Unbinder unbinder;
    private BatchBaseModel batch;
    private ConfirmDialog confirmDialog;
    private DrasaVexAdapter permissionsAdapter;

    public static Intent getIntent(Context context, BatchBaseModel batch, ArrayList<Day> days) {
        return new Intent(context, DrasaVexActivity.class).putExtra(PARAM_BATCH, batch).putParcelableArrayListExtra(PARAM_DAYS, days);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_settings);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        batch = getIntent().getParcelableExtra(PARAM_BATCH);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The batch must be in the extras: without it, getParcelableExtra gives null and this line
        // throws.
        toolbar.setTitle(batch.getName());
        rv_coowners.setLayoutManager(new LinearLayoutManager(this));
        rv_permissions.setLayoutManager(new LinearLayoutManager(this));
        // The results arrive in showDrasaVex, the only place permissionsAdapter is set, and
        // canChangeSettings and revertPermission both use that adapter.
        presenter.fetchDrasaVex(batch.getBatchCode());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * These static accessors let the listener classes, which are given only the activity, reach
     * its private batch and dialog.
     */
    public static BatchBaseModel getBatch(DrasaVexActivity activity) {
        return activity.batch;
    }

    public static ConfirmDialog getConfirmDialog(DrasaVexActivity activity) {
        return activity.confirmDialog;
    }

    @Override
    public void showDrasaVex(DrasaVexModel.DrasaVex data) {
        // Both adapters are replaced on every fetch, so a reload after adding faculty redraws both
        // lists.
        rv_coowners.setAdapter(new TutorCownersAdapter(this, data.getCoowners()));
        permissionsAdapter = new DrasaVexAdapter(this, data.getPermissions(), new PermissionToggleListener(this));
        rv_permissions.setAdapter(permissionsAdapter);
    }

    /**
     * Co-owners' permissions come with the Pro plan.
     */
    public boolean canChangeSettings() {
        // Returns the answer to the toggle listener; on refusal it also rebinds every permission
        // row from the adapter's list.
        if (presenter.isPremium()) {
            return true;
        }
        showMessage(getString(R.string.permissions_need_pro));
        permissionsAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public void onPermissionUpdated(BatchCoownerSettings.PERMISSIONS permissionKey) {
        showToast(getString(R.string.permission_saved));
    }

    @Override
    public void revertPermission(BatchCoownerSettings.PERMISSIONS permissionKey) {
        for (BatchCoownerSettingsModel model : permissionsAdapter.getSettingsList()) {
            if (PERMISSION_TYPES[permissionKey.ordinal()].equals(model.getType())) {
                // Example: a value of 1 becomes 0 and 0 becomes 1, so the setting whose save
                // failed goes back to its previous state.
                model.setValue(1 - model.getValue());
            }
        }
        permissionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBatchDeleted() {
        showToast(getString(R.string.batch_deleted));
        // RESULT_OK tells the screen that opened this one that the batch changed, here that it is
        // gone.
        setResult(RESULT_OK);
        finish();
    }

    public void addFaculty() {
        // Opened with TYPE_FACULTY; a RESULT_OK from it reloads the settings in onActivityResult.
        startActivityForResult(AddStudentFromContactsActivity.getIntent(this, batch, AddStudentFromContactsActivity.TYPE_FACULTY), REQUEST_FACULTY);
    }

    public void onDeleteBatchClicked() {
        confirmDialog = ConfirmDialog.newInstance(getString(R.string.cancel), getString(R.string.delete),
                getString(R.string.delete_batch), getString(R.string.delete_batch_confirm, batch.getName()));
        // The dialog is kept in confirmDialog, where getConfirmDialog can reach it.
        confirmDialog.setListener(new BatchDeleteDialogListener(this));
        confirmDialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    public void onDuplicateBatchClicked() {
        // CreateBatchActivity receives only the code of the batch to copy from.
        startActivityForResult(new Intent(this, CreateBatchActivity.class).putExtra(CreateBatchActivity.PARAM_BATCH_CODE, batch.getBatchCode()), REQUEST_CHANGE);
    }

    public void onEditBatchInfoClicked() {
        startActivityForResult(UpdateBatchActivity.getInfoIntent(this, batch), REQUEST_CHANGE);
    }

    public void onEditBatchTimingsClicked() {
        // The days are read from the intent rather than a field, so days updated in
        // onActivityResult are the ones passed on.
        ArrayList<Day> days = getIntent().getParcelableArrayListExtra(PARAM_DAYS);
        startActivityForResult(UpdateBatchActivity.getTimingsIntent(this, batch, days), REQUEST_CHANGE);
    }

    public void onSoldaNixOderClicked() {
        // Opened for this batch's code with the fixed type "OFFLINE".
        startActivityForResult(TabsActivity.getIntent(this, batch.getBatchCode(), "OFFLINE"), REQUEST_CHANGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Set before the branches, so any successful change, even one with no data, is passed up.
        setResult(RESULT_OK);
        if (requestCode == REQUEST_FACULTY) {
            presenter.fetchDrasaVex(batch.getBatchCode());
        } else if (data != null && data.hasExtra(UpdateBatchActivity.PARAM_BATCH)) {
            batch = data.getParcelableExtra(UpdateBatchActivity.PARAM_BATCH);
            getIntent().putExtra(PARAM_BATCH, batch);
        } else if (data != null && data.hasExtra(UpdateBatchActivity.PARAM_DAYS)) {
            getIntent().putParcelableArrayListExtra(PARAM_DAYS, data.getParcelableArrayListExtra(UpdateBatchActivity.PARAM_DAYS));
        }
    }
}
