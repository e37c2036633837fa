/*
 * Contract for the test-details presenter: it holds the current test model, starts the stats and
 * test-link requests, and formats date strings; request results go back through
 * TestDetailsMvpView.
 */
package app.testdetails.editmarks;

import co.valmera.app.data.model.base.TestBaseModel;

import app.base.MvpPresenter;

public interface TestDetailsMvpPresenter<V extends TestDetailsMvpView> extends MvpPresenter<V> {

    TestBaseModel getTestModel();

    void setTestModel(TestBaseModel testModel);

    void fetchStudentStats(int batchTestId, String batchCode);

    String convertGmtDate(String gmtString);

    String convertLocalDate(String gmtString);

    /**
     * Returns nothing; the link arrives later through the view's showTestLink.
     */
    void getTestLink(TestBaseModel testModel);


}
