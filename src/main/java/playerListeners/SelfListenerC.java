/*
 * Callback interface whose only method, handle, receives a SelfEventC.
 */
package playerListeners;

import video.player.core.events.SelfEventC;

public interface SelfListenerC {

    void handle(SelfEventC event);
}
