/*
 * Callback interface whose only method, handle, receives a SelfEventN.
 */
package playerListeners;

import video.player.core.events.SelfEventN;

public interface SelfListenerN {

    void handle(SelfEventN event);
}
