package app.profile.edit;

import android.view.View;

import c.a.b_2;

import co.valmera.app.ui.common.profile.EditProfileActivity;
import co.valmera.app.ui.common.profile.EditProfileActivity_ViewBinding;

/**
 * Click handler for the profile picture on the edit profile screen; the binding is kept but never
 * read.
 */
public class EditProfileDpClickListener extends b_2 {

    public final EditProfileActivity_ViewBinding binding;
    public final EditProfileActivity activity;

    public EditProfileDpClickListener(EditProfileActivity_ViewBinding binding, EditProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        // Every click reaches the activity, with no guard against repeated taps.
        activity.onClickChangeDp();
    }
}
