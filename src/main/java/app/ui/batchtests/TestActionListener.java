/*
 * Item listener for test rows that both view and attempt tests. Each click first logs an analytics
 * event with the batch and test identifiers and the action type. It then chooses an action from
 * the presenter's flags, the batch permissions and the test's type and attempt state.
 */
package app.ui.batchtests;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchTestsAdapter;

import app.analytics.CmsAnalytics;
import app.deeplink2.AppConstants;
import app.deeplink2.ErrorLogger;

import java.util.HashMap;

public class TestActionListener implements BatchTestsAdapter.TestItemListener {
    public final BatchDetailsTestsFragment fragment;

    public TestActionListener(BatchDetailsTestsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(TestBaseModel testBaseModel) {
        // Analytics is wrapped so any exception is only logged and never stops the test from
        // opening.
        try {
            HashMap<String, Object> eventAttributes = new HashMap<>();
            eventAttributes.put("batchId", BatchDetailsTestsFragment.getBatch(fragment).getBatchId());
            eventAttributes.put("batchCode", BatchDetailsTestsFragment.getBatch(fragment).getBatchCode());
            eventAttributes.put("testId", testBaseModel.getBatchTestId());
            eventAttributes.put("testName", testBaseModel.getTestName());
            eventAttributes.put("actionType", "VIEW");
            CmsAnalytics.INSTANCE.openTest(fragment.requireContext(), eventAttributes);
        }catch (Exception e) {
            ErrorLogger.log(e);
        }
        // Onboarded users in a batch that requires permission may open the test only if the
        // fragment reports test permission. Everyone else takes the student path.
        if(fragment.presenter.isOnboarded() && BatchDetailsTestsFragment.getBatchPermissions(fragment).isPermissionRequired()) {
            if(BatchDetailsTestsFragment.hasTestPermission(fragment)) {
                // True is passed here; TestViewListener passes false for the same tutor path.
                BatchDetailsTestsFragment.openTestForTutor(fragment, testBaseModel, true);
            } else {
                fragment.showToast("Ask batch owner for permission !!");
            }
        }else {
            // On the student path, a test opens only if it is an online test that has been
            // attempted. Any other test does nothing on a row click.
            if (testBaseModel.getTestType() == AppConstants.TestType.Online.getValue() && testBaseModel.getIsAttempted() == AppConstants.YesNo.YES.getValue()) {
                BatchDetailsTestsFragment.openTestForStudent(fragment, testBaseModel, true);
            }
        }
    }

    @Override
    public void onAttemptClicked(TestBaseModel testBaseModel) {
        try {
            HashMap<String, Object> eventAttributes = new HashMap<>();
            eventAttributes.put("batchId", BatchDetailsTestsFragment.getBatch(fragment).getBatchId());
            eventAttributes.put("batchCode", BatchDetailsTestsFragment.getBatch(fragment).getBatchCode());
            eventAttributes.put("testId", testBaseModel.getBatchTestId());
            eventAttributes.put("testName", testBaseModel.getTestName());
            eventAttributes.put("actionType", "ATTEMPT");
            CmsAnalytics.INSTANCE.openTest(fragment.requireContext(), eventAttributes);
        }catch (Exception e) {
            ErrorLogger.log(e);
        }
        // Attempting applies only to online tests; other test types ignore the click after the
        // analytics event.
        if (testBaseModel.getTestType() == AppConstants.TestType.Online.getValue()) {
            // The link is fetched only when the presenter's notification flag is on; otherwise a
            // toast is shown and no request is made.
            if (fragment.presenter.isNotificationEnabled())
                fragment.presenter.fetchTestLink(testBaseModel);
            else
                fragment.showToast("Only Students can give a test !!");
        }
    }
}
