package app.payment.selection

import android.view.View
import co.valmera.app.ui.common.utils.multipleselection.MultipleSelectionActivity

/**
 * Enables the activity's search field on click, and does nothing if the field is null.
 */
class SearchEnabler(private val activity: MultipleSelectionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.searchEditText?.isEnabled = true
    }

}
