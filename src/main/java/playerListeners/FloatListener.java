/*
 * Callback interface whose only method, handle, receives a float value.
 */
package playerListeners;

public interface FloatListener {

    void handle(float value);
}
