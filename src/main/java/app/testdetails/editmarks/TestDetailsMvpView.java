/*
 * Callbacks the test-details presenter uses to show stats, an empty-stats state or a test link,
 * plus access to the host activity.
 */
package app.testdetails.editmarks;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.tests.student.StudentTestStatsv2;
import co.valmera.app.ui.base.BaseActivity;

import app.base.MvpView;

public interface TestDetailsMvpView extends MvpView {

    void showStudentStats(StudentTestStatsv2 studentTestStatsv2);

    void showNoStats();

    /**
     * TestDetailsPresenter reads a string resource from this activity when formatting dates, so it
     * must be non-null then.
     */
    BaseActivity getBaseActivity();

    void showTestLink(TestLinkModel.TestLink body, TestBaseModel testModel);
}
