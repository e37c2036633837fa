/*
 * Callback interface whose only method, handle, receives a MediaEventH.
 */
package playerListeners;

import video.player.core.events.MediaEventH;

public interface ItemListenerN {

    void handle(MediaEventH event);
}
