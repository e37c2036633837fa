/*
 * On click, forwards a course selection to the fragment's listener if one is set.
 */
package app.courseoverview.ui

import android.view.View

class ResaleTermsClickListener(val fragment: OnlineOverviewFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        OnlineOverviewFragment.getListener(fragment)?.onCourseSelected()
    }
}
