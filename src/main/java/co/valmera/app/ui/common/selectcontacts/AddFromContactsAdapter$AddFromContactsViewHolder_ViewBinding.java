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
 * Connects a contact row's views to its holder; a tap on the row or its box picks the contact.
 */
public class AddFromContactsAdapter$AddFromContactsViewHolder_ViewBinding implements Unbinder {
    public AddFromContactsAdapter.AddFromContactsViewHolder target;
    public View rowView;
    public View boxView;

    public AddFromContactsAdapter$AddFromContactsViewHolder_ViewBinding(AddFromContactsAdapter.AddFromContactsViewHolder target, View source) {
        this.target = target;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.cb_contact = Utils.findRequiredViewAsType(source, R.id.cb_contact, "field 'cb_contact' and method 'onClick'", CheckBox.class);
        boxView = target.cb_contact;
        boxView.setOnClickListener(new ContactBindingClickListener(this, target));
        rowView = Utils.findRequiredView(source, R.id.ll_contact, "method 'onClick'");
        rowView.setOnClickListener(new ContactHolderClickListener(this, target));
    }

    @Override
    public void unbind() {
        AddFromContactsAdapter.AddFromContactsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_name = null;
        target.tv_mobile = null;
        target.cb_contact = null;
        boxView.setOnClickListener(null);
        rowView.setOnClickListener(null);
        boxView = rowView = null;
    }
}
