/*
 * Callback interface whose only method, handle, receives a MediaEventX.
 */
package playerListeners;

import video.player.core.events.MediaEventX;

public interface ItemListenerV2 {

    void handle(MediaEventX event);
}
