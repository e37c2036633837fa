/*
 * Callback interface whose only method, handle, receives a String value.
 */
package playerListeners;

public interface StringListener {

    void handle(String value);
}
