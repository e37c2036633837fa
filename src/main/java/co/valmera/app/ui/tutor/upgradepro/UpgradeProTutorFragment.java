/*
 * A confirmation dialog offering the premium plan. The positive button opens the upgrade address
 * from resources in whatever app handles ACTION_VIEW; cancel only dismisses the dialog.
 */
package co.valmera.app.ui.tutor.upgradepro;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.nedstark.icsa.R;

/**
 * Tells a tutor without the premium plan that the action needs it, and opens the upgrade page.
 */
public class UpgradeProTutorFragment extends DialogFragment {

    /**
     * The simple class name, usable as the fragment tag.
     */
    public static final String TAG = UpgradeProTutorFragment.class.getSimpleName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Building the dialog in onCreateDialog lets DialogFragment recreate it after
        // configuration changes.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.upgrade_pro)
                .setMessage(R.string.upgrade_pro_message)
                .setPositiveButton(R.string.upgrade_pro, (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.upgrade_pro_url)))))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
