/*
 * Keeps the fragment's pending filter tag ids in step with a checkbox. Each checkbox's tag must
 * hold its Int id, because the cast throws for any other tag, including null.
 */
package app.courses.tab

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import co.nedstark.icsa.R

class FilterCourseTagListener(private val fragment: CoursesTabFragment, private val view: View) : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val tagId = buttonView?.tag as Int
        if(isChecked)
            fragment.tempFilterIds.add(tagId)
        else
            fragment.tempFilterIds.remove(tagId)

        // Clear-all is shown while either pending set, tags or categories, has any entry.
        if(fragment.tempFilterIds.isEmpty() && fragment.tempCategoryIds.isEmpty())
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        else
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
    }
}
