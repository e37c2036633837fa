/*
 * Binds the folder screen's views to fields of MultilevelFolderDetailsActivity and routes three
 * clicks to it. The search icon goes through MultilevelFolderSearchClickListener, and the
 * add-folder and add-file labels go straight to the activity's handlers. The constructor does all
 * the wiring in one pass. The three clickable views are kept so that unbind can detach their
 * listeners and null every field it set, leaving the activity holding no views.
 */
package co.valmera.app.ui.common.freeresources.multilevelFolderDetails;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.ui.freeresources.multilevelfolder.MultilevelFolderSearchClickListener;

/**
 * Connects the folder's views to the activity fields and routes the search, add-folder and
 * add-file clicks to the activity.
 */
public class MultilevelFolderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here means the bindings are already
     * cleared, so a second unbind throws.
     */
    public MultilevelFolderDetailsActivity target;
    public View searchView;
    public View addFolderView;
    public View addAttachmentView;

    public MultilevelFolderDetailsActivity_ViewBinding(MultilevelFolderDetailsActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or has another type; the quoted
        // text names the field in that error.
        target.tv_folder_name = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'tv_folder_name'", TextView.class);
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        target.rv_folders = Utils.findRequiredViewAsType(source, R.id.rv_folders, "field 'rv_folders'", RecyclerView.class);
        target.rv_attachments = Utils.findRequiredViewAsType(source, R.id.rv_attachments, "field 'rv_attachments'", RecyclerView.class);
        target.rv_resources = Utils.findRequiredViewAsType(source, R.id.rv_resources, "field 'rv_resources'", RecyclerView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearchClicked'");
        searchView = view;
        // The listener is given both this binding and the activity.
        view.setOnClickListener(new MultilevelFolderSearchClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_add_folder, "method 'onAddFolderClicked'");
        addFolderView = view;
        // Debounced, so a quick second tap does not call onAddFolderClicked a second time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddFolderClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_attachment, "field 'tv_add_attachment' and method 'onAddAttachmentClicked'");
        // This view is both a field and a click target, so it is found once and then cast to
        // TextView.
        target.tv_add_attachment = Utils.castView(view, R.id.tv_add_attachment, "field 'tv_add_attachment'", TextView.class);
        addAttachmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddAttachmentClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MultilevelFolderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_folder_name = null;
        target.search_view = null;
        target.rv_folders = null;
        target.rv_attachments = null;
        target.rv_resources = null;
        target.tv_add_attachment = null;
        target.tv_empty = null;
        // Each listener was built with the activity, so removing them drops those references along
        // with the views.
        for (View view : new View[]{searchView, addFolderView, addAttachmentView}) {
            view.setOnClickListener(null);
        }
        searchView = addFolderView = addAttachmentView = null;
    }
}
