/*
 * Handles a click by returning the activity's selected ids as an OK result and then closing that
 * activity.
 */
package app.chat.listeners

import android.app.Activity
import android.content.Intent
import android.view.View

import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity

class DoneClickListener(
    val activity: ShowAllFiltersActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val returnIntent = Intent()
        returnIntent.putExtra(
            FilterBottomSheet.EXTRA_SELECTED_IDS,
            activity.getSelectedIds()
        )
        // The result is set before finish() so that the caller receives it when the activity
        // closes.
        activity.setResult(
            Activity.RESULT_OK,
            returnIntent
        )
        activity.finish()
    }
}
