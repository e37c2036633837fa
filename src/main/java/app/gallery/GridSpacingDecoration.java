/*
 * Item decoration that pushes the first grid row down. Items whose adapter position is below the
 * column count get a top offset taken from the dimension resource given to the constructor; with 3
 * columns, that means positions 0 to 2.
 */
package app.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int topOffset;

    public GridSpacingDecoration(int topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int columns = parent.getResources().getInteger(Integers.intercom_composer_expanded_column_count);
        // A view that is being removed gets -1 (NO_POSITION), which the position >= 0 check
        // excludes.
        int position = parent.getChildAdapterPosition(view);

        // Add top margin only for the first row
        if (position >= 0 && position < columns) {
            outRect.set(0, parent.getResources().getDimensionPixelOffset(topOffset), 0, 0);
        }
    }
}
