/*
 * Callback interface whose only method, handle, receives a SelfEventD.
 */
package playerListeners;

import video.player.core.events.SelfEventD;

public interface SelfListenerD {

    void handle(SelfEventD event);
}
