package player.captions;

/**
 * Stand-in for the hosted-video player SDK's caption style (the hosted-video player's SDK, which no
 * registry serves): colours as "#rrggbb", opacities in percent, the edge type and the text size in
 * dp. The builder gives white text on a black, three-quarter opaque background.
 */
public class CaptionStyle {

    private final String textColor = "#ffffff";
    private final int textOpacity = 100;
    private final String backgroundColor = "#000000";
    private final int backgroundOpacity = 75;
    private final String windowColor = "#000000";
    private final int windowOpacity = 0;
    private final String edgeType = "none";
    private final int textSize = 15;

    public String getTextColor() {
        return textColor;
    }

    public int getTextOpacity() {
        return textOpacity;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundOpacity() {
        return backgroundOpacity;
    }

    public String getWindowColor() {
        return windowColor;
    }

    public int getWindowOpacity() {
        return windowOpacity;
    }

    public String getEdgeType() {
        return edgeType;
    }

    public int getTextSize() {
        return textSize;
    }

    public static class CaptionStyleBuilder {
        public CaptionStyle build() {
            return new CaptionStyle();
        }
    }
}
