/*
 * Holds every folder loaded so far and shows the subset that passes the current search. Every
 * change (clear, addFolders, setFolders) goes through filter with the remembered query. The
 * visible list is therefore always rebuilt from allFolders, and a search stays applied as pages
 * arrive. Rows show the name and the comma-joined tags. Row taps go to FolderListener, and the
 * options icon, through FolderOptionsClickListener, ends in showFolderOptions.
 */
package co.valmera.app.ui.common.freeresources.studymaterial;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.freeresources.FolderModel;

import app.deeplink2.DateUtils;
import app.freeresources.studymaterial.FolderDateComparator;
import app.freeresources.studymaterial.FolderNameComparator;
import app.freeresources.studymaterial.FolderOptionsClickListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Folders, each with its tags and an options menu (the menu resource given); a search narrows the
 * rows to the names that hold it.
 */
public class StudyMaterialAdapter extends RecyclerView.Adapter<StudyMaterialAdapter.ViewHolder> {

    /**
     * Hears a folder opened, or an option of its menu chosen.
     */
    public interface FolderListener {

        void onFolderClicked(FolderModel folder);

        void onFolderOption(FolderModel folder, int optionId);
    }

    private final Context context;
    /**
     * A menu resource id supplied by the caller, inflated for every folder's popup.
     */
    private final int optionsMenu;
    private final FolderListener listener;
    /**
     * Every folder loaded; folders below is the filtered copy that rows are bound from.
     */
    private final ArrayList<FolderModel> allFolders = new ArrayList<>();
    private final ArrayList<FolderModel> folders = new ArrayList<>();
    /**
     * Null until filter is first called; null and empty both mean no search.
     */
    private String query;

    public StudyMaterialAdapter(Context context, int optionsMenu, FolderListener listener) {
        this.context = context;
        this.optionsMenu = optionsMenu;
        this.listener = listener;
    }

    public static void showFolderOptions(StudyMaterialAdapter adapter, FolderModel folder, View anchor) {
        PopupMenu menu = new PopupMenu(adapter.context, anchor);
        menu.inflate(adapter.optionsMenu);
        menu.setOnMenuItemClickListener(item -> {
            // The chosen item's id is passed on, and the listener decides what it means.
            adapter.listener.onFolderOption(folder, item.getItemId());
            return true;
        });
        menu.show();
    }

    public void clear() {
        allFolders.clear();
        filter(query);
    }

    /**
     * Adds a page of folders, kept in the order sortBy names ("name" or "date").
     */
    public void addFolders(ArrayList<FolderModel> page, String sortBy) {
        allFolders.addAll(page);
        // The whole list is resorted on each page, so all pages merge into one order. Any sortBy
        // other than "name", null included, uses FolderDateComparator.
        Collections.sort(allFolders, "name".equals(sortBy) ? new FolderNameComparator(this) : new FolderDateComparator(this));
        filter(query);
    }

    /**
     * Replaces everything without sorting, keeping the caller's order.
     */
    public void setFolders(ArrayList<FolderModel> list) {
        allFolders.clear();
        allFolders.addAll(list);
        filter(query);
    }

    /**
     * Shows the folders whose names hold query, or all of them for none.
     */
    public void filter(String query) {
        this.query = query;
        folders.clear();
        for (FolderModel folder : allFolders) {
            // With query "bio", a folder passes when DateUtils.isMatch(name, "bio") holds; with
            // null or "" every folder passes.
            if (TextUtils.isEmpty(query) || DateUtils.isMatch(folder.getName(), query)) {
                folders.add(folder);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FolderModel folder = folders.get(position);
        holder.tv_folder_name.setText(folder.getName());
        StringBuilder tags = new StringBuilder();
        if (folder.getTags() != null) {
            for (NameId tag : folder.getTags()) {
                // The separator goes before every tag but the first, so tags A and B give "A, B";
                // null or no tags give empty text.
                tags.append(tags.length() == 0 ? "" : ", ").append(tag.getName());
            }
        }
        holder.tv_folder_tags.setText(tags);
        // Set on each bind, because recycled holders change folders.
        holder.itemView.setOnClickListener(view -> listener.onFolderClicked(folder));
        holder.iv_options.setOnClickListener(new FolderOptionsClickListener(this, folder, holder));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView tv_folder_name;
        public final TextView tv_folder_tags;
        public final TextView iv_options;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_folder_name = itemView.findViewById(R.id.tv_folder_name);
            tv_folder_tags = itemView.findViewById(R.id.tv_folder_tags);
            iv_options = itemView.findViewById(R.id.iv_options);
        }
    }
}
