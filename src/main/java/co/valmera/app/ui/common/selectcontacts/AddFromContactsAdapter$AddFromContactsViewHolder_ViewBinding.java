/*
 * Finds a contact row's name, number and check box and stores them in the holder. The row layout
 * and the check box each get a click listener built from this binding and the holder. The row
 * layout has no holder field; it is kept here only so unbind can drop its listener.
 */
package co.valmera.app.ui.common.selectcontacts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.contacts.select.ContactBindingClickListener;
import app.contacts.select.ContactHolderClickListener;

/**
 * Binds a contact row's views; a tap on the row or on its box goes to the holder.
 */
public class AddFromContactsAdapter$AddFromContactsViewHolder_ViewBinding implements Unbinder {
    public AddFromContactsAdapter.AddFromContactsViewHolder target;
    public View rowView;
    public View checkBoxView;

    public AddFromContactsAdapter$AddFromContactsViewHolder_ViewBinding(AddFromContactsAdapter.AddFromContactsViewHolder target, View source) {
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_contact_mobile, "field 'tvMobile'", TextView.class);
        rowView = Utils.findRequiredView(source, R.id.layout_contact, "method 'onClick'");
        rowView.setOnClickListener(new ContactBindingClickListener(this, target));
        // castView throws if the view with this id is not a CheckBox.
        checkBoxView = Utils.findRequiredView(source, R.id.cb_select, "field 'cbSelect' and method 'onClick'");
        target.cbSelect = Utils.castView(checkBoxView, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
        checkBoxView.setOnClickListener(new ContactHolderClickListener(this, target));
    }

    /**
     * Throws on a second call; the holder's three view fields and both listeners are cleared once.
     */
    @Override
    public void unbind() {
        AddFromContactsAdapter.AddFromContactsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvName = null;
        target.tvMobile = null;
        target.cbSelect = null;
        rowView.setOnClickListener(null);
        checkBoxView.setOnClickListener(null);
    }
}
