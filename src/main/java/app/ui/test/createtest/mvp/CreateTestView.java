/*
 * Callbacks the create-test presenter uses to report a created test and an assigned test.
 */
package app.ui.test.createtest.mvp;

import co.valmera.app.data.model.base.TestBaseModel;

import app.base.MvpView;

public interface CreateTestView extends MvpView {
    void showTestAssigned(TestBaseModel testModel);

    void showTestCreated(TestBaseModel testModel);
}
