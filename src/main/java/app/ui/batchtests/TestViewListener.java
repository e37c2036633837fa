/*
 * Item listener for test rows that only views tests. It logs a "VIEW" analytics event, then opens
 * the test through the tutor path or the student path, passing false to either opener.
 */
package app.ui.batchtests;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchTestsAdapter;

import app.analytics.CmsAnalytics;
import app.deeplink2.ErrorLogger;

import java.util.HashMap;

public class TestViewListener implements BatchTestsAdapter.TestItemListener {

    public final BatchDetailsTestsFragment fragment;

    public TestViewListener(BatchDetailsTestsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(TestBaseModel testBaseModel) {
        // Logging failures are caught and logged so they cannot stop the test from opening.
        try {
            HashMap<String, Object> eventAttributes = new HashMap<>();
            eventAttributes.put("batchId", BatchDetailsTestsFragment.getBatch(fragment).getBatchId());
            eventAttributes.put("batchCode", BatchDetailsTestsFragment.getBatch(fragment).getBatchCode());
            eventAttributes.put("testId", testBaseModel.getBatchTestId());
            eventAttributes.put("testName", testBaseModel.getTestName());
            eventAttributes.put("actionType", "VIEW");
            CmsAnalytics.INSTANCE.openTest(fragment.requireContext(), eventAttributes);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // Onboarded users in a batch that requires permission are checked for test permission.
        // Without it they only get a toast.
        if (fragment.presenter.isOnboarded() && BatchDetailsTestsFragment.getBatchPermissions(fragment).isPermissionRequired()) {
            if (BatchDetailsTestsFragment.hasTestPermission(fragment)) {
                BatchDetailsTestsFragment.openTestForTutor(fragment, testBaseModel, false);
            } else {
                fragment.showToast("Ask batch owner for permission !!");
            }
        } else {
            // Unlike TestActionListener, this opens the test for the student with no check of test
            // type or attempt state.
            BatchDetailsTestsFragment.openTestForStudent(fragment, testBaseModel, false);
        }
    }

    /**
     * Attempt clicks are ignored, so rows wired to this listener can only open tests for viewing.
     */
    @Override
    public void onAttemptClicked(TestBaseModel testBaseModel) {
        // No attempt action in this listener
    }
}
