/*
 * Looks up every view the attendance activity uses in the given root and stores each one in the
 * activity's public fields. It then attaches click listeners to four of those views; unbind
 * reverses both steps. Each listener receives both this binding and the activity, and clickViews
 * keeps the four clickable views so unbind can clear their listeners. A missing or wrongly typed
 * view makes the lookup throw during construction, with the quoted description in the message.
 */
package co.valmera.app.ui.tutor.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.attendance.AttendanceAddTopicClickListener;
import app.attendance.AttendanceAddTopicSecondaryClickListener;
import app.attendance.AttendanceMarkUpdateClickListener;
import app.attendance.AttendanceSearchClickListener;

/**
 * Connects the attendance layout to the activity's fields and routes its clicks to it.
 */
public class AttendanceActivity_ViewBinding implements Unbinder {
    public AttendanceActivity target;
    public View[] clickViews;

    public AttendanceActivity_ViewBinding(AttendanceActivity target) {
        // Without an explicit root, lookups start from the window's decor view, which holds the
        // content set in onCreate, so binding must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceActivity_ViewBinding(AttendanceActivity target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search' and method 'onSearchClicked'", TextView.class);
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        target.ll_marking = Utils.findRequiredView(source, R.id.ll_marking, "field 'll_marking'");
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_date_status = Utils.findRequiredViewAsType(source, R.id.tv_date_status, "field 'tv_date_status'", TextView.class);
        target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic' and method 'onAddTopicClicked'", TextView.class);
        target.tv_add_topic = Utils.findRequiredViewAsType(source, R.id.tv_add_topic, "field 'tv_add_topic' and method 'onAddTopicClicked'", TextView.class);
        target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
        target.cb_send_sms = Utils.findRequiredViewAsType(source, R.id.cb_send_sms, "field 'cb_send_sms'", CheckBox.class);
        target.btn_mark_update = Utils.findRequiredViewAsType(source, R.id.btn_mark_update, "field 'btn_mark_update' and method 'onMarkUpdateClicked'", Button.class);
        // The array index pairs each view with the listener set just below, and unbind walks the
        // same array.
        clickViews = new View[]{target.tv_add_topic, target.tv_topic, target.btn_mark_update, target.tv_search};
        clickViews[0].setOnClickListener(new AttendanceAddTopicClickListener(this, target));
        clickViews[1].setOnClickListener(new AttendanceAddTopicSecondaryClickListener(this, target));
        clickViews[2].setOnClickListener(new AttendanceMarkUpdateClickListener(this, target));
        clickViews[3].setOnClickListener(new AttendanceSearchClickListener(this, target));
    }

    @Override
    public void unbind() {
        AttendanceActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are cleared before the fields are nulled, while clickViews still holds the
        // views.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.tv_title = null;
        target.tv_search = null;
        target.search_view = null;
        target.ll_marking = null;
        target.tv_date = null;
        target.tv_date_status = null;
        target.tv_topic = null;
        target.tv_add_topic = null;
        target.tv_rating = null;
        target.cb_send_sms = null;
        target.btn_mark_update = null;
    }
}
