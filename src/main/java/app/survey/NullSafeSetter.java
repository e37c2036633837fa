package app.survey;

import surveys.sdk.core.tasks.ResultCallback;
import surveys.sdk.core.utils.ValueStore;

public class NullSafeSetter implements ResultCallback {

    public final SurveyState state;

    public final ValueStore store;

    public NullSafeSetter(SurveyState sonic, ValueStore store) {
        this.state = sonic;
        this.store = store;
    }

    /**
     * A value set before the background load ends wins, and the loaded result is then dropped.
     */
    @Override
    public void accept(Object o) {
        // Only fill the store if nothing has been set in the meantime.
        if (store.get() == null) {
            store.set(o);
        }
    }
}
