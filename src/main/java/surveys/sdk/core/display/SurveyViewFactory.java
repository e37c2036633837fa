/*
 * Holds a set of strings in a ValueStore that is exposed to readers only as an ObservableValue.
 */
package surveys.sdk.core.display;

import java.util.HashSet;
import java.util.Set;

import surveys.sdk.core.utils.ObservableValue;
import surveys.sdk.core.utils.ValueStore;

/**
 * The events recorded so far.
 */
public class SurveyViewFactory {

    private final ValueStore<Set<String>> ids = new ValueStore<>();

    public void add(String event) {
        // A new set is built and stored on every add, so a set handed out earlier never changes
        // under its reader; adding a duplicate still stores a new set.
        Set<String> recorded = ids.get() == null ? new HashSet<>() : new HashSet<>(ids.get());
        recorded.add(event);
        ids.set(recorded);
    }

    public ObservableValue<Set<String>> getIds() {
        return ids;
    }
}
