/*
 * Dismisses the filter sheet without applying the selection in it.
 */
package app.adapters

import android.view.View

class CloseFilterClickListener(private val fragment:LeaderboardFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.filterDialog?.cancel()
    }

}
