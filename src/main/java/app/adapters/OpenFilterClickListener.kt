/*
 * Opens the filter sheet; does nothing before showBatches has built it.
 */
package app.adapters

import android.view.View

class OpenFilterClickListener(private val fragment:LeaderboardFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.filterDialog?.show()
    }

}
