/*
 * Plain mutable holder with no logic; both fields can be null because Long is boxed.
 */
package surveys.sdk.core.data.remote;

/**
 * What goes with a queued answer: the traits not sent yet, and the visitor id the service gave.
 */
public class AnswerMetadata {

    public String key;

    public Long timestamp;
}
