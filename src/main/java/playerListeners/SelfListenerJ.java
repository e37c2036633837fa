/*
 * Callback interface whose only method, handle, receives a SelfEventJ.
 */
package playerListeners;

import video.player.core.events.SelfEventJ;

public interface SelfListenerJ {

    void handle(SelfEventJ event);
}
