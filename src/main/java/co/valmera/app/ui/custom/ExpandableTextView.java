/*
 * A text view that keeps the full text it was given. It displays all of it, or a cut copy while
 * collapsed and longer than TRIM_LENGTH. expand and toggle flip the flag and redisplay through
 * super.setText, so the stored full text is kept.
 */
package co.valmera.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first trimLength characters until it is expanded.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int TRIM_LENGTH = 120;

    /**
     * Holds the full text; a null passed to setText is stored as empty.
     */
    private CharSequence originalText = "";
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text == null ? "" : text;
        super.setText(shownText(), type);
    }

    private CharSequence shownText() {
        // Example: 150 characters, collapsed, shows the first 120 plus an ellipsis. At exactly 120
        // characters nothing is cut.
        return expanded || !isTrimmable() ? originalText : originalText.subSequence(0, TRIM_LENGTH) + "…";
    }

    private boolean isTrimmable() {
        return originalText != null && originalText.length() > TRIM_LENGTH;
    }

    public int getTrimLength() {
        return TRIM_LENGTH;
    }

    public int getOriginalLength() {
        return originalText.length();
    }

    public boolean isTrimmed() {
        return !expanded && isTrimmable();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isCollapsed() {
        return !expanded;
    }

    public void expand() {
        expanded = true;
        super.setText(shownText(), BufferType.NORMAL);
    }

    public void toggle() {
        expanded = !expanded;
        super.setText(shownText(), BufferType.NORMAL);
    }
}
