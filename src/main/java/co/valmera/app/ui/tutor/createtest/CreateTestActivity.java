package co.valmera.app.ui.tutor.createtest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.Topic;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity;
import co.valmera.app.ui.tutor.createtest.cyvozo.CyvoZoFragment;
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment;
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment;

import app.deeplink2.AppConstants;
import app.ui.test.createtest.mvp.CreateTestPresenterContract;
import app.ui.test.createtest.mvp.CreateTestView;

import javax.inject.Inject;

/**
 * Adds a test to a batch in steps: online (a test of the tests library: its chapter, then the
 * test, then its timings) or offline (its name and date), then the students who take it.
 */
public class CreateTestActivity extends BaseActivity implements CreateTestView, SelectChapterFragment.ChapterDetails {

    private static final String PARAM_BATCH = "param_batch";
    private static final int REQUEST_STUDENTS = 1302;

    @Inject
    public CreateTestPresenterContract<CreateTestView> presenter;

    public View ll_test_type;

    private BatchBaseModel batch;
    private TestBaseModel test;

    public static Intent getIntent(Context context, BatchBaseModel batch) {
        return new Intent(context, CreateTestActivity.class).putExtra(PARAM_BATCH, batch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_test);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.add_test);
        batch = getIntent().getParcelableExtra(PARAM_BATCH);
        test = new TestBaseModel();
        test.setBatchCode(batch.getBatchCode());
        ll_test_type = findViewById(R.id.ll_test_type);
        findViewById(R.id.btn_online_test).setOnClickListener(view -> onTestTypeChosen(AppConstants.TestType.Online));
        findViewById(R.id.btn_offline_test).setOnClickListener(view -> onTestTypeChosen(AppConstants.TestType.Offline));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private void showStep(Fragment step) {
        ll_test_type.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, step).addToBackStack(null).commit();
    }

    public void onTestTypeChosen(AppConstants.TestType type) {
        test.setTestType(type.getValue());
        showStep(type == AppConstants.TestType.Online ? SelectChapterFragment.newInstance(batch, test) : CyvoZoFragment.newInstance(batch, test));
    }

    public BatchBaseModel getBatch() {
        return batch;
    }

    @Override
    public void select(Selectable chapter) {
        setTitle(chapter.getItemName());
    }

    /**
     * The test's chapter is chosen: its tests of the library are next.
     */
    @Override
    public void select(TestBaseModel test) {
        this.test = test;
        showStep(SelectTopicFragment.newInstance(batch, test.getChapterId()));
    }

    /**
     * The test of the library is chosen: its timings are next.
     */
    public void onTopicSelected(Topic topic) {
        test.setBatchTestId(topic.getId());
        test.setTestName(topic.getName());
        test.setOnlineTestType(AppConstants.OnlineTestType.CLP_CMS.getValue());
        showStep(CyvoZoFragment.newInstance(batch, test));
    }

    /**
     * The timings are set: the students who take the test are next.
     */
    public void onTimingsSet(TestBaseModel test) {
        this.test = test;
        startActivityForResult(AssignTestToStudentsActivity.getIntent(this, batch.getBatchCode()), REQUEST_STUDENTS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STUDENTS && resultCode == RESULT_OK) {
            test.setIsAllSelected(data.getIntExtra(AssignTestToStudentsActivity.PARAM_IS_ALL_SELECTED, 0));
            test.setSelectedIds(data.getIntegerArrayListExtra(AssignTestToStudentsActivity.PARAM_SELECTED_IDS));
            test.setUnselectedIds(data.getIntegerArrayListExtra(AssignTestToStudentsActivity.PARAM_UNSELECTED_IDS));
            presenter.assignTest(test);
        }
    }

    @Override
    public void showTestCreated(TestBaseModel testModel) {
        showToast(getString(R.string.test_added, testModel.getTestName()));
    }

    @Override
    public void showTestAssigned(TestBaseModel testModel) {
        setResult(RESULT_OK);
        finish();
    }
}
