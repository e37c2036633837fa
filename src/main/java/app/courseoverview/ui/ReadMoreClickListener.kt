package app.courseoverview.ui

import android.view.View
import android.widget.TextView
import app.ViewIds
import co.valmera.app.ui.custom.ExpandableTextView

/**
 * Sets the label from the state before toggling, so it names the action the next tap will take.
 */
class ReadMoreClickListener(val fragment: OnlineOverviewFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Expanded now means the toggle below collapses it, hence "Read More" is shown as the
        // label.
        if (fragment.requireView().findViewById<ExpandableTextView>(
                ViewIds.tv_course_desc).isExpanded) {
            fragment.requireView().findViewById<TextView>(ViewIds.tv_read_more).text =
                "Read More"
        } else {
            fragment.requireView().findViewById<TextView>(ViewIds.tv_read_more).text =
                "Read Less"
        }
        // The toggle runs last, after the label has been chosen from the current state.
        fragment.requireView().findViewById<ExpandableTextView>(ViewIds.tv_course_desc).toggle()
    }
}
