/*
 * View contract for the batch tests screen, giving the presenter the host activity for resources
 * plus callbacks for the two test lists and a fetched link.
 */
package app.ui.batchtests;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.ui.base.BaseActivity;

import app.base.MvpView;

import java.util.ArrayList;

public interface BatchTestsView extends MvpView {
    BaseActivity getBaseActivity();

    void showBatchTests(ArrayList<TestBaseModel> ongoingTests, ArrayList<TestBaseModel> pastTests);

    void showTestLink(TestLinkModel.TestLink testLink, TestBaseModel testBaseModel);
}
