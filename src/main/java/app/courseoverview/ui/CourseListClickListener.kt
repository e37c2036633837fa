/*
 * On click, shows the fragment's recipients for the given item list, which may be null.
 */
package app.courseoverview.ui

import android.view.View

class CourseListClickListener(
    val items: ArrayList<String>?,
    val fragment: OnlineOverviewFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        OnlineOverviewFragment.showRecipients(fragment, items)
    }
}
