/*
 * Looks up the event form's name, batch, date, time and SMS-checkbox views in the inflated layout
 * and stores them in the activity's fields. It also gives the done button, the batch text and the
 * time text their click listeners. The constructor runs once per layout. unbind reverses it by
 * removing the listeners and nulling every field, after which the binding cannot be used again.
 */
package co.valmera.app.ui.tutor.home.timetable.create;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.createevent.di.DoneClickListener;
import app.tutor.createevent.di.SelectBatchClickListener;
import app.tutor.createevent.di.SelectTimeClickListener;

/**
 * Connects the event screen's views to the activity and routes the batches, time and done taps
 * to it.
 */
public class CreateEventActivity_ViewBinding implements Unbinder {
    public CreateEventActivity target;
    /**
     * Holds the three clickable views in the same order as the listeners set below, so unbind can
     * clear exactly those and no others.
     */
    public View[] clickViews;

    public CreateEventActivity_ViewBinding(CreateEventActivity target, View source) {
        this.target = target;
        // Utils.findRequiredViewAsType throws an exception carrying the description string when
        // the id is absent or the view has another type, so a broken layout stops binding here
        // rather than later.
        target.et_event_name = Utils.findRequiredViewAsType(source, R.id.et_event_name, "field 'et_event_name'", EditText.class);
        target.tv_select_batch = Utils.findRequiredViewAsType(source, R.id.tv_select_batch, "field 'tv_select_batch' and method 'onSelectBatchClicked'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time' and method 'onSelectTimeClicked'", TextView.class);
        target.cb_send_sms = Utils.findRequiredViewAsType(source, R.id.cb_send_sms, "field 'cb_send_sms'", CheckBox.class);
        // Index 0 is the done button, 1 the batch text, 2 the time text; tv_date is bound as a
        // field but gets no listener here.
        clickViews = new View[]{Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClicked'"), target.tv_select_batch, target.tv_time};
        clickViews[0].setOnClickListener(new DoneClickListener(this, target));
        clickViews[1].setOnClickListener(new SelectBatchClickListener(this, target));
        clickViews[2].setOnClickListener(new SelectTimeClickListener(this, target));
    }

    @Override
    public void unbind() {
        CreateEventActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.et_event_name = null;
        target.tv_select_batch = null;
        target.tv_date = null;
        target.tv_time = null;
        target.cb_send_sms = null;
    }
}
