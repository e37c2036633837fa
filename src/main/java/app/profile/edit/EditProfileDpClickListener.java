/*
 * Debounced Butter Knife click handler that calls the edit-profile activity's onClickChangeDp when
 * its view is tapped. The base class drops a second tap that arrives before it re-enables, so a
 * quick double tap yields one call.
 */
package app.profile.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.profile.EditProfileActivity;
import co.valmera.app.ui.common.profile.EditProfileActivity_ViewBinding;

public class EditProfileDpClickListener extends DebouncingOnClickListener {

    public final EditProfileActivity_ViewBinding binding;
    public final EditProfileActivity activity;

    public EditProfileDpClickListener(EditProfileActivity_ViewBinding binding, EditProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickChangeDp();
    }
}
