/*
 * Callback interface whose only method, handle, receives a SelfEventI.
 */
package playerListeners;

import video.player.core.events.SelfEventI;

public interface SelfListenerI {

    void handle(SelfEventI event);
}
