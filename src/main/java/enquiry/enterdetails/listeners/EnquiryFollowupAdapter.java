/*
 * Spinner adapter that draws each follow-up option as a row with its name and icon. The base
 * ArrayAdapter receives only the names, which set the item count, while getView and
 * getDropDownView both fill rows from the followups list at the same position. Both lists must
 * therefore stay the same length and order. Row 0 is treated as a placeholder and has its icon
 * area hidden.
 */
package enquiry.enterdetails.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.nedstark.icsa.R;

import app.deeplink2.ErrorLogger;

import java.util.ArrayList;

public class EnquiryFollowupAdapter extends ArrayAdapter<String> {

    public Context context;
    public ArrayList<EnquiryFollowup> followups;

    public EnquiryFollowupAdapter(Context context, ArrayList<EnquiryFollowup> followups) {
        // toNameList runs inside the super call, before the fields are set, because super must
        // come first; a null followups list would throw there.
        super(context, R.layout.item_enquiry_options,toNameList(followups));
        this.context = context;
        this.followups = followups;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public final View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated without a parent and reused when the spinner passes back a
            // convertView, so every reused row must have its text, image and visibility set again
            // below.
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_enquiry_options, null);
        }

        EnquiryFollowup item = followups.get(position);
        TextView tvOption= convertView.findViewById(R.id.tv_option);
        tvOption.setText(item.getName());
        ImageView ivOption= convertView.findViewById(R.id.iv_option);
        ivOption.setImageDrawable(ErrorLogger.getDrawable(item.getIcon(), context));
        // Visibility is set in both branches because a recycled row last shown at position 0 would
        // otherwise keep its icon area hidden at any other position.
        LinearLayout llImage = convertView.findViewById(R.id.ll_image);
        // the first entry is a placeholder without an icon
        if(position == 0)
            llImage.setVisibility(View.GONE);
        else
            llImage.setVisibility(View.VISIBLE);
        return convertView;

    }

    /**
     * Copies each follow-up's name in order, so name index i matches followups index i; an empty
     * list gives an adapter with no rows.
     */
    public static ArrayList<String> toNameList(ArrayList<EnquiryFollowup> followups){
        ArrayList<String> names = new ArrayList();
        for(EnquiryFollowup status:followups){
            names.add(status.getName());
        }
        return names;
    }
}
