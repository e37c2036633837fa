package co.valmera.app.ui.tutor.createbatch.batchupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment;

import app.tutor.batchupdate.UpdateBatchPresenter;
import app.tutor.batchupdate.UpdateBatchView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Edits a batch's details (PARAM_BATCH) or, given its days (PARAM_DAYS), its weekly timings; the
 * saved batch or days come back as the result.
 */
public class UpdateBatchActivity extends BaseActivity implements UpdateBatchView,
        BatchInfoFragment.BatchInfoListener, BatchTimingFragment.BatchTimingListener {

    public static final String PARAM_BATCH = "param_batch";
    public static final String PARAM_DAYS = "param_days";

    @Inject
    public UpdateBatchPresenter<UpdateBatchView> presenter;

    private BatchBaseModel batch;

    public static Intent getInfoIntent(Context context, BatchBaseModel batch) {
        return new Intent(context, UpdateBatchActivity.class).putExtra(PARAM_BATCH, batch);
    }

    public static Intent getTimingsIntent(Context context, BatchBaseModel batch, ArrayList<Day> days) {
        return getInfoIntent(context, batch).putParcelableArrayListExtra(PARAM_DAYS, days);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        batch = getIntent().getParcelableExtra(PARAM_BATCH);
        ArrayList<Day> days = getIntent().getParcelableArrayListExtra(PARAM_DAYS);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(days != null ? R.string.edit_batch_timings : R.string.edit_batch_details);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, days != null ? BatchTimingFragment.newInstance(days) : BatchInfoFragment.newInstance(batch))
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onBatchInfoEntered(BatchBaseModel batchInfo) {
        presenter.updateBatchInfo(batch.getBatchCode(), batchInfo);
    }

    @Override
    public void onDaysSelected(ArrayList<Day> days) {
        presenter.updateTimings(batch.getBatchCode(), days);
    }

    @Override
    public void onBatchUpdated(BatchBaseModel batchInfo) {
        showToast(getString(R.string.batch_updated));
        setResult(Activity.RESULT_OK, new Intent().putExtra(PARAM_BATCH, batchInfo));
        finish();
    }

    @Override
    public void onTimingsUpdated(ArrayList<Day> timings) {
        showToast(getString(R.string.batch_updated));
        setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PARAM_DAYS, timings));
        finish();
    }
}
