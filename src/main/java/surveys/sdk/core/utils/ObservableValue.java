package surveys.sdk.core.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value that tells its listeners when it changes; null until it is first set.
 */
public abstract class ObservableValue<T> {

    /**
     * Hears each new value.
     */
    public interface ValueListener<T> {
        void onChanged(T value);
    }

    private final List<ValueListener<T>> listeners = new CopyOnWriteArrayList<>();
    private T value;

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
        for (ValueListener<T> listener : listeners) {
            listener.onChanged(value);
        }
    }

    /**
     * A listener added after the value was set hears the current value at once.
     */
    public void addListener(ValueListener<T> listener) {
        listeners.add(listener);
        if (value != null) {
            listener.onChanged(value);
        }
    }

    public void removeListener(ValueListener<T> listener) {
        listeners.remove(listener);
    }
}
