/*
 * Binds the folder form's title, name field, tags label and add-files label to the activity's
 * fields. Three click targets are wired: the tags label and the add-files label through their own
 * listener classes, and save through ButterKnife's DebouncingOnClickListener, which drops a repeat
 * tap that arrives before the first one has been handled. Each clickable view is kept so that
 * unbind can remove its listener. unbind clears everything once and throws on a second call.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.newfolder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.newfolder.mvp.NewFolderActivity_AddAttachmentsListener;
import app.newfolder.mvp.NewFolderActivity_SelectCategoryListener;

/**
 * Connects the folder form's views to the activity fields and routes the tags, files and save
 * clicks to the activity.
 */
public class NewFolderActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second unbind then throws.
     */
    public NewFolderActivity target;
    public View selectCategoryView;
    public View addAttachmentsView;
    public View saveView;

    public NewFolderActivity_ViewBinding(NewFolderActivity target, View source) {
        this.target = target;
        // Required lookups throw with the quoted description when an id is missing or has the
        // wrong type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_folder_name = Utils.findRequiredViewAsType(source, R.id.et_folder_name, "field 'et_folder_name'", EditText.class);
        View view;
        // Looked up once, then cast, so the same view is both the activity's field and the click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_select_category, "field 'tv_select_category' and method 'onSelectCategoryClicked'");
        target.tv_select_category = Utils.castView(view, R.id.tv_select_category, "field 'tv_select_category'", TextView.class);
        selectCategoryView = view;
        view.setOnClickListener(new NewFolderActivity_SelectCategoryListener(this, target));
        // Same pattern as the tags label; the activity later hides this view in create mode, but
        // it is still bound.
        view = Utils.findRequiredView(source, R.id.tv_add_attachments, "field 'tv_add_attachments' and method 'onAddAttachmentsClicked'");
        target.tv_add_attachments = Utils.castView(view, R.id.tv_add_attachments, "field 'tv_add_attachments'", TextView.class);
        addAttachmentsView = view;
        view.setOnClickListener(new NewFolderActivity_AddAttachmentsListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSaveClicked'");
        saveView = view;
        // The anonymous listener captures the constructor's target, so a double tap on save
        // triggers onSaveClicked only once per debounce.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is kept so the activity's fields can be cleared after the field itself is
        // nulled.
        NewFolderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_title = null;
        target.et_folder_name = null;
        target.tv_select_category = null;
        target.tv_add_attachments = null;
        // Each listener references the activity, so all three are removed before the view
        // references are dropped.
        for (View view : new View[]{selectCategoryView, addAttachmentsView, saveView}) {
            view.setOnClickListener(null);
        }
        selectCategoryView = addAttachmentsView = saveView = null;
    }
}
