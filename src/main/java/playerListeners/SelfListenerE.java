/*
 * Callback interface whose only method, handle, receives a SelfEventE.
 */
package playerListeners;

import video.player.core.events.SelfEventE;

public interface SelfListenerE {

    void handle(SelfEventE event);
}
