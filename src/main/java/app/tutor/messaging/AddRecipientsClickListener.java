/*
 * Sends a debounced click to the compose-message activity's onAddRecipientsClicked. The debouncing
 * base class drops rapid repeat clicks and calls doClick for the one it accepts.
 */
package app.tutor.messaging;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity_ViewBinding;

public class AddRecipientsClickListener extends DebouncingOnClickListener {
    /**
     * The view binding is stored with the activity, but doClick only uses the activity.
     */
    public final CreateMessageActivity_ViewBinding binding;
    public final CreateMessageActivity activity;

    public AddRecipientsClickListener(CreateMessageActivity_ViewBinding binding, CreateMessageActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onAddRecipientsClicked();
    }
}
