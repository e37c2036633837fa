/*
 * Hides the search hint text view on click, the counterpart of SearchCloseListener, which shows
 * the same view again when the search closes.
 */
package app.chat.listeners

import android.view.View
import android.widget.TextView

import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity

import app.ViewIds

class HideSearchHintClickListener(
    val activity: ShowAllFiltersActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        (activity.findCachedViewById(ViewIds.tv_search) as TextView).visibility = View.GONE
    }
}
