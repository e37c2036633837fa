package app.video.core.captions;

import android.view.accessibility.CaptioningManager;

import app.video.core.config.CaptionStyleProvider;
import player.captions.CaptionStyle;

/**
 * Stand-in for the hosted-video player SDK's caption-style adapter (the hosted-video player's SDK,
 * which no registry serves): an item without a caption style of its own gets the default one when
 * the system's captions are on.
 */
public class CaptionsStyleAdapter {

    private final CaptioningManager captioningManager;

    public CaptionsStyleAdapter(CaptioningManager captioningManager) {
        this.captioningManager = captioningManager;
    }

    public void apply(CaptionStyleProvider item) {
        if (item.getCaptionStyle() == null && captioningManager != null && captioningManager.isEnabled()) {
            item.setCaptionStyle(new CaptionStyle.CaptionStyleBuilder().build());
        }
    }
}
