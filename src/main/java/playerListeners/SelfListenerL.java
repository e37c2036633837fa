/*
 * Callback interface whose only method, handle, receives a SelfEventL.
 */
package playerListeners;

import video.player.core.events.SelfEventL;

public interface SelfListenerL {

    void handle(SelfEventL event);
}
