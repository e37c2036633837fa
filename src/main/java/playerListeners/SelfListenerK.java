/*
 * Callback interface whose only method, handle, receives a SelfEventK.
 */
package playerListeners;

import video.player.core.events.SelfEventK;

public interface SelfListenerK {

    void handle(SelfEventK event);
}
