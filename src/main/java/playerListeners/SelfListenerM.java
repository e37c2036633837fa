/*
 * Callback interface whose only method, handle, receives a SelfEventM.
 */
package playerListeners;

import video.player.core.events.SelfEventM;

public interface SelfListenerM {

    void handle(SelfEventM event);
}
