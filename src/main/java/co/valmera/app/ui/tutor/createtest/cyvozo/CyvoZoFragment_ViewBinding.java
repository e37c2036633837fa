/*
 * Connects the timing screen's views to CyvoZoFragment's fields and routes their clicks and checks
 * to it, then undoes all of that on unbind. The constructor looks up every view by id in the
 * inflated layout and fills the fragment's public fields. It then attaches listener objects that
 * hold both this binding and the fragment. unbind must be called at most once: it detaches those
 * listeners and clears the fields, so the views no longer point back at the fragment.
 */
package co.valmera.app.ui.tutor.createtest.cyvozo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.cyvozo.DoneClickListener;
import app.cyvozo.EndDateClickListener;
import app.cyvozo.NoaCheckListener;
import app.cyvozo.ResultDateClickListener;
import app.cyvozo.SelectDateClickListener;
import app.cyvozo.SelectTimeClickListener;
import app.cyvozo.SendSmsCheckListener;
import app.cyvozo.StartDateClickListener;

/**
 * Connects the test timings' views to the fragment and routes their clicks and checks to it.
 */
public class CyvoZoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    public CyvoZoFragment target;
    /**
     * Holds the views that got click listeners, so unbind can remove them in one loop. The order
     * here must match the listener wiring below.
     */
    public View[] clickViews;

    public CyvoZoFragment_ViewBinding(CyvoZoFragment target, View source) {
        this.target = target;
        // findRequiredView fails with an error naming the field or method in its description if
        // the layout lacks the id, so a missing view shows up here rather than later as a null.
        target.ll_offline = Utils.findRequiredView(source, R.id.ll_offline, "field 'll_offline'");
        target.ll_online = Utils.findRequiredView(source, R.id.ll_online, "field 'll_online'");
        target.et_test_name = Utils.findRequiredViewAsType(source, R.id.et_test_name, "field 'et_test_name'", EditText.class);
        // The description names both the field and the click method that the view serves, for the
        // error message only.
        target.tv_select_date = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tv_select_date' and method 'onSelectDateClicked'", TextView.class);
        target.tv_select_time = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tv_select_time' and method 'onSelectTimeClicked'", TextView.class);
        target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date' and method 'onSelectStartDateClicked'", TextView.class);
        target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onSelectEndDateClicked'", TextView.class);
        target.cb_noa = Utils.findRequiredViewAsType(source, R.id.cb_noa, "field 'cb_noa' and method 'onNoaCbClicked'", CheckBox.class);
        target.cb_result = Utils.findRequiredViewAsType(source, R.id.cb_result, "field 'cb_result'", CheckBox.class);
        target.ll_test_result_settings = Utils.findRequiredView(source, R.id.ll_test_result_settings, "field 'll_test_result_settings'");
        target.ll_deadline = Utils.findRequiredView(source, R.id.ll_deadline, "field 'll_deadline'");
        target.ll_specific_date = Utils.findRequiredView(source, R.id.ll_specific_date, "field 'll_specific_date'");
        target.rb_deadline = Utils.findRequiredViewAsType(source, R.id.rb_deadline, "field 'rb_deadline'", RadioButton.class);
        target.rb_specific_date = Utils.findRequiredViewAsType(source, R.id.rb_specific_date, "field 'rb_specific_date'", RadioButton.class);
        target.ll_test_specific_time = Utils.findRequiredView(source, R.id.ll_test_specific_time, "field 'll_test_specific_time'");
        target.tv_specific_date = Utils.findRequiredViewAsType(source, R.id.tv_specific_date, "field 'tv_specific_date' and method 'onSelectResultDate'", TextView.class);
        target.cb_send_sms = Utils.findRequiredViewAsType(source, R.id.cb_send_sms, "field 'cb_send_sms' and method 'onSendSmsCheck'", CheckBox.class);
        target.cb_remind_sms_test = Utils.findRequiredViewAsType(source, R.id.cb_remind_sms_test, "field 'cb_remind_sms_test'", CheckBox.class);
        // The Done button is looked up only for its click and is kept in no fragment field. Index
        // 5 is the only reference to it.
        clickViews = new View[]{target.tv_select_date, target.tv_select_time, target.tv_start_date, target.tv_end_date,
                target.tv_specific_date, Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClicked'")};
        // Indices 0 to 5 follow the array above: select date, select time, start date, end date,
        // result date, Done.
        clickViews[0].setOnClickListener(new SelectDateClickListener(this, target));
        clickViews[1].setOnClickListener(new SelectTimeClickListener(this, target));
        clickViews[2].setOnClickListener(new StartDateClickListener(this, target));
        clickViews[3].setOnClickListener(new EndDateClickListener(this, target));
        clickViews[4].setOnClickListener(new ResultDateClickListener(this, target));
        clickViews[5].setOnClickListener(new DoneClickListener(this, target));
        // The two check boxes use change listeners rather than click ones, so they are cleared
        // separately in unbind.
        target.cb_noa.setOnCheckedChangeListener(new NoaCheckListener(this, target));
        target.cb_send_sms.setOnCheckedChangeListener(new SendSmsCheckListener(this, target));
    }

    @Override
    public void unbind() {
        CyvoZoFragment target = this.target;
        // A second call fails here instead of quietly clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views so the binding stops pointing at the fragment even if a later
        // step fails.
        this.target = null;
        // Removing the listeners drops the views' references to this binding and, through it, to
        // the fragment.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.cb_noa.setOnCheckedChangeListener(null);
        target.cb_send_sms.setOnCheckedChangeListener(null);
        // Null fields mark the views as gone; the fragment must not touch them after this point.
        target.ll_offline = null;
        target.ll_online = null;
        target.et_test_name = null;
        target.tv_select_date = null;
        target.tv_select_time = null;
        target.tv_start_date = null;
        target.tv_end_date = null;
        target.cb_noa = null;
        target.cb_result = null;
        target.ll_test_result_settings = null;
        target.ll_deadline = null;
        target.ll_specific_date = null;
        target.rb_deadline = null;
        target.rb_specific_date = null;
        target.ll_test_specific_time = null;
        target.tv_specific_date = null;
        target.cb_send_sms = null;
        target.cb_remind_sms_test = null;
    }
}
