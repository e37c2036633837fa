/*
 * Looks up the structure list, the empty-text view and the add view in the screen, assigns them to
 * the activity and sets the add view's click listener. This must happen before onCreate configures
 * rv_structures, and it does, because bind precedes it there. unbind clears the fields and the
 * listener once.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.structures;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import feemanagement.settings.structures.AddStructureClickListener;

/**
 * Connects the structures screen's views to the activity and routes its add taps.
 */
public class StructuresSettingsActivity_ViewBinding implements Unbinder {
    public StructuresSettingsActivity target;
    public View addView;

    public StructuresSettingsActivity_ViewBinding(StructuresSettingsActivity target, View source) {
        this.target = target;
        target.rv_structures = Utils.findRequiredViewAsType(source, R.id.rv_structures, "field 'rv_structures'", RecyclerView.class);
        target.tv_no_structures = Utils.findRequiredViewAsType(source, R.id.tv_no_structures, "field 'tv_no_structures'", TextView.class);
        // The add view is both the tv_add_structure field and the click source. addView keeps it
        // so the listener can be removed in unbind.
        View view = Utils.findRequiredView(source, R.id.tv_add_structure, "field 'tv_add_structure' and method 'onAddStructureClicked'");
        target.tv_add_structure = Utils.castView(view, R.id.tv_add_structure, "field 'tv_add_structure'", TextView.class);
        addView = view;
        view.setOnClickListener(new AddStructureClickListener(this, target));
    }

    @Override
    public void unbind() {
        StructuresSettingsActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv_structures = null;
        target.tv_no_structures = null;
        target.tv_add_structure = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
