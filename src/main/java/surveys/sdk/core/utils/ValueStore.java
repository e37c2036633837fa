package surveys.sdk.core.utils;

/**
 * An observable value held by the one who sets it.
 */
public class ValueStore<T> extends ObservableValue<T> {
}
