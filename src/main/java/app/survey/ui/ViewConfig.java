/*
 * Immutable set of four layout flags. The constructor takes primitives and the fields hold them
 * boxed, so none of the four fields is ever null.
 */
package app.survey.ui;

/**
 * How a point's frame is laid out: a compact card, the scrolled content, the titles, and a
 * raised submit area.
 */
public class ViewConfig {

    public final Boolean compact;
    public final Boolean showScroll;
    public final Boolean showTitles;
    public final Boolean elevateCard;

    public ViewConfig(boolean compact, boolean showScroll, boolean showTitles, boolean elevateCard) {
        this.compact = compact;
        this.showScroll = showScroll;
        this.showTitles = showTitles;
        this.elevateCard = elevateCard;
    }
}
