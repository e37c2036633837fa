/*
 * Callback interface whose only method, handle, receives a SelfEventB.
 */
package playerListeners;

import video.player.core.events.SelfEventB;

public interface SelfListenerB {

    void handle(SelfEventB event);
}
