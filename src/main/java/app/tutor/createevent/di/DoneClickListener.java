/*
 * Forwards a click on the bound view to the create-event screen's onDoneClicked. doClick is called
 * through the debouncing base class, which drops clicks that come in quick succession.
 */
package app.tutor.createevent.di;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity_ViewBinding;

public class DoneClickListener extends DebouncingOnClickListener {

    public final CreateEventActivity_ViewBinding binding;
    public final CreateEventActivity activity;

    public DoneClickListener(CreateEventActivity_ViewBinding binding, CreateEventActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on, so the screen decides what "done" does.
        activity.onDoneClicked();
    }
}
