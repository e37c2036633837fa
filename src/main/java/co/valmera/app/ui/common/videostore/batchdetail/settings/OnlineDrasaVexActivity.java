/*
 * Settings screen for an online batch, driven by an injected presenter. The static getIntent packs
 * the batch code and name as extras, and onCreate reads them back. It also titles the toolbar and
 * wires the tab-order and delete rows to listeners that call back into this activity. Deleting
 * goes through a confirm dialog whose callback leads to the presenter, which reports through
 * showDeleteResult. The view is attached after injection in onCreate and detached in onDestroy.
 */
package co.valmera.app.ui.common.videostore.batchdetail.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.TabsActivity;

import app.batch.settings.BatchDeleteClickListener;
import app.batch.settings.DrasaVexDialogCallback;
import app.batch.settings.OnlineDrasaVexMvpPresenter;
import app.batch.settings.OnlineDrasaVexMvpView;
import app.batch.settings.SoldaNixOrderClickListener;
import app.payment.dialog.ConfirmDialog;

import javax.inject.Inject;

/**
 * An online batch's settings: the order of its tabs and deleting it (RESULT_OK once deleted).
 */
public class OnlineDrasaVexActivity extends BaseActivity implements OnlineDrasaVexMvpView {

    public static final String PARAM_BATCH_CODE = "PARAM_BATCH_CODE";

    @Inject
    public OnlineDrasaVexMvpPresenter<OnlineDrasaVexMvpView> presenter;

    public String batchCode;

    /**
     * This static factory takes other parameters than the activity's own no-argument getIntent, so
     * both coexist. The instance calls in this class therefore read the intent the screen was
     * started with.
     */
    public static Intent getIntent(Context context, String batchCode, String batchName) {
        return new Intent(context, OnlineDrasaVexActivity.class).putExtra(PARAM_BATCH_CODE, batchCode).putExtra("PARAM_BATCH_NAME", batchName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_batch_settings);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        batchCode = getIntent().getStringExtra(PARAM_BATCH_CODE);
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(getIntent().getStringExtra("PARAM_BATCH_NAME"));
        findViewById(R.id.tv_tab_order).setOnClickListener(new SoldaNixOrderClickListener(this));
        findViewById(R.id.tv_delete_batch).setOnClickListener(new BatchDeleteClickListener(this));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * The message quotes the batch name from the intent, the same extra used for the toolbar
     * title.
     */
    public void showDeleteBatchDialog() {
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.cancel), getString(R.string.delete),
                getString(R.string.delete_batch), getString(R.string.delete_batch_confirm, getIntent().getStringExtra("PARAM_BATCH_NAME")));
        dialog.setListener(new DrasaVexDialogCallback(this, dialog));
        dialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    /**
     * The tab-order screen gets this batch's code and the literal type "ONLINE".
     */
    public void onSoldaNixOderClicked() {
        startActivity(TabsActivity.getIntent(this, batchCode, "ONLINE"));
    }

    /**
     * null: the batch is deleted.
     */
    @Override
    public void showDeleteResult(String message) {
        // setResult comes before finish so the caller receives RESULT_OK. A non-null message is
        // only shown, and the screen stays open.
        if (message == null) {
            showToast(getString(R.string.batch_deleted));
            setResult(RESULT_OK);
            finish();
        } else {
            showMessage(message);
        }
    }
}
