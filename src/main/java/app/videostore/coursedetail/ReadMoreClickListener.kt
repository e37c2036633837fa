package app.videostore.coursedetail

import android.view.View
import android.widget.TextView
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity
import co.valmera.app.ui.custom.ExpandableTextView
import co.nedstark.icsa.R

class ReadMoreClickListener(private val activity: CourseDetailActivity) : View.OnClickListener {
    /**
     * Reads the expanded state before toggling, so the label names the state the text is about to
     * enter: expanded now means the next label is "Read Less".
     */
    override fun onClick(view: View) {
        val textView = activity.findViewById<ExpandableTextView>(R.id.tv_course_desc)
        if (textView.isExpanded)
            activity.findViewById<TextView>(R.id.tv_read_more).text = "Read Less"
        else
            activity.findViewById<TextView>(R.id.tv_read_more).text = "Read More"
        activity.findViewById<ExpandableTextView>(R.id.tv_course_desc).toggle()
    }
}
