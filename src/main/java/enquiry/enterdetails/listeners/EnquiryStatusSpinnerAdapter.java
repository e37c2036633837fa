/*
 * Binds enquiry statuses to a spinner. The constructor copies the status names into the
 * ArrayAdapter superclass, which sets the item count. getView and getDropDownView both defer to
 * getItemView, which reads the status at the same position for its name and colour. Positions
 * therefore run only up to the name count taken at construction.
 */
package enquiry.enterdetails.listeners;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.nedstark.icsa.R;

import app.deeplink2.ErrorLogger;
import app.deeplink2.ImageLoader;

import java.util.ArrayList;

/**
 * Spinner adapter that shows each status as its name next to a 15dp circle tinted with the status
 * colour. The superclass holds only the names, which fix the count, while statuses supplies the
 * row data.
 */
public class EnquiryStatusSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * Kept to reach the layout inflater and the circle drawable while binding.
     */
    public Context context;
    public ArrayList<EnquiryStatus> statuses;

    public EnquiryStatusSpinnerAdapter(Context context, ArrayList<EnquiryStatus> statuses) {
        // The name list is built once here, so later changes to statuses do not change the item
        // count.
        super(context, R.layout.item_enquiry_options,toNameList(statuses));
        this.context = context;
        this.statuses = statuses;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The closed spinner and its dropdown share one row layout.
        return getItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public final View getItemView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given, and inflates a new row only when there is none.
        if (convertView == null) {
            // Inflated with a null parent, so the root's layout_ attributes from the XML are
            // ignored and the spinner supplies default layout parameters.
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_enquiry_options, null);
        }

        EnquiryStatus item = statuses.get(position);
        TextView tvOption= convertView.findViewById(R.id.tv_option);
        tvOption.setText(item.getName());
        ImageView ivOption= convertView.findViewById(R.id.iv_option);
        ViewGroup.LayoutParams params = ivOption.getLayoutParams();
        // The icon size is set on every bind, so recycled rows always show the same 15dp size.
        params.width = ImageLoader.dpToPx(15.0F);
        params.height = ImageLoader.dpToPx(15.0F);
        ivOption.setLayoutParams(params);
        // setColorFilter with a colour int uses SRC_ATOP, so the circle keeps its shape and is
        // filled with the status colour; for example "#FF0000" gives a red dot.
        ivOption.setImageDrawable(ErrorLogger.getDrawable(R.drawable.shape_circle_color_primary, context));
        // Color.parseColor throws IllegalArgumentException on a null or malformed code, so every
        // status needs a valid colour string such as "#FF0000".
        ivOption.setColorFilter(Color.parseColor(item.getColorCode()));
        return convertView;

    }

    /**
     * Name at index i matches statuses index i, so spinner positions index straight into statuses.
     */
    public static ArrayList<String> toNameList(ArrayList<EnquiryStatus> statuses){
        // Empty statuses give an empty list and so a spinner with no items; a null list throws
        // NullPointerException in the loop, during the constructor's super call.
        ArrayList<String> names = new ArrayList();
        for(EnquiryStatus status:statuses){
            names.add(status.getName());
        }
        return names;
    }
}
