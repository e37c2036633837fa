package app.videostore.coursedetail

import android.view.View
import android.widget.TextView
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity
import co.valmera.app.ui.custom.ExpandableTextView
import co.nedstark.icsa.R

class ReadMoreClickListener(private val activity: CourseDetailActivity) : View.OnClickListener {
    /**
     * Reads the expanded state before toggling, so the label names the next tap's action: expanded
     * now means the text collapses and the next label is "Read More".
     */
    override fun onClick(view: View) {
        val textView = activity.findViewById<ExpandableTextView>(R.id.tv_course_desc)
        if (textView.isExpanded)
            activity.findViewById<TextView>(R.id.tv_read_more).text = "Read More"
        else
            activity.findViewById<TextView>(R.id.tv_read_more).text = "Read Less"
        activity.findViewById<ExpandableTextView>(R.id.tv_course_desc).toggle()
    }
}
