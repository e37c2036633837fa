package co.valmera.app.ui.tutor.createbatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemActivity;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment;

import tutor.createbatch.CreateBatchMvpView;
import tutor.createbatch.CreateBatchPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Makes a batch in steps: its details, its weekly timings, then (for a batch made from another,
 * PARAM_BATCH_CODE) the students of the other batch it takes.
 */
public class CreateBatchActivity extends BaseActivity implements CreateBatchMvpView,
        BatchInfoFragment.BatchInfoListener, BatchTimingFragment.BatchTimingListener {

    public static final String PARAM_BATCH_CODE = "param_batch_code";
    private static final int REQUEST_STUDENTS = 31;
    private static final String STATE_BATCH = "state_batch";
    private static final String STATE_DAYS = "state_days";

    @Inject
    public CreateBatchPresenter<CreateBatchMvpView> presenter;

    private BatchBaseModel batch;
    private ArrayList<Day> days;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.create_batch);
        if (savedInstanceState == null) {
            showStep(BatchInfoFragment.newInstance(null), false);
        } else {
            batch = savedInstanceState.getParcelable(STATE_BATCH);
            days = savedInstanceState.getParcelableArrayList(STATE_DAYS);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_BATCH, batch);
        outState.putParcelableArrayList(STATE_DAYS, days);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private void showStep(Fragment step, boolean keepPrevious) {
        if (keepPrevious) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, step).addToBackStack(null).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, step).commit();
        }
    }

    @Override
    public void onBatchInfoEntered(BatchBaseModel batch) {
        this.batch = batch;
        showStep(BatchTimingFragment.newInstance(Day.getDaysList(false)), true);
    }

    @Override
    public void onDaysSelected(ArrayList<Day> days) {
        this.days = days;
        String sourceBatchCode = getIntent().getStringExtra(PARAM_BATCH_CODE);
        if (sourceBatchCode != null) {
            startActivityForResult(SelectMultiItemActivity.getStudentsIntent(this, getString(R.string.select_students), sourceBatchCode), REQUEST_STUDENTS);
        } else {
            presenter.createBatch(batch, days, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STUDENTS && resultCode == Activity.RESULT_OK) {
            ArrayList<StudentBaseModel> students = data.getParcelableArrayListExtra(SelectMultiItemActivity.PARAM_SELECTED_ITEMS);
            presenter.createBatch(batch, days, students);
        }
    }

    @Override
    public void onBatchCreated() {
        showToast(getString(R.string.batch_created));
        setResult(Activity.RESULT_OK);
        finish();
    }
}
