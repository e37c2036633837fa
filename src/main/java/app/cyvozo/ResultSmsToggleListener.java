/*
 * Reports each checked change to CmsAnalytics as a testSmsNotification event. The event carries
 * the fragment's batch id and code, smsFor set to RESULT and value set to the new state. It
 * changes no UI and no model state.
 */
package app.cyvozo;

import android.widget.CompoundButton;

import co.valmera.app.ui.tutor.createtest.cyvozo.CyvoZoFragment;

import app.analytics.CmsAnalytics;
import app.deeplink2.ErrorLogger;

import java.util.HashMap;

public class ResultSmsToggleListener implements CompoundButton.OnCheckedChangeListener {

    private final CyvoZoFragment fragment;

    public ResultSmsToggleListener(CyvoZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // send analytics event, logging any failure
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("batchId", CyvoZoFragment.getBatch(fragment).getBatchId());
            map.put("batchCode", CyvoZoFragment.getBatch(fragment).getBatchCode());
            map.put("smsFor", "RESULT");
            map.put("value", isChecked);
            CmsAnalytics.INSTANCE.testSmsNotification(fragment.requireContext(),
                    map);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }
}
