/*
 * Callback interface whose only method, handle, receives a SelfEventF.
 */
package playerListeners;

import video.player.core.events.SelfEventF;

public interface SelfListenerF {

    void handle(SelfEventF event);
}
