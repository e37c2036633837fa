/*
 * Callback interface whose only method, handle, receives a SelfEventG.
 */
package playerListeners;

import video.player.core.events.SelfEventG;

public interface SelfListenerG {

    void handle(SelfEventG event);
}
