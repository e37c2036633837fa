/*
 * Presenter contract for assigning a test and for reading the test type and batch code values.
 */
package app.ui.test.createtest.mvp;

import co.valmera.app.data.model.base.TestBaseModel;

import app.base.MvpPresenter;

public interface CreateTestPresenterContract<V extends CreateTestView> extends MvpPresenter<V> {
    int getTestType();

    void assignTest(TestBaseModel testBaseModel);

    String getBatchCode();
}
