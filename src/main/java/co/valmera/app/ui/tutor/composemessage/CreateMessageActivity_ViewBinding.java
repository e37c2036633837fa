/*
 * Binds the compose screen with ButterKnife. The constructor looks up each view in source, stores
 * it in the matching CreateMessageActivity field, and attaches listeners built from this binding
 * and the activity, keeping the clicked views in its own fields. unbind reverses this by nulling
 * the activity's fields and removing the listeners, and it may run only once.
 */
package co.valmera.app.ui.tutor.composemessage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.messaging.AddRecipientsClickListener;
import app.tutor.messaging.AttachClickListener;
import app.tutor.messaging.EditMessageTouchListener;
import app.tutor.messaging.EmptySpaceClickListener;

import com.github.lzyzsd.circleprogress.DonutProgress;

/**
 * Connects the compose screen's views to the activity fields and routes their clicks to it.
 */
public class CreateMessageActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    public CreateMessageActivity target;
    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    public View messageView;
    public View addRecipientsView;
    public View attachView;
    public View emptySpaceView;

    public CreateMessageActivity_ViewBinding(CreateMessageActivity target, View source) {
        this.target = target;
        // findRequiredView and its typed form fail when the id is missing from the layout; the
        // quoted text names the field or method in that error.
        target.tv_heading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tv_heading'", TextView.class);
        target.ll_recipients = Utils.findRequiredView(source, R.id.ll_recipients, "field 'll_recipients'");
        target.selected_text = Utils.findRequiredViewAsType(source, R.id.selected_text, "field 'selected_text'", TextView.class);
        target.rv_selected_items = Utils.findRequiredViewAsType(source, R.id.rv_selected_items, "field 'rv_selected_items'", RecyclerView.class);
        target.rv_attachments = Utils.findRequiredViewAsType(source, R.id.rv_attachments, "field 'rv_attachments'", RecyclerView.class);
        target.donut_progress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donut_progress'", DonutProgress.class);
        target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", Button.class);
        View view;
        // et_message is looked up once and serves both as the field and as the touch target.
        view = Utils.findRequiredView(source, R.id.et_message, "field 'et_message' and method 'onEditMessageTouched'");
        target.et_message = Utils.castView(view, R.id.et_message, "field 'et_message'", EditText.class);
        messageView = view;
        view.setOnTouchListener(new EditMessageTouchListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_add_recipients, "method 'onAddRecipientsClicked'");
        addRecipientsView = view;
        view.setOnClickListener(new AddRecipientsClickListener(this, target));
        // iv_attach gets its listener even in SMS mode, where the activity only hides the view.
        view = Utils.findRequiredView(source, R.id.iv_attach, "method 'onAttachClicked'");
        attachView = view;
        view.setOnClickListener(new AttachClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_empty_space, "method 'onEmptySpaceClicked'");
        emptySpaceView = view;
        view.setOnClickListener(new EmptySpaceClickListener(this, target));
    }

    @Override
    public void unbind() {
        CreateMessageActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_heading = null;
        target.ll_recipients = null;
        target.selected_text = null;
        target.rv_selected_items = null;
        target.rv_attachments = null;
        target.donut_progress = null;
        target.btn_send = null;
        target.et_message = null;
        // Listeners are removed before the view references are dropped, so the views stop calling
        // into the activity.
        messageView.setOnTouchListener(null);
        messageView = null;
        addRecipientsView.setOnClickListener(null);
        addRecipientsView = null;
        attachView.setOnClickListener(null);
        attachView = null;
        emptySpaceView.setOnClickListener(null);
        emptySpaceView = null;
    }
}
