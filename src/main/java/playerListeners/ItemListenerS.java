/*
 * Callback interface whose only method, handle, receives a MediaEventK.
 */
package playerListeners;

import video.player.core.events.MediaEventK;

public interface ItemListenerS {

    void handle(MediaEventK event);
}
