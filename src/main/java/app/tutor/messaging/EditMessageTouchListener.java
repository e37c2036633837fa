/*
 * Passes every touch on the message field to the activity's onEditMessageTouched. The boolean it
 * returns goes back to Android, where true marks the touch as consumed and stops further handling
 * of it.
 */
package app.tutor.messaging;

import android.view.MotionEvent;
import android.view.View;

import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity_ViewBinding;

public class EditMessageTouchListener implements View.OnTouchListener {
    /**
     * The view binding is stored with the activity, but onTouch only uses the activity.
     */
    public final CreateMessageActivity_ViewBinding binding;
    public final CreateMessageActivity activity;

    public EditMessageTouchListener(CreateMessageActivity_ViewBinding binding, CreateMessageActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return activity.onEditMessageTouched(view, event);
    }
}
