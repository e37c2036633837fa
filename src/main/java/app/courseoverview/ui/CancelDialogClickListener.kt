/*
 * Dismisses the fragment's bottom sheet on click, or does nothing when getBottomSheet returns
 * null.
 */
package app.courseoverview.ui

import android.view.View

class CancelDialogClickListener(private val fragment: OnlineOverviewFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.getBottomSheet()?.dismiss()
    }
}
