/*
 * Callback interface whose only method, handle, receives a SelfEventH.
 */
package playerListeners;

import video.player.core.events.SelfEventH;

public interface SelfListenerH {

    void handle(SelfEventH event);
}
