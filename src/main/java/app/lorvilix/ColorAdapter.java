/*
 * RecyclerView adapter that shows ShapeHolder swatches in circular image views and tracks one
 * selection. Each holder's visible flag marks the selected swatch, and selectedPosition records
 * which index carries that flag. A tap moves the flag from the old index to the tapped one,
 * reports the swatch's paint color to the listener and rebinds every row, so the border widths
 * follow. updateColors refills the list and puts the selection back on the first swatch.
 */
package app.lorvilix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.lorvilix.style.ShapeHolder;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder>{

    public ArrayList<ShapeHolder> colors;
    public LayoutInflater inflater;
    public OnColorSelectedListener listener;
    /**
     * Defaults to 0, so the first tap clears the flag on item 0 before marking the tapped item.
     */
    public int selectedPosition;

    public ColorAdapter(ArrayList<ShapeHolder> colors, Context context, OnColorSelectedListener listener) {

        // The caller's list is stored as is, and updateColors later clears and refills this same
        // object.
        this.colors = colors;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false uses the parent only for layout params; RecyclerView attaches the row
        // itself.
        View view = inflater.inflate(LayoutResources.item_color_list,parent,false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        holder.colorImage.setImageDrawable(colors.get(position).getShape());

        // The selected color gets a thicker border
        if(colors.get(position).isVisible())
            holder.colorImage.setBorderWidth(5);
        else
            holder.colorImage.setBorderWidth(2);

    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    class ColorViewHolder extends RecyclerView.ViewHolder
                            implements View.OnClickListener{

        public View itemView;
        public CircleImageView colorImage;
        public ColorViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            itemView.setOnClickListener(this);
            colorImage = itemView.findViewById(IdResources.view_color);
        }

        @Override
        public void onClick(View v) {

            // Only itemView registers this listener, so this id check matches for row taps.
            if(v.getId() == itemView.getId()){

                // Skips taps that arrive while the row has no adapter position, such as during a
                // pending update.
                if(getAdapterPosition() != RecyclerView.NO_POSITION) {

                    // The old flag is cleared before the new one is set, so a tap on the already
                    // selected row leaves it marked.
                    colors.get(selectedPosition).setVisible(false);
                    colors.get(getAdapterPosition()).setVisible(true);
                    selectedPosition = getAdapterPosition();
                    // The reported color is read from the selected shape's Paint, not stored
                    // separately.
                    listener.onColorSelected(colors.get(getAdapterPosition()).getShape().getPaint().getColor());
                    // A full refresh rebinds both the old and the new row, so one border drops
                    // from 5 to 2 and the other grows from 2 to 5.
                    notifyDataSetChanged();
                }
            }
        }
    }

    public void updateColors(ArrayList<ShapeHolder> colors){

        this.colors.clear();
        this.colors.addAll(colors);
        this.selectedPosition = 0;
        // An empty replacement list makes get(0) throw IndexOutOfBoundsException.
        this.colors.get(0).setVisible(true);
        notifyDataSetChanged();
    }

    public interface OnColorSelectedListener{

        public void onColorSelected(int selectedColor);
    }
}
