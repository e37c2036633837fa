/*
 * Keeps the result controls and the model's result check flag in step with one checkbox. Checking
 * it enables and checks the SMS reminder and sets result check to 1. When hasResultSettings is
 * true, it also shows the settings block and picks the deadline or the specific-date option from
 * the model's result time. Unchecking clears and disables the reminder, sets the flag to 0 and
 * hides the settings block whether or not hasResultSettings is set.
 */
package app.cyvozo;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.tutor.createtest.cyvozo.CyvoZoFragment;

public class ResultCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final CyvoZoFragment fragment;
    private final boolean hasResultSettings;
    private final TestBaseModel model;

    public ResultCheckListener(CyvoZoFragment fragment, boolean hasResultSettings, TestBaseModel model) {
        this.fragment = fragment;
        this.hasResultSettings = hasResultSettings;
        this.model = model;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // enable or disable the sms reminder along with the result check
        if (isChecked) {
            fragment.cb_remind_sms_test.setEnabled(true);
            fragment.cb_remind_sms_test.setChecked(true);

            if (hasResultSettings) {
                fragment.ll_test_result_settings.setVisibility(View.VISIBLE);
                // A null or empty result time selects the deadline option. Any other value selects
                // the specific-date option and shows its time row.
                if (TextUtils.isEmpty(model.getResultTime())) {
                    fragment.rb_deadline.setChecked(true);
                } else {
                    fragment.rb_specific_date.setChecked(true);
                    fragment.ll_test_specific_time.setVisibility(View.VISIBLE);
                    // The label is filled only when the fragment holds a specific date; otherwise
                    // it keeps its current text.
                    if (CyvoZoFragment.getSpecificDate(fragment) != null) {
                        fragment.tv_specific_date.setText(fragment.presenter.formatMonthYearTime(CyvoZoFragment.getSpecificDate(fragment)));
                    }
                }
            }

            model.setResultCheck(1);
        } else {
            // The box is unchecked before it is disabled, so it does not stay checked while
            // unavailable.
            fragment.cb_remind_sms_test.setChecked(false);
            fragment.cb_remind_sms_test.setEnabled(false);
            model.setResultCheck(0);
            fragment.ll_test_result_settings.setVisibility(View.GONE);
        }
    }
}
