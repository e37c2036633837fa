/*
 * On click, shows the fragment's bottom sheet, doing nothing when none is available.
 */
package app.courseoverview.ui

import android.view.View

class ShowDialogOnClickHandler(val fragment: OnlineOverviewFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        OnlineOverviewFragment.getBottomSheet(fragment)?.show()
    }
}
