/*
 * Holds the loaded users and a set of picked user ids. Each row binds name, mobile and a checkbox
 * whose state is read from the set, so picks survive rebinding and paging. A tap on a row or its
 * checkbox toggles the id and redraws that row.
 */
package co.valmera.app.ui.tutor.signups;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.UserBaseModel;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The sign-ups, each with a box to pick them.
 */
public class SignUpsAdapter extends RecyclerView.Adapter<SignUpsAdapter.SignUpViewHolder> {

    private final LayoutInflater inflater;
    private final ArrayList<UserBaseModel> users = new ArrayList<>();
    /**
     * Holds ids, not positions, so a pick stays with its user when rows are cleared or added;
     * addUsers never empties it.
     */
    private final HashSet<Integer> pickedIds = new HashSet<>();

    public SignUpsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void addUsers(boolean clear, ArrayList<UserBaseModel> page) {
        if (clear) {
            // A true clear drops the old rows before the page is added; false appends the page.
            users.clear();
        }
        users.addAll(page);
        notifyDataSetChanged();
    }

    public ArrayList<Integer> getPickedIds() {
        // Returns a copy, so callers can't change the picks; its order follows the HashSet, not
        // the list.
        return new ArrayList<>(pickedIds);
    }

    @Override
    public SignUpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SignUpViewHolder(inflater.inflate(R.layout.item_add_from_contacts, parent, false));
    }

    @Override
    public void onBindViewHolder(SignUpViewHolder holder, int position) {
        UserBaseModel user = users.get(position);
        holder.tv_name.setText(user.getName());
        holder.tv_mobile.setText(user.getMobile());
        holder.cb_contact.setChecked(pickedIds.contains(user.getId()));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    class SignUpViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_name;
        final TextView tv_mobile;
        final CheckBox cb_contact;

        SignUpViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_contact_name);
            tv_mobile = itemView.findViewById(R.id.tv_contact_mobile);
            cb_contact = itemView.findViewById(R.id.cb_select);
            View.OnClickListener pick = view -> {
                int id = users.get(getAdapterPosition()).getId();
                // remove returns false when the id was not picked, and then it is added: a first
                // tap on id 7 picks it, a second unpicks it.
                if (!pickedIds.remove(id)) {
                    pickedIds.add(id);
                }
                // The row is rebound so the checkbox matches the set, also when the tap came from
                // the checkbox itself.
                notifyItemChanged(getAdapterPosition());
            };
            itemView.setOnClickListener(pick);
            cb_contact.setOnClickListener(pick);
        }
    }
}
