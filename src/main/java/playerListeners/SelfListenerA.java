/*
 * Callback interface whose only method, handle, receives a SelfEventA.
 */
package playerListeners;

import video.player.core.events.SelfEventA;

public interface SelfListenerA {

    void handle(SelfEventA event);
}
